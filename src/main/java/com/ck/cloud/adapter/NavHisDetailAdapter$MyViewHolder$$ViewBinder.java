package com.ck.cloud.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;

/**
 * Wires the three TextViews of an operation row by id. Each id must exist in nav_his_detail_item,
 * or binding fails.
 */
public class NavHisDetailAdapter$MyViewHolder$$ViewBinder<T extends com.ck.cloud.adapter.NavHisDetailAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted name appears only in the error raised for a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.his_opt_method, "field 'his_opt_method'");
    target.his_opt_method = finder.castView(view, R.id.his_opt_method, "field 'his_opt_method'");
    view = finder.findRequiredView(source, R.id.his_opt_time, "field 'his_opt_time'");
    target.his_opt_time = finder.castView(view, R.id.his_opt_time, "field 'his_opt_time'");
    view = finder.findRequiredView(source, R.id.his_weight, "field 'his_weight'");
    target.his_weight = finder.castView(view, R.id.his_weight, "field 'his_weight'");
    return unbinder;
  }

  /** Creates a unbinder for the target. Override to implement custom binding. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Simplifies the unbinding of fields, it is not recommended to override this class */
  protected static class InnerUnbinder<T extends com.ck.cloud.adapter.NavHisDetailAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws rather than being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Override to manage your own unbinding. Make sure to call super.unbind() if extending InnerUnbinder directly. */
    protected void unbind(T target) {
      // Drops the view references so the views can be released.
      target.his_opt_method = null;
      target.his_opt_time = null;
      target.his_weight = null;
    }
  }
}
