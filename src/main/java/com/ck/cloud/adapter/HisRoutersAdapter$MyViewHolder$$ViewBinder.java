/*
 * Assigns the six TextView fields of a HisRoutersAdapter.MyViewHolder from views found by resource
 * ID in a source, and returns an Unbinder that clears them again. bind looks up each required view
 * and casts it to the field's type. The quoted field description is passed along for Butter
 * Knife's error messages. createUnbinder is the hook that supplies the InnerUnbinder handed back
 * to the caller.
 */
package com.ck.cloud.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;

/**
 * Generic over T so that any subtype of MyViewHolder can be bound by the same lookups.
 */
public class HisRoutersAdapter$MyViewHolder$$ViewBinder<T extends com.ck.cloud.adapter.HisRoutersAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so an overridden createUnbinder sees the target
    // while its fields are still unset.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lt_startAddr, "field 'startAddr'");
    target.startAddr = finder.castView(view, R.id.lt_startAddr, "field 'startAddr'");
    view = finder.findRequiredView(source, R.id.lt_endAddr, "field 'endAddr'");
    target.endAddr = finder.castView(view, R.id.lt_endAddr, "field 'endAddr'");
    view = finder.findRequiredView(source, R.id.lt_carNum, "field 'carNum'");
    target.carNum = finder.castView(view, R.id.lt_carNum, "field 'carNum'");
    view = finder.findRequiredView(source, R.id.lt_startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.lt_startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.lt_endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.lt_endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.lt_weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.lt_weight, "field 'weight'");
    return unbinder;
  }

  /** Creates a unbinder for the target. Override to implement custom binding. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Simplifies the unbinding of fields, it is not recommended to override this class */
  protected static class InnerUnbinder<T extends com.ck.cloud.adapter.HisRoutersAdapter.MyViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a repeated unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /** Override to manage your own unbinding. Make sure to call super.unbind() if extending InnerUnbinder directly. */
    protected void unbind(T target) {
      // Clears exactly the six fields bind assigned, so the holder keeps no references to the
      // views afterwards.
      target.startAddr = null;
      target.endAddr = null;
      target.carNum = null;
      target.startTime = null;
      target.endTime = null;
      target.weight = null;
    }
  }
}
