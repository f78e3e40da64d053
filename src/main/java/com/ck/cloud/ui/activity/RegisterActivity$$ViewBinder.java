/*
 * Looks up each view RegisterActivity needs by its layout id, casts it to the field's type and
 * stores it on the activity. It then returns an Unbinder that clears those same six fields. bind
 * must run after the activity's layout is in place. Every lookup is required, so a missing id
 * stops binding with an error that names the field.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.registerBt, "field 'registerBt'");
    target.registerBt = finder.castView(view, R.id.registerBt, "field 'registerBt'");
    view = finder.findRequiredView(source, R.id.corpEdt, "field 'corpEdt'");
    target.corpEdt = finder.castView(view, R.id.corpEdt, "field 'corpEdt'");
    view = finder.findRequiredView(source, R.id.usrEdt, "field 'usrEdt'");
    target.usrEdt = finder.castView(view, R.id.usrEdt, "field 'usrEdt'");
    view = finder.findRequiredView(source, R.id.pwdEdt, "field 'pwdEdt'");
    target.pwdEdt = finder.castView(view, R.id.pwdEdt, "field 'pwdEdt'");
    view = finder.findRequiredView(source, R.id.confirmPwdEdt, "field 'confirmPwdEdt'");
    target.confirmPwdEdt = finder.castView(view, R.id.confirmPwdEdt, "field 'confirmPwdEdt'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply their own unbinder; the default one holds the target
   * until unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each binding can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields bind set, so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      target.registerBt = null;
      target.corpEdt = null;
      target.usrEdt = null;
      target.pwdEdt = null;
      target.confirmPwdEdt = null;
      target.loadingView = null;
    }
  }
}
