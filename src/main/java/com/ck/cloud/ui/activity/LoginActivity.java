/*
 * Checks the two inputs, sends them to login on an io thread and handles the reply on the main
 * thread. A positive status stores the returned user and opens MainActivity; any other status
 * shows the server's err. initView sets the layout and binds the fields before BaseActivity calls
 * initListener, which registers this activity for both clicks, and onClick then dispatches by view
 * id.
 */
package com.ck.cloud.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.entity.CkpUsers;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.ck.cloud.view.LoadingView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-in with phone number and password; links to registration.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone)
    EditText phoneEdt;
    @BindView(R.id.login_pwd)
    EditText pwdEdt;
    @BindView(R.id.loginBt)
    Button loginBt;
    @BindView(R.id.registerLink)
    TextView registerLink;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_login);
        setTitleText("登录");
        // ButterKnife.bind(this) searches the activity's window, so it must follow setMainView;
        // without it the @BindView fields stay null and initListener would fail.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, so mPresenter stays null for this screen.
        return null;
    }

    @Override
    public void initListener() {
        loginBt.setOnClickListener(this);
        registerLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.registerLink:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.loginBt:
                // trim removes surrounding spaces, so an input of only spaces counts as empty in
                // the checks below.
                String phoneStr = phoneEdt.getText().toString().trim();
                String pwdStr = pwdEdt.getText().toString().trim();
                // The phone is checked first, so with both fields empty only the phone message
                // appears.
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showToast_top("手机号码不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(pwdStr)) {
                    ToastUtils.showToast_top("密码不能为空", this);
                    return;
                }
                ApiService apiService = ApiRetrofit.getInstance().getApiService();
                loadingView.showLoading();
                // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread)
                // brings the callbacks back so they may touch views and start activities.
                apiService.login(phoneStr, pwdStr).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseResult<CkpUsers>>() {
                            @Override
                            public void onCompleted() {
                                loadingView.hideLoading();
                            }

                            // Non-2xx HTTP answers, connection failures and bodies Gson cannot
                            // parse all end here, with a fixed network message instead of err.
                            @Override
                            public void onError(Throwable e) {
                                loadingView.hideLoading();
                                ToastUtils.showToast_top("网络异常,请检查网络", LoginActivity.this);
                            }

                            @Override
                            public void onNext(ResponseResult<CkpUsers> entity) {
                                loadingView.hideLoading();
                                // Only a status above zero counts as success; zero or below shows
                                // getErr.
                                if (entity.getStatus() > 0) {
                                    UserDataPrefUtil.saveData(getApplicationContext(), entity.getRespData());
                                    Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP closes any screens above an existing
                                    // MainActivity in the task, and finish then removes the login
                                    // screen itself.
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(mainIntent);
                                    finish();
                                } else {
                                    ToastUtils.showToast_top(entity.getErr(), LoginActivity.this);
                                }
                            }
                        });
                break;
        }
    }
}
