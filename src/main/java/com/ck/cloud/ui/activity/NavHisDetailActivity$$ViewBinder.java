/*
 * Connects the trip history detail screen's eleven widgets to its activity fields and disconnects
 * them again. bind finds each view by its id through the Finder, casts it to the field's declared
 * type and stores it on the target. Each lookup passes a description naming the field for the
 * finder's error reporting. The returned InnerUnbinder keeps the activity until unbind clears
 * every field.
 */
package com.ck.cloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

public class NavHisDetailActivity$$ViewBinder<T extends NavHisDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.his_recyclerView, "field 'recyclerView'");
    // The list is bound from his_recyclerView, while every other id matches its field name.
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.his_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tripNumText, "field 'tripNumText'");
    target.tripNumText = finder.<TextView>castView(view, R.id.tripNumText, "field 'tripNumText'");
    view = finder.findRequiredView(source, R.id.carNumText, "field 'carNumText'");
    target.carNumText = finder.<TextView>castView(view, R.id.carNumText, "field 'carNumText'");
    view = finder.findRequiredView(source, R.id.tareText, "field 'tareText'");
    target.tareText = finder.<TextView>castView(view, R.id.tareText, "field 'tareText'");
    view = finder.findRequiredView(source, R.id.fromText, "field 'fromText'");
    target.fromText = finder.<TextView>castView(view, R.id.fromText, "field 'fromText'");
    view = finder.findRequiredView(source, R.id.toText, "field 'toText'");
    target.toText = finder.<TextView>castView(view, R.id.toText, "field 'toText'");
    view = finder.findRequiredView(source, R.id.startTimeText, "field 'startTimeText'");
    target.startTimeText = finder.<TextView>castView(view, R.id.startTimeText, "field 'startTimeText'");
    view = finder.findRequiredView(source, R.id.cleanWeightText, "field 'cleanWeightText'");
    target.cleanWeightText = finder.<TextView>castView(view, R.id.cleanWeightText, "field 'cleanWeightText'");
    view = finder.findRequiredView(source, R.id.endTimeText, "field 'endTimeText'");
    target.endTimeText = finder.<TextView>castView(view, R.id.endTimeText, "field 'endTimeText'");
    view = finder.findRequiredView(source, R.id.updateTimeText, "field 'updateTimeText'");
    target.updateTimeText = finder.<TextView>castView(view, R.id.updateTimeText, "field 'updateTimeText'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.<LoadingView>castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NavHisDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the first call sets target to null after clearing
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind set, so after unbind the activity holds no reference
     * to those views; any newly bound field needs a matching line here.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.tripNumText = null;
      target.carNumText = null;
      target.tareText = null;
      target.fromText = null;
      target.toText = null;
      target.startTimeText = null;
      target.cleanWeightText = null;
      target.endTimeText = null;
      target.updateTimeText = null;
      target.loadingView = null;
    }
  }
}
