/*
 * Unlike BaseActivity, the layout comes from provideContentViewId and binding happens here, so
 * subclasses get initView with their @BindView fields already set. The view is inflated with
 * attachToRoot false because the fragment framework adds the returned view to container itself.
 * These steps repeat whenever the view is recreated, so loadData can run more than once per
 * fragment instance.
 */
package com.ck.cloud.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Every tab: inflates provideContentViewId, binds ButterKnife on the view, then calls initView,
 * initData, initListener and loadData in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected BasePresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = createPresenter();
        initView(rootView);
        initData();
        initListener();
        loadData();
        return rootView;
    }

    protected abstract int provideContentViewId();

    protected abstract BasePresenter createPresenter();

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    protected abstract void loadData();
}
