/*
 * Connects VehicleBindActivity's five view fields to a layout and clears them again. bind finds
 * each view in source by its resource id, casts it and assigns it to the activity. It returns an
 * InnerUnbinder whose unbind nulls the same five fields and refuses a second call.
 */
package com.ck.cloud.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

public class VehicleBindActivity$$ViewBinder<T extends VehicleBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The ids carry a v_ prefix that most field names drop. The quoted text in each lookup names
    // the field, so a missing view is reported under names like recyclerView.
    view = finder.findRequiredView(source, R.id.v_recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.v_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.v_search_edit, "field 'searchEdit'");
    target.searchEdit = (EditText) finder.castView(view, R.id.v_search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.v_search_bt, "field 'searchBt'");
    target.searchBt = (ImageButton) finder.castView(view, R.id.v_search_bt, "field 'searchBt'");
    view = finder.findRequiredView(source, R.id.v_nav_his_list_refreshlayout, "field 'v_nav_his_list_refreshlayout'");
    target.v_nav_his_list_refreshlayout = (SwipeRefreshLayout) finder.castView(view, R.id.v_nav_his_list_refreshlayout, "field 'v_nav_his_list_refreshlayout'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VehicleBindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep in step with bind: each field assigned there is nulled here.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.searchEdit = null;
      target.searchBt = null;
      target.v_nav_his_list_refreshlayout = null;
      target.loadingView = null;
    }
  }
}
