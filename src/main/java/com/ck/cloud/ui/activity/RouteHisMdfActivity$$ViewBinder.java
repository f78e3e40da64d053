/*
 * Looks up each view RouteHisMdfActivity needs by its layout id, casts it to the field's type and
 * assigns it, seven fields in all. It returns an Unbinder that nulls the same fields. Every lookup
 * is required, so a layout that lacks one of the ids makes binding fail with an error naming the
 * field.
 */
package com.ck.cloud.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

public class RouteHisMdfActivity$$ViewBinder<T extends RouteHisMdfActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.optTimeLayout, "field 'optTimeLayout'");
    target.optTimeLayout = finder.castView(view, R.id.optTimeLayout, "field 'optTimeLayout'");
    view = finder.findRequiredView(source, R.id.optTimeText, "field 'optTimeText'");
    target.optTimeText = finder.castView(view, R.id.optTimeText, "field 'optTimeText'");
    view = finder.findRequiredView(source, R.id.optReasonEdit, "field 'optReasonEdit'");
    target.optReasonEdit = finder.castView(view, R.id.optReasonEdit, "field 'optReasonEdit'");
    view = finder.findRequiredView(source, R.id.submitPwd, "field 'submitPwd'");
    target.submitPwd = finder.castView(view, R.id.submitPwd, "field 'submitPwd'");
    view = finder.findRequiredView(source, R.id.opt_type, "field 'opt_type'");
    target.opt_type = finder.castView(view, R.id.opt_type, "field 'opt_type'");
    // The layout id weightEdt fills the field tripWeightEdit. The text passed along names the
    // field, so an error for a missing view refers to tripWeightEdit.
    view = finder.findRequiredView(source, R.id.weightEdt, "field 'tripWeightEdit'");
    target.tripWeightEdit = finder.castView(view, R.id.weightEdt, "field 'tripWeightEdit'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own unbinder; the default one keeps the target
   * for unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RouteHisMdfActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.optTimeLayout = null;
      target.optTimeText = null;
      target.optReasonEdit = null;
      target.submitPwd = null;
      target.opt_type = null;
      target.tripWeightEdit = null;
      target.loadingView = null;
    }
  }
}
