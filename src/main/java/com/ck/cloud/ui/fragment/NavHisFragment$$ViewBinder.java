/*
 * Binds the five view fields of a NavHisFragment (list, search box, search button, refresh layout
 * and loading view) to views found by id in a source. It returns an unbinder that nulls those
 * fields again. The unbinder keeps the fragment only until its one permitted unbind call.
 */
package com.ck.cloud.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ck.cloud.R;
import com.ck.cloud.view.LoadingView;

@SuppressWarnings("ALL")
public class NavHisFragment$$ViewBinder<T extends NavHisFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // Field names differ from the ids here: searchEdit comes from search_edit and searchBt
        // from bt_search.
        view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
        target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
        view = finder.findRequiredView(source, R.id.bt_search, "field 'searchBt'");
        target.searchBt = finder.castView(view, R.id.bt_search, "field 'searchBt'");
        view = finder.findRequiredView(source, R.id.nav_his_list_refreshlayout, "field 'nav_his_list_refreshlayout'");
        target.nav_his_list_refreshlayout = finder.castView(view, R.id.nav_his_list_refreshlayout, "field 'nav_his_list_refreshlayout'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NavHisFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call sets target to null, so any repeat call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list the same fields as bind so that no view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.recyclerView = null;
            target.searchEdit = null;
            target.searchBt = null;
            target.nav_his_list_refreshlayout = null;
            target.loadingView = null;
        }
    }
}
