package com.ck.cloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;

/**
 * Wires the plate text and action icon of a binding row by id. A missing id fails the bind.
 */
public class VehicleBindAdapter$MyViewHolder$$ViewBinder<T extends com.ck.cloud.adapter.VehicleBindAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted name appears only in the error for a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.v_carNumText, "field 'v_carNumText'");
    target.v_carNumText = finder.castView(view, R.id.v_carNumText, "field 'v_carNumText'");
    view = finder.findRequiredView(source, R.id.v_opt_img, "field 'v_opt_img'");
    target.v_opt_img = finder.castView(view, R.id.v_opt_img, "field 'v_opt_img'");
    return unbinder;
  }

  /** Creates a unbinder for the target. Override to implement custom binding. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Simplifies the unbinding of fields, it is not recommended to override this class */
  protected static class InnerUnbinder<T extends com.ck.cloud.adapter.VehicleBindAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot. A repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Override to manage your own unbinding. Make sure to call super.unbind() if extending InnerUnbinder directly. */
    protected void unbind(T target) {
      // Drops the view references so the views can be released.
      target.v_carNumText = null;
      target.v_opt_img = null;
    }
  }
}
