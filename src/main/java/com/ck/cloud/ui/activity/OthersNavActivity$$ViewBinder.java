/*
 * Connects each view field of OthersNavActivity to the view with the matching id in the given
 * source, and later clears those fields. bind looks up each id with findRequiredView, casts the
 * result to the field's declared type with castView, and assigns it. It then returns an
 * InnerUnbinder holding the same target. Calling unbind on that object sets every bound field back
 * to null, and after that the object refuses a second call. The string passed with each lookup
 * names the field in the error raised when a view is absent or has the wrong type.
 */
package com.ck.cloud.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

/**
 * The bound T extends OthersNavActivity, so a subclass of the activity can use this binder,
 * because every field is reached through T.
 */
public class OthersNavActivity$$ViewBinder<T extends OthersNavActivity> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in, and target is the object whose fields receive
   * them; when the activity binds itself, both are the same instance. Every lookup is required, so
   * a layout lacking one of these ids makes bind fail at that id. Fields before it are already
   * assigned, and those after it are left untouched.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but only returned at the end, so a failed lookup
    // means the caller never receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds the view by id and then casts it to the field's type. A view of
    // another class makes castView fail with a message naming the field, rather than raising a
    // bare ClassCastException.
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
    // The id here is unloadImage while the field is unloadImageView; the description string
    // follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.unloadImage, "field 'unloadImageView'");
    target.unloadImageView = (ImageView) finder.castView(view, R.id.unloadImage, "field 'unloadImageView'");
    view = finder.findRequiredView(source, R.id.unload_finishImageView, "field 'unload_finishImageView'");
    target.unload_finishImageView = (ImageView) finder.castView(view, R.id.unload_finishImageView, "field 'unload_finishImageView'");
    view = finder.findRequiredView(source, R.id.endTripImageView, "field 'endTripImageView'");
    target.endTripImageView = (ImageView) finder.castView(view, R.id.endTripImageView, "field 'endTripImageView'");
    view = finder.findRequiredView(source, R.id.launchImage, "field 'launchImage'");
    target.launchImage = (ImageView) finder.castView(view, R.id.launchImage, "field 'launchImage'");
    view = finder.findRequiredView(source, R.id.routeStateText, "field 'routeStateText'");
    target.routeStateText = (TextView) finder.castView(view, R.id.routeStateText, "field 'routeStateText'");
    view = finder.findRequiredView(source, R.id.data_area, "field 'data_area'");
    target.data_area = (LinearLayout) finder.castView(view, R.id.data_area, "field 'data_area'");
    view = finder.findRequiredView(source, R.id.nodata_area, "field 'nodata_area'");
    target.nodata_area = (LinearLayout) finder.castView(view, R.id.nodata_area, "field 'nodata_area'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The id swiperefreshlayout fills the field refreshLayout, and the message again uses the
    // field name.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.locationText, "field 'locationText'");
    target.locationText = (TextView) finder.castView(view, R.id.locationText, "field 'locationText'");
    // The unbinder created at the start is returned, now tied to a target whose fields are all
    // assigned.
    return unbinder;
  }

  /**
   * Because this is protected and overridable, a subclass of this binder can return an
   * InnerUnbinder subclass whose unbind(T) clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind is called. The reference is dropped afterwards, so the
   * unbinder no longer keeps the activity reachable.
   */
  protected static class InnerUnbinder<T extends OthersNavActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final keeps the order fixed: the null check rejects a repeat call, unbind(target)
     * clears the fields, and only then is the reference dropped.
     */
    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field assigned in bind back to null, in the same order, so the activity stops
     * referencing its views. A subclass overriding this should call super to keep that.
     */
    protected void unbind(T target) {
      target.loadedBt = null;
      target.launchBt = null;
      target.reachBt = null;
      target.unloadingBt = null;
      target.unloadedBt = null;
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
      target.routeStateText = null;
      target.data_area = null;
      target.nodata_area = null;
      target.loadingView = null;
      target.refreshLayout = null;
      target.locationText = null;
    }
  }
}
