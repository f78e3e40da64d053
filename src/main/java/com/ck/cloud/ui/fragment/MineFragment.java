/*
 * Shows the account screen with rows for exit, password change, services and the app version, and
 * sends taps on these rows to one click handler. initView writes a fixed current-version label.
 * Only when VersionUtil reports a version other than 1.0.1 does it show the arrow, switch the icon
 * and make the version row clickable. initListener attaches the other three rows. onClick then
 * dispatches by view id: it opens the password or service screen, starts an update, or clears
 * stored user data and returns to login.
 */
package com.ck.cloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ck.cloud.R;
import com.ck.cloud.base.BaseFragment;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.ui.activity.LoginActivity;
import com.ck.cloud.ui.activity.ModifyPwdActivity;
import com.ck.cloud.ui.activity.ServerItem;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.ck.cloud.utils.VersionUtil;
import com.ck.cloud.view.LoadingView;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.llExit)
    LinearLayout llExit;
    @BindView(R.id.mdf_pwd)
    LinearLayout mdf_pwd;
    @BindView(R.id.app_server_item)
    LinearLayout app_server_item;
    @BindView(R.id.vsn_info)
    TextView vsn_info;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.vsn_info_arrow)
    RelativeLayout vsn_info_arrow;
    @BindView(R.id.v_image)
    ImageView v_image;
    @BindView(R.id.app_version)
    LinearLayout app_version;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every action here runs directly in onClick.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The label and the comparison below use the same literal, so a version change means
        // editing both.
        vsn_info.setText("当前版本:1.0.1");
        // A null version counts as nothing to update. For example, "1.0.2" takes the first branch,
        // while null or "1.0.1" takes the else branch.
        if ((VersionUtil.version.getVersion() != null) && !VersionUtil.version.getVersion().equals("1.0.1")) {
            vsn_info_arrow.setVisibility(View.VISIBLE);
            v_image.setImageResource(R.mipmap.version_on);
            app_version.setOnClickListener(this);
        } else {
            vsn_info_arrow.setVisibility(View.GONE);
            v_image.setImageResource(R.mipmap.version_off);
            // Removing the listener stops taps on the version row from reaching onClick when no
            // newer version is known.
            app_version.setOnClickListener(null);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        super.initListener();
        // app_version is left out on purpose here; initView alone decides whether it gets this
        // listener.
        llExit.setOnClickListener(this);
        mdf_pwd.setOnClickListener(this);
        app_server_item.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mdf_pwd:
                //修改登陆密码
                Intent intent = new Intent(getActivity(), ModifyPwdActivity.class);
                // Passes the logged-in user's id taken from Constants; the id must be non-null, or
                // toString throws before the screen opens.
                intent.putExtra("userId", Constants.getUserHashMap().getId().toString());
                startActivity(intent);
                break;
            case R.id.app_version:
                //是否更新版本
                VersionUtil.activity = getActivity();
                VersionUtil.dealUpdate();
                break;
            case R.id.app_server_item:
                //服务
                Intent intent1 = new Intent(getActivity(), ServerItem.class);
                startActivity(intent1);
                break;
            case R.id.llExit:
                // Exit clears the saved user data and opens login with CLEAR_TOP. It then finishes
                // the hosting activity so back does not return to the logged-in screen.
                loadingView.showLoading();
                UserDataPrefUtil.cleanData(getActivity().getApplicationContext());
                Intent intent0 = new Intent(getActivity(), LoginActivity.class);
                intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent0);
                getActivity().finish();
                loadingView.hideLoading();
                break;
            // Only the four ids above are registered with this listener, so other views never get
            // here.
            default:
                break;
        }

    }
}
