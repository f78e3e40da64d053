/*
 * Wires the views of NavNowFragment's layout into its fields and later clears them again. bind
 * looks up each required view in source by its resource id, casts it to the field's type and
 * assigns it onto target, then returns an InnerUnbinder that holds that target. Calling unbind on
 * that object sets the same fields back to null, and it can do so only once. The fields assigned
 * in bind and the fields cleared in unbind have to stay in step, so a view added to one list also
 * needs adding to the other.
 */
package com.ck.cloud.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
 * ViewBinder for NavNowFragment and its subclasses; the type parameter lets a subclass binder
 * reuse these field assignments while supplying its own unbinder through createUnbinder.
 */
public class NavNowFragment$$ViewBinder<T extends NavNowFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it captures target; if a later lookup
    // throws, the unbinder is never returned and no field after the failing one is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup; each found view is kept only through the
    // cast and field assignment that follow it.
    View view;
    // findRequiredView fails with an error carrying the description when source has no view with
    // this id, and castView fails when the view is not of the field's class; both get the same
    // description, so either error names the field.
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
    // Here the id and the field differ: the view with id unloadImage goes into unloadImageView, so
    // the description names the field rather than the id.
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
    // Likewise the view with id submitWeight is stored in submitWeightBt.
    view = finder.findRequiredView(source, R.id.submitWeight, "field 'submitWeightBt'");
    target.submitWeightBt = (Button) finder.castView(view, R.id.submitWeight, "field 'submitWeightBt'");
    view = finder.findRequiredView(source, R.id.data_area, "field 'data_area'");
    target.data_area = (LinearLayout) finder.castView(view, R.id.data_area, "field 'data_area'");
    view = finder.findRequiredView(source, R.id.nodata_area, "field 'nodata_area'");
    target.nodata_area = (LinearLayout) finder.castView(view, R.id.nodata_area, "field 'nodata_area'");
    view = finder.findRequiredView(source, R.id.none_wifi, "field 'none_wifi'");
    target.none_wifi = (LinearLayout) finder.castView(view, R.id.none_wifi, "field 'none_wifi'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tripScrollView, "field 'tripScrollView'");
    target.tripScrollView = (NestedScrollView) finder.castView(view, R.id.tripScrollView, "field 'tripScrollView'");
    // The swiperefreshlayout view is stored in refreshLayout, which the fragment's refresh
    // listener and its request callbacks use to start and stop the spinner.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The caller keeps this to release the views later; target's fields stay set until unbind is
    // called.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder subclass that also clears its
   * own fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NavNowFragment> implements Unbinder {
    /**
     * Set to null by the first unbind, which also serves as the marker that the bindings are gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each unbinder releases its fields exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, because unbind(T) needs the reference.
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, in the same order, so the fragment stops
     * holding its views; an override that skips this call leaves these fields set.
     */
    protected void unbind(T target) {
      target.loadedBt = null;
      target.launchBt = null;
      target.reachBt = null;
      target.unloadingBt = null;
      target.unloadedBt = null;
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
      target.submitWeightBt = null;
      target.data_area = null;
      target.nodata_area = null;
      target.none_wifi = null;
      target.loadingView = null;
      target.tripScrollView = null;
      target.refreshLayout = null;
      target.recyclerView = null;
    }
  }
}
