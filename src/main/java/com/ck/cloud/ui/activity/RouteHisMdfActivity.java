/*
 * Edits one recorded trip operation. The trip id, the operation id and a status label arrive as
 * intent extras. The user picks an operation time from a wheel picker, may enter a weight and a
 * remark, and submitting posts them as JSON. The picker writes its selection into optTimeText and
 * submitDate reads that text back, so a time must be chosen before anything is sent. A successful
 * result closes the screen.
 */
package com.ck.cloud.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ck.cloud.R;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.entity.ExCkpTripOperation;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.RestResult;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.view.LoadingView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RouteHisMdfActivity extends BaseActivity {

    @BindView(R.id.optTimeLayout)
    LinearLayout optTimeLayout;
    @BindView(R.id.optTimeText)
    TextView optTimeText;
    @BindView(R.id.optReasonEdit)
    EditText optReasonEdit;
    @BindView(R.id.submitPwd)
    Button submitPwd;

    @BindView(R.id.opt_type)
    TextView opt_type;
    @BindView(R.id.weightEdt)
    EditText tripWeightEdit;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Both ids are parsed from string extras in initView and sent with every update.
     */
    private Integer tripId;

    private Integer tripOptId;

    /**
     * Configured once in initStartTimePicker; each tap on optTimeLayout builds a fresh picker from
     * it.
     */
    private TimePickerBuilder timePickerBuilder;

    @Override
    public void initView() {
        super.initView();
        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_route_his_mdf);

        showTitleBack();
        setTitleText("修改行程");
        ButterKnife.bind(this);
        initStartTimePicker();

        // The extras arrive as strings and are parsed here; a missing or non-numeric extra makes
        // parseInt throw NumberFormatException.
        tripOptId = Integer.parseInt(getIntent().getStringExtra("tripOptId"));
        tripId = Integer.parseInt(getIntent().getStringExtra("tripId"));
        String navStatus = getIntent().getStringExtra("navStatus");
        // navStatus is only displayed; it is not sent with the update.
        opt_type.setText(navStatus);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        optTimeLayout.setOnClickListener(this);
        submitPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitPwd:
                submitDate();
                break;
            case R.id.optTimeLayout:
                // Each tap builds a new picker from the stored builder, so the settings made in
                // initStartTimePicker apply every time.
                timePickerBuilder.build().show();
                break;
        }
    }


    /**
     * 修改行程
     */
    public void submitDate() {
        String upDate = optTimeText.getText().toString();
        // The time text stays empty until the picker has been used, so this blocks submission
        // without a chosen time; whitespace-only text counts as empty.
        if (upDate.trim().length() == 0) {
            ToastUtils.showToast("请选择操作时间！");
        } else {
            ExCkpTripOperation tripOpt = new ExCkpTripOperation();
            // Weight is set only when the field has non-blank text, and it is read as a decimal
            // without the surrounding spaces, e.g. " 12.5" becomes 12.5.
            if (tripWeightEdit.getText().toString().trim().length() > 0) {
                tripOpt.setWeight(new BigDecimal(tripWeightEdit.getText().toString().trim()));
            }
            tripOpt.setId(tripOptId);
            tripOpt.setTripId(tripId);
            // The operator id comes from the user data held by Constants, not from the intent.
            tripOpt.setOperatorId(Constants.getUserHashMap().getId());
            tripOpt.setOperateTime(upDate);
            // The remark is sent untrimmed and may be empty.
            tripOpt.setRemarks(optReasonEdit.getText().toString());
            Gson gson = new Gson();
            String tripOptStr = gson.toJson(tripOpt);
            // Gson serialises the operation and the result is posted as a JSON body. Unset fields,
            // such as weight when its box is blank, are left out because Gson skips nulls by
            // default.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tripOptStr);
            ApiService apiService = ApiRetrofit.getInstance().getApiService();
            loadingView.showLoading();
            // The request runs on an IO thread and its callbacks run on the main thread, where the
            // views are touched.
            apiService.updateCkpTripOperation(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RestResult>() {
                        @Override
                        public void onCompleted() {
                            loadingView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingView.hideLoading();
                            ToastUtils.showToast("网络异常,请检查网络");
                        }

                        @Override
                        public void onNext(RestResult entity) {
                            loadingView.hideLoading();
                            // Only a successful result closes the screen; a failed one keeps the
                            // form so it can be submitted again.
                            if (entity.isSuccess()) {
                                ToastUtils.showToast("行程节点修改成功！");
                                finish();
                            } else {
                                ToastUtils.showToast("行程节点修改失败！");
                            }
                        }
                    });
        }
    }


    /**
     * 初始化时间控件
     */
    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January and 11 is December: selection is limited to
        // 1 Jan 2013 through 31 Dec of the current year.
        startDate.set(2013, 0, 1);
        // Setting 23:59:59 lets times on the final day be picked right up to the end of that day.
        endDate.set(endDate.get(Calendar.YEAR), 11, 31, 23, 59, 59);
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime formats the chosen date and shows it in optTimeText, which submitDate
                // later sends as operateTime.
                optTimeText.setText(getTime(date));
            }
        });
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, true});// 默认全部显示
        timePickerBuilder.setCancelText("取消");//取消按钮文字
        timePickerBuilder.setSubmitText("确定");//确认按钮文字
        timePickerBuilder.setContentTextSize(18);//滚轮文字大小
        timePickerBuilder.setTitleSize(20);//标题文字大小
        timePickerBuilder.setOutSideCancelable(false);//点击屏幕，点在控件外部范围时，是否取消显示
        timePickerBuilder.isCyclic(true);//是否循环滚动
        timePickerBuilder.setTitleText("选择时间");//标题文字
        timePickerBuilder.setTitleColor(Color.WHITE);//标题文字颜色
        timePickerBuilder.setSubmitColor(Color.WHITE);//确定按钮文字颜色
        timePickerBuilder.setCancelColor(Color.WHITE);//取消按钮文字颜色
        timePickerBuilder.setTitleBgColor(Color.GRAY);//标题背景颜色
        timePickerBuilder.setBgColor(Color.GRAY);//滚轮背景颜色
        timePickerBuilder.setDate(selectedDate);// 默认选中当前时间
        timePickerBuilder.setRangDate(startDate, endDate);//起始终止年月日设定
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");//默认设置为年月日时分秒
        timePickerBuilder.isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        timePickerBuilder.isDialog(false);//是否显示为对话框样式
    }

    private String getTime(Date date) {
        // The pattern uses a 24-hour clock with seconds, so 3:05:09 pm is written as 15:05:09,
        // matching the six picker columns. The device's default locale and time zone apply.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
