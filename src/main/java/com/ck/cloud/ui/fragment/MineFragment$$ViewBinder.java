/*
 * Binds the eight view fields of a MineFragment to views found by id in a given source, and
 * returns an unbinder that sets those same fields back to null. bind fills the fields one at a
 * time: the Finder looks up each view and casts it to the field's type. The returned unbinder
 * holds the fragment until its single allowed unbind call.
 */
package com.ck.cloud.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

@SuppressWarnings("ALL")
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // ButterKnife's required lookup fails bind when a layout lacks one of these ids, instead
        // of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.llExit, "field 'llExit'");
        target.llExit = finder.castView(view, R.id.llExit, "field 'llExit'");
        view = finder.findRequiredView(source, R.id.mdf_pwd, "field 'mdf_pwd'");
        target.mdf_pwd = finder.castView(view, R.id.mdf_pwd, "field 'mdf_pwd'");
        view = finder.findRequiredView(source, R.id.app_server_item, "field 'app_server_item'");
        target.app_server_item = finder.castView(view, R.id.app_server_item, "field 'app_server_item'");
        view = finder.findRequiredView(source, R.id.vsn_info, "field 'vsn_info'");
        target.vsn_info = finder.castView(view, R.id.vsn_info, "field 'vsn_info'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.vsn_info_arrow, "field 'vsn_info_arrow'");
        target.vsn_info_arrow = finder.castView(view, R.id.vsn_info_arrow, "field 'vsn_info_arrow'");
        view = finder.findRequiredView(source, R.id.v_image, "field 'v_image'");
        target.v_image = finder.castView(view, R.id.v_image, "field 'v_image'");
        view = finder.findRequiredView(source, R.id.app_version, "field 'app_version'");
        target.app_version = finder.castView(view, R.id.app_version, "field 'app_version'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subtype, which can also
     * clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call clears target, so a second call throws here and the bindings are
            // released at most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the fragment be collected and marks this unbinder as
            // spent.
            target = null;
        }

        /**
         * Nulls exactly the fields bind assigned; a new binding added in bind needs a matching
         * line here, or that view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.llExit = null;
            target.mdf_pwd = null;
            target.app_server_item = null;
            target.vsn_info = null;
            target.loadingView = null;
            target.vsn_info_arrow = null;
            target.v_image = null;
            target.app_version = null;
        }
    }
}
