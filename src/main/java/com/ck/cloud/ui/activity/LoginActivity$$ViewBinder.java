/*
 * Connects LoginActivity's phone and password inputs, login button, register link and loading view
 * to views found under source, and clears them on unbind. Each lookup is required, so a layout
 * lacking one of the ids makes bind fail; the quoted text only names the field in that error. The
 * returned InnerUnbinder keeps the activity until unbind nulls all five fields.
 */
package com.ck.cloud.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.login_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.login_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'pwdEdt'");
    target.pwdEdt = finder.castView(view, R.id.login_pwd, "field 'pwdEdt'");
    view = finder.findRequiredView(source, R.id.loginBt, "field 'loginBt'");
    target.loginBt = finder.castView(view, R.id.loginBt, "field 'loginBt'");
    view = finder.findRequiredView(source, R.id.registerLink, "field 'registerLink'");
    target.registerLink = finder.castView(view, R.id.registerLink, "field 'registerLink'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass of this binder can override this hook to clear further fields; unbind calls it
     * once.
     */
    protected void unbind(T target) {
      target.phoneEdt = null;
      target.pwdEdt = null;
      target.loginBt = null;
      target.registerLink = null;
      target.loadingView = null;
    }
  }
}
