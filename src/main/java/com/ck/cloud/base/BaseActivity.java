/*
 * onCreate sets no layout, so a subclass's initView must call setMainView and bind its views
 * before initListener uses them. Clicks reach onClick only for views a subclass registers this
 * activity on. The up arrow, once showTitleBack enables it, closes the screen through
 * onOptionsItemSelected.
 */
package com.ck.cloud.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

/**
 * Every screen: onCreate calls createPresenter, then initView, initData and initListener in that
 * order. Clicks of the views a screen registers arrive in onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected BasePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter runs before initView, so a subclass's views are not set up yet when it
        // is called; it may return null, as LoginActivity does.
        mPresenter = createPresenter();
        initView();
        initData();
        initListener();
    }

    protected abstract BasePresenter createPresenter();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    public void setMainView(int layoutResID) {
        setContentView(layoutResID);
    }

    //标题栏返回键
    public void showTitleBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives its up arrow; finishing here closes the
        // screen, and returning true stops further handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleText(int titleId) {
        setTitle(titleId);
    }

    public void setTitleText_string(String title) {
        setTitleText(title);
    }
}
