/*
 * Binds the single TextView of the service agreement screen by id into ServerItem's field and
 * returns an Unbinder that later nulls it. The view is required, so if the layout lacks it,
 * binding fails with an error naming the field.
 */
package com.ck.cloud.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;

public class ServerItem$$ViewBinder<T extends ServerItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.server_item_content, "field 'server_item_content'");
    target.server_item_content = finder.castView(view, R.id.server_item_content, "field 'server_item_content'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServerItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.server_item_content = null;
    }
  }
}
