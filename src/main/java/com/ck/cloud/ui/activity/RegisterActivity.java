/*
 * Registration screen that reads company name, user name, password and confirmation from the form.
 * It checks them in order and stops at the first failure with a top toast. Only when every check
 * passes does it show the loading view and send the three values to the register endpoint. A
 * positive status saves the returned user and opens MainActivity, closing this screen; any other
 * status shows the server's error text.
 */
package com.ck.cloud.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.registerBt)
    Button registerBt;
    @BindView(R.id.corpEdt)
    EditText corpEdt;
    @BindView(R.id.usrEdt)
    EditText usrEdt;
    @BindView(R.id.pwdEdt)
    EditText pwdEdt;
    @BindView(R.id.confirmPwdEdt)
    EditText confirmPwdEdt;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @Override
    public void initView() {
        // ButterKnife.bind comes after setMainView because the views it looks up exist only once
        // the layout is set.
        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_register);
        showTitleBack();
        setTitleText("账号注册");
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied; this screen calls the API service directly.
        return null;
    }

    @Override
    public void initListener() {
       registerBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.registerBt:
                // All four values are trimmed, so passwords typed with leading or trailing spaces
                // are checked, compared and sent without them.
                String cortNameStr = corpEdt.getText().toString().trim();
                String usrStr = usrEdt.getText().toString().trim();
                String pwdStr = pwdEdt.getText().toString().trim();
                String confirmStr = confirmPwdEdt.getText().toString().trim();
                if (TextUtils.isEmpty(cortNameStr)) {
                    ToastUtils.showToast_top("公司名称不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(usrStr)) {
                    ToastUtils.showToast_top("用户名不能为空", this);
                    return;
                }
                // The user name must be a mobile number: "13812345678" passes, while "1381234567"
                // fails on length.
                if (!isPhoneNumber(usrStr)) {
                    ToastUtils.showToast_top("用户名（手机号码）错误", this);
                    return;
                }
                if (TextUtils.isEmpty(pwdStr)) {
                    ToastUtils.showToast_top("密码不能为空", this);
                    return;
                }
                // Length is counted after trimming, so "12345" is refused and "123456" accepted.
                if (pwdStr.trim().length() < 6) {
                    ToastUtils.showToast_top("密码不能少于6个字符", this);
                    return;
                }
                if (TextUtils.isEmpty(confirmStr)) {
                    ToastUtils.showToast_top("确认密码不能为空", this);
                    return;
                }
                if (!pwdStr.equals(confirmStr)) {
                    ToastUtils.showToast_top("密码和确认密码不一致", this);
                    return;
                }
                ApiService apiService = ApiRetrofit.getInstance().getApiService();
                // The loading view is shown just before the request and hidden in whichever of
                // onNext, onError or onCompleted runs, so a failed request does not leave it on
                // screen.
                loadingView.showLoading();
                apiService.register(cortNameStr,usrStr, pwdStr).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseResult<CkpUsers>>() {
                            @Override
                            public void onCompleted() {
                                loadingView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingView.hideLoading();
                                ToastUtils.showToast_top("网络异常,请检查网络", RegisterActivity.this);
                            }

                            @Override
                            public void onNext(ResponseResult<CkpUsers> entity) {
                                loadingView.hideLoading();
                                // A status above zero means success; zero or a negative value
                                // falls through to the server's error message.
                                if (entity.getStatus() > 0) {
                                    CkpUsers user = entity.getRespData();
                                    UserDataPrefUtil.saveData(getApplicationContext(), user);
                                    Intent mainIntent = new Intent(RegisterActivity.this, MainActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
                                    // existing MainActivity in the task, and finish removes this
                                    // form so Back does not return to it.
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(mainIntent);
                                    finish();
                                } else {
                                    ToastUtils.showToast_top(entity.getErr(), RegisterActivity.this);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isPhoneNumber(String phone) {
        // The string must be exactly 11 characters, and matches() needs the whole string to fit.
        // The first alternative takes a 1 plus any two digits, and \d{8} takes the last eight.
        String regex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        if (phone.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(phone);
            boolean isMatch = m.matches();
            return isMatch;
        }
    }
}
