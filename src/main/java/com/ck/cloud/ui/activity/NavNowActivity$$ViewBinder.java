/*
 * Looks up every view the current-trip screen needs in the source passed to bind, casts each view
 * to its field's type and stores it on the target activity. It then returns an unbinder that later
 * nulls those same fields. Each findRequiredView/castView pair uses one id. The quoted field name
 * only labels the error ButterKnife raises when that id is missing or holds a view of another
 * type. The unbinder holds the only reference to the target, drops it after one unbind, and throws
 * on a second call.
 */
package com.ck.cloud.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

/**
 * Binds the views of NavNowActivity or a subclass. The fields it writes are package-private in
 * NavNowActivity, so this class must stay in the same package to reach them.
 */
public class NavNowActivity$$ViewBinder<T extends NavNowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every required view below
    // is found. A failing lookup throws, and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view by id in source, then casts it to the field's declared type.
    // Both steps get the same id and label, so a missing view and a wrong type are reported
    // against the same field.
    view = finder.findRequiredView(source, R.id.loadedBt, "field 'loadedBt'");
    target.loadedBt = (LinearLayout) finder.castView(view, R.id.loadedBt, "field 'loadedBt'");
    view = finder.findRequiredView(source, R.id.launchBt, "field 'launchBt'");
    target.launchBt = (LinearLayout) finder.castView(view, R.id.launchBt, "field 'launchBt'");
    view = finder.findRequiredView(source, R.id.reachBt, "field 'reachBt'");
    target.reachBt = (LinearLayout) finder.castView(view, R.id.reachBt, "field 'reachBt'");
    view = finder.findRequiredView(source, R.id.unloadingBt, "field 'unloadingBt'");
    target.unloadingBt = (LinearLayout) finder.castView(view, R.id.unloadingBt, "field 'unloadingBt'");
    view = finder.findRequiredView(source, R.id.unloadedBt, "field 'unloadedBt'");
    target.unloadedBt = (LinearLayout) finder.castView(view, R.id.unloadedBt, "field 'unloadedBt'");
    // Field and id names differ here: nav_map is the view with id area5, which is the area whose
    // drag gesture the activity listens to.
    view = finder.findRequiredView(source, R.id.area5, "field 'nav_map'");
    target.nav_map = (LinearLayout) finder.castView(view, R.id.area5, "field 'nav_map'");
    view = finder.findRequiredView(source, R.id.tripNumText, "field 'tripNumText'");
    target.tripNumText = (TextView) finder.castView(view, R.id.tripNumText, "field 'tripNumText'");
    view = finder.findRequiredView(source, R.id.carNumText, "field 'carNumText'");
    target.carNumText = (TextView) finder.castView(view, R.id.carNumText, "field 'carNumText'");
    view = finder.findRequiredView(source, R.id.tareText, "field 'tareText'");
    target.tareText = (TextView) finder.castView(view, R.id.tareText, "field 'tareText'");
    view = finder.findRequiredView(source, R.id.fromText, "field 'fromText'");
    target.fromText = (TextView) finder.castView(view, R.id.fromText, "field 'fromText'");
    view = finder.findRequiredView(source, R.id.toText, "field 'toText'");
    target.toText = (TextView) finder.castView(view, R.id.toText, "field 'toText'");
    view = finder.findRequiredView(source, R.id.startTimeText, "field 'startTimeText'");
    target.startTimeText = (TextView) finder.castView(view, R.id.startTimeText, "field 'startTimeText'");
    view = finder.findRequiredView(source, R.id.cleanWeightText, "field 'cleanWeightText'");
    target.cleanWeightText = (TextView) finder.castView(view, R.id.cleanWeightText, "field 'cleanWeightText'");
    view = finder.findRequiredView(source, R.id.updateTimeText, "field 'updateTimeText'");
    target.updateTimeText = (TextView) finder.castView(view, R.id.updateTimeText, "field 'updateTimeText'");
    view = finder.findRequiredView(source, R.id.begin_timeText, "field 'begin_timeText'");
    target.begin_timeText = (TextView) finder.castView(view, R.id.begin_timeText, "field 'begin_timeText'");
    view = finder.findRequiredView(source, R.id.load_timeText, "field 'load_timeText'");
    target.load_timeText = (TextView) finder.castView(view, R.id.load_timeText, "field 'load_timeText'");
    view = finder.findRequiredView(source, R.id.luanch_timeText, "field 'luanch_timeText'");
    target.luanch_timeText = (TextView) finder.castView(view, R.id.luanch_timeText, "field 'luanch_timeText'");
    view = finder.findRequiredView(source, R.id.arrive_timeText, "field 'arrive_timeText'");
    target.arrive_timeText = (TextView) finder.castView(view, R.id.arrive_timeText, "field 'arrive_timeText'");
    view = finder.findRequiredView(source, R.id.unload_timeText, "field 'unload_timeText'");
    target.unload_timeText = (TextView) finder.castView(view, R.id.unload_timeText, "field 'unload_timeText'");
    view = finder.findRequiredView(source, R.id.unload_finis_timeText, "field 'unload_finis_timeText'");
    target.unload_finis_timeText = (TextView) finder.castView(view, R.id.unload_finis_timeText, "field 'unload_finis_timeText'");
    view = finder.findRequiredView(source, R.id.end_timeText, "field 'end_timeText'");
    target.end_timeText = (TextView) finder.castView(view, R.id.end_timeText, "field 'end_timeText'");
    view = finder.findRequiredView(source, R.id.loadedImage, "field 'loadedImage'");
    target.loadedImage = (ImageView) finder.castView(view, R.id.loadedImage, "field 'loadedImage'");
    view = finder.findRequiredView(source, R.id.arrivedImageView, "field 'arrivedImageView'");
    target.arrivedImageView = (ImageView) finder.castView(view, R.id.arrivedImageView, "field 'arrivedImageView'");
    // Another name mismatch: the unloadImageView field is filled from id unloadImage, not from an
    // id of the same name.
    view = finder.findRequiredView(source, R.id.unloadImage, "field 'unloadImageView'");
    target.unloadImageView = (ImageView) finder.castView(view, R.id.unloadImage, "field 'unloadImageView'");
    view = finder.findRequiredView(source, R.id.unload_finishImageView, "field 'unload_finishImageView'");
    target.unload_finishImageView = (ImageView) finder.castView(view, R.id.unload_finishImageView, "field 'unload_finishImageView'");
    view = finder.findRequiredView(source, R.id.endTripImageView, "field 'endTripImageView'");
    target.endTripImageView = (ImageView) finder.castView(view, R.id.endTripImageView, "field 'endTripImageView'");
    view = finder.findRequiredView(source, R.id.launchImage, "field 'launchImage'");
    target.launchImage = (ImageView) finder.castView(view, R.id.launchImage, "field 'launchImage'");
    view = finder.findRequiredView(source, R.id.weightEditLayout, "field 'weightEditLayout'");
    target.weightEditLayout = (LinearLayout) finder.castView(view, R.id.weightEditLayout, "field 'weightEditLayout'");
    view = finder.findRequiredView(source, R.id.weightEdit, "field 'weightEdit'");
    target.weightEdit = (EditText) finder.castView(view, R.id.weightEdit, "field 'weightEdit'");
    view = finder.findRequiredView(source, R.id.routeStateText, "field 'routeStateText'");
    target.routeStateText = (TextView) finder.castView(view, R.id.routeStateText, "field 'routeStateText'");
    // submitWeightBt comes from id submitWeight. The cast requires that view to be a Button or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.submitWeight, "field 'submitWeightBt'");
    target.submitWeightBt = (Button) finder.castView(view, R.id.submitWeight, "field 'submitWeightBt'");
    view = finder.findRequiredView(source, R.id.data_area, "field 'data_area'");
    target.data_area = (LinearLayout) finder.castView(view, R.id.data_area, "field 'data_area'");
    view = finder.findRequiredView(source, R.id.nodata_area, "field 'nodata_area'");
    target.nodata_area = (LinearLayout) finder.castView(view, R.id.nodata_area, "field 'nodata_area'");
    view = finder.findRequiredView(source, R.id.locationText, "field 'locationText'");
    target.locationText = (TextView) finder.castView(view, R.id.locationText, "field 'locationText'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // refreshLayout comes from id swiperefreshlayout and is cast to the support-library
    // SwipeRefreshLayout, so the layout must declare that class or a subclass.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'refreshLayout'");
    // Handed back so the caller can clear the fields later; it is the only object that keeps the
    // target for unbinding.
    return unbinder;
  }

  /**
   * Hook for a subclass binder, which can return its own InnerUnbinder subclass that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it keeps no reference to the binder that created it, only to the target.
   */
  protected static class InnerUnbinder<T extends NavNowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The hook runs before the reference is dropped, so overrides still receive the live target.
      // Nulling the reference afterwards lets the activity be collected even if the unbinder
      // itself is kept.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order. A field added to bind needs a
     * matching line here, or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.loadedBt = null;
      target.launchBt = null;
      target.reachBt = null;
      target.unloadingBt = null;
      target.unloadedBt = null;
      target.nav_map = null;
      target.tripNumText = null;
      target.carNumText = null;
      target.tareText = null;
      target.fromText = null;
      target.toText = null;
      target.startTimeText = null;
      target.cleanWeightText = null;
      target.updateTimeText = null;
      target.begin_timeText = null;
      target.load_timeText = null;
      target.luanch_timeText = null;
      target.arrive_timeText = null;
      target.unload_timeText = null;
      target.unload_finis_timeText = null;
      target.end_timeText = null;
      target.loadedImage = null;
      target.arrivedImageView = null;
      target.unloadImageView = null;
      target.unload_finishImageView = null;
      target.endTripImageView = null;
      target.launchImage = null;
      target.weightEditLayout = null;
      target.weightEdit = null;
      target.routeStateText = null;
      target.submitWeightBt = null;
      target.data_area = null;
      target.nodata_area = null;
      target.locationText = null;
      target.loadingView = null;
      target.refreshLayout = null;
    }
  }
}
