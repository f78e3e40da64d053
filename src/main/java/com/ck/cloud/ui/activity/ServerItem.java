/*
 * Shows the service agreement and privacy terms screen. It sets the layout and title, binds the
 * text view, and makes that view scroll so long agreement text can be read inside it.
 */
package com.ck.cloud.ui.activity;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BasePresenter;

/**
 * 服务协议
 */
public class ServerItem extends BaseActivity {

    @BindView(R.id.server_item_content)
    TextView server_item_content;

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_server_item);
        showTitleBack();
        setTitleText("《服务协议》和《隐私条款》");
        ButterKnife.bind(this);
        server_item_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen only displays text.
        return null;
    }

}
