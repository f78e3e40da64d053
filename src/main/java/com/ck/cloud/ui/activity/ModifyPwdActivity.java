/*
 * Lets the logged-in user change a password. The user id comes from the launching intent. A click
 * on the submit button checks the three fields, then sends the new and old passwords with that id
 * to the server through an RxJava call. A success result replaces the stored user record and
 * closes the screen; a failed result or a network error shows a message and keeps the form open.
 */
package com.ck.cloud.ui.activity;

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
import com.ck.cloud.http.RestResult;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.ck.cloud.view.LoadingView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.oldPwd)
    EditText oldPwdEdit;
    @BindView(R.id.newPwd)
    EditText newPwdEdit;
    @BindView(R.id.confirmPwd)
    EditText confirmPwdEdit;
    @BindView(R.id.submitPwd)
    Button submitPwdBt;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private Integer userId;

    @Override public void initView() {
        super.initView();
        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_modify_pwd);
        showTitleBack();
        setTitleText("修改密码");
        ButterKnife.bind(this);
        // The caller must pass the id as a decimal string under the userId extra; a missing or
        // non-numeric value makes parseInt throw a NumberFormatException here.
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));
    }

    @Override protected BasePresenter createPresenter() {
        return null;
    }

    @Override public void initListener() {
        // The activity itself handles the click, dispatched by view id in onClick.
        submitPwdBt.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.submitPwd:
                ApiService service =
                        ApiRetrofit.getInstance().getApiService();
                // Only the old password is trimmed; the new and confirm values keep their spaces,
                // so "ab " and "ab" count as different, and a value made only of spaces passes the
                // empty checks.
                String oldPwd = this.oldPwdEdit.getText().toString().trim();
                String newPwd = this.newPwdEdit.getText().toString();
                String confirmPwd = this.confirmPwdEdit.getText().toString();
                // The checks run in order, and the first failure shows its message and breaks out
                // of the switch, so no request is sent.
                if(TextUtils.isEmpty(oldPwd)){
                    ToastUtils.showToast_top("旧密码不能为空",this);
                    break;
                }
                if(TextUtils.isEmpty(newPwd)){
                    ToastUtils.showToast_top("新密码不能为空",this);
                    break;
                }
                if(TextUtils.isEmpty(confirmPwd)){
                    ToastUtils.showToast_top("确认密码不能为空",this);
                    break;
                }
                if(!newPwd.equals(confirmPwd)){
                    ToastUtils.showToast_top("新密码和确认密码不一致",this);
                    break;
                }
                loadingView.showLoading();
                // The arguments go in the order new password, old password, user id. The request
                // runs on an IO thread and its callbacks on the main thread, so the views can be
                // touched inside them.
                Observable<RestResult<CkpUsers>> resultObservable = service.mdfPwd(
                        newPwd,
                        oldPwd,userId
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                resultObservable.subscribe(new Subscriber<RestResult<CkpUsers>>() {
                    @Override public void onCompleted() {
                        loadingView.hideLoading();
                    }

                    @Override public void onError(Throwable e) {
                        loadingView.hideLoading();
                        ToastUtils.showToast("网络异常,请检查网络");
                    }

                    @Override public void onNext(RestResult<CkpUsers> u) {
                        loadingView.hideLoading();
                        if(u.isSuccess()){
                            CkpUsers ckpUser = u.getResult();
                            // The user returned by the server overwrites the saved record, which
                            // MainActivity reads to decide whether anyone is logged in.
                            UserDataPrefUtil.saveData(getApplicationContext(), ckpUser);
                            ToastUtils.showToast_top("密码修改成功！",ModifyPwdActivity.this);
                            finish();
                        }else{
                            ToastUtils.showToast_top("密码修改失败！",ModifyPwdActivity.this);
                        }
                    }
                });
                break;
        }
    }
}
