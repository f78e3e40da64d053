/*
 * Connects AnnouncementFragment's two tab buttons and its bind button to views under source, and
 * clears the three fields on unbind. The fields are set only once bind has run, which is why
 * BaseFragment binds before it calls initView.
 */
package com.ck.cloud.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;

public class AnnouncementFragment$$ViewBinder<T extends AnnouncementFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required; the quoted string only names the field in the error raised for a
    // missing id.
    view = finder.findRequiredView(source, R.id.tab_vehicle, "field 'tab_vehicle'");
    target.tab_vehicle = finder.castView(view, R.id.tab_vehicle, "field 'tab_vehicle'");
    view = finder.findRequiredView(source, R.id.tab_his, "field 'tab_his'");
    target.tab_his = finder.castView(view, R.id.tab_his, "field 'tab_his'");
    view = finder.findRequiredView(source, R.id.vehicle_bind, "field 'vehicle_bind'");
    target.vehicle_bind = finder.castView(view, R.id.vehicle_bind, "field 'vehicle_bind'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tab_vehicle = null;
      target.tab_his = null;
      target.vehicle_bind = null;
    }
  }
}
