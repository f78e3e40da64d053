/*
 * Binds the password screen's widgets into its activity fields and clears them again. bind looks
 * up each required view by id, casts it to the field's type and stores it. It then returns an
 * InnerUnbinder that holds the activity until unbind nulls the same five fields.
 */
package com.ck.cloud.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.oldPwd, "field 'oldPwdEdit'");
    target.oldPwdEdit = finder.<EditText>castView(view, R.id.oldPwd, "field 'oldPwdEdit'");
    view = finder.findRequiredView(source, R.id.newPwd, "field 'newPwdEdit'");
    target.newPwdEdit = finder.<EditText>castView(view, R.id.newPwd, "field 'newPwdEdit'");
    view = finder.findRequiredView(source, R.id.confirmPwd, "field 'confirmPwdEdit'");
    target.confirmPwdEdit = finder.<EditText>castView(view, R.id.confirmPwd, "field 'confirmPwdEdit'");
    view = finder.findRequiredView(source, R.id.submitPwd, "field 'submitPwdBt'");
    target.submitPwdBt = finder.<Button>castView(view, R.id.submitPwd, "field 'submitPwdBt'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.<LoadingView>castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyPwdActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that nulls the fields, so the activity no longer references these views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.oldPwdEdit = null;
      target.newPwdEdit = null;
      target.confirmPwdEdit = null;
      target.submitPwdBt = null;
      target.loadingView = null;
    }
  }
}
