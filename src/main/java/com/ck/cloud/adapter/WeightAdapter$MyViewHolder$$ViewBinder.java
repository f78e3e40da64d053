/*
 * Connects the two TextView fields of a WeightAdapter row holder to views inside its item layout,
 * and later disconnects them. bind looks up each id under source, casts the view to the field's
 * type and stores it. It then returns an InnerUnbinder that keeps the holder until unbind clears
 * both fields.
 */
package com.ck.cloud.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;

public class WeightAdapter$MyViewHolder$$ViewBinder<T extends com.ck.cloud.adapter.WeightAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.w_weight, "field 'w_weight'");
    target.w_weight = finder.castView(view, R.id.w_weight, "field 'w_weight'");
    view = finder.findRequiredView(source, R.id.w_time, "field 'w_time'");
    target.w_time = finder.castView(view, R.id.w_time, "field 'w_time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ck.cloud.adapter.WeightAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call reaches this check and throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.w_weight = null;
      target.w_time = null;
    }
  }
}
