/*
 * Builds a trip record for one vehicle and posts it to the server. initView reads the vehicle from
 * the launching intent, binds the views and fills in the driver, the plate and the current time.
 * It also builds the time picker and starts repeated location fixes, and the location listener
 * writes the city and district into the start address and stops the client. A click on the time
 * row opens the picker, whose callback rewrites the start time. A click on submit runs submitTrip,
 * which sends the trip as JSON and closes the screen once the server replies. The location client
 * is shared by initLocation, the listener and onDestroy.
 */
package com.ck.cloud.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ck.cloud.R;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.entity.ExCkpUserVehicles;
import com.ck.cloud.entity.ExTrip;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.view.LoadingView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TripAddActivity extends BaseActivity {

    @BindView(R.id.trip_optTimeLayout)
    LinearLayout trip_optTimeLayout;

    @BindView(R.id.licenseNumberText)
    TextView licenseNumberText;//车牌号

    @BindView(R.id.driverText)
    TextView driverText;//司机

    @BindView(R.id.startTimeText)
    TextView startTimeText;//开始时间

    @BindView(R.id.startAddrText)
    TextView startAddrText;//出发地

    @BindView(R.id.endAddrEdt)
    EditText endAddrEdt;//目的地

    @BindView(R.id.trip_submit)
    Button trip_submit;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private TimePickerBuilder timePickerBuilder;
    Integer vehicleId;
    String vehicle_licenseNumber;
    LocationClient mLocClient;
    /**
     * Created along with the activity so that initLocation can register it; as an inner class it
     * writes to this activity's views.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    Integer companyId;
    /**
     * Vehicle passed in under the intent extra "userVehicle". It must be present, since initView
     * reads its plate and submitTrip reads its company and vehicle ids.
     */
    private ExCkpUserVehicles userVehicle;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the trip post and the location work are both done in the activity
        // itself.
        return null;
    }


    @Override
    public void initView() {
        super.initView();
        userVehicle= (ExCkpUserVehicles) getIntent().getSerializableExtra("userVehicle");

        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_trip_add);
        showTitleBack();
        setTitleText("生成行程单");
        // Bound after setMainView so the ids resolve against the new layout. It also comes before
        // the picker and location setup, whose callbacks write to the bound text views.
        ButterKnife.bind(this);
        initStartTimePicker();
        initLocation();
        // The driver field shows the logged-in user's numeric id, the same id that submitTrip
        // sends as userId.
        driverText.setText(Constants.getUserHashMap().getId().toString());
        licenseNumberText.setText(userVehicle.getLicenseNumber());
        Long timeStamp=System.currentTimeMillis();
        // Same pattern as getTime, so an untouched start time and one chosen in the picker reach
        // the server in one format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String v_time = sdf.format(timeStamp);
        startTimeText.setText(v_time);
    }

    @Override
    public void initListener() {
        trip_optTimeLayout.setOnClickListener(this);
        trip_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trip_optTimeLayout:
                // A fresh picker is built from the stored builder on every click.
                timePickerBuilder.build().show();
                break;
            case R.id.trip_submit:
                submitTrip();
                break;
        }
    }

    private void submitTrip() {
        Integer userId= Constants.getUserHashMap().getId();

        if(startTimeText.getText().toString()==null||startTimeText.getText().toString().trim().length()==0){
            ToastUtils.showToast_top("请填写行程开始时间！",this);
            return;
        }
        // startAddrText stays empty until the location listener writes to it, so a submit before
        // the first usable fix stops here with a toast.
        if(startAddrText.getText().toString()==null||startAddrText.getText().toString().trim().length()==0){
            ToastUtils.showToast_top("定位",this);
            return;
        }
        ExTrip trip=new ExTrip();
        trip.setCompanyId(userVehicle.getCompanyId());
        trip.setFromArea(startAddrText.getText().toString());
        // The destination is not checked and may be sent empty.
        trip.setToArea(endAddrEdt.getText().toString());
        trip.setVehicleId(userVehicle.getVehicleId());
        trip.setUserId(userId);
        // Sent as the displayed text, in the pattern yyyy-MM-dd HH:mm:ss.
        trip.setStartDate(startTimeText.getText().toString());
        Gson gson = new Gson();
        // Gson turns the ExTrip fields into the JSON body, and the same string is logged under the
        // tag data.
        String tripStr = gson.toJson(trip);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), tripStr);
        Log.i("data", tripStr);
        ApiService apiService = ApiRetrofit.getInstance().getApiService();
        loadingView.showLoading();
        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // what lets them touch loadingView and call finish.
        apiService.addTrip(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseResult>() {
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
            public void onNext(ResponseResult responseResult) {
                loadingView.hideLoading();
                // A status above zero counts as success. Either way the screen then closes, and
                // only onError leaves it open for another try.
                if(responseResult.getStatus()>0){
                    ToastUtils.showToast("行程节点修改成功！");
                    finish();
                }else{
                    ToastUtils.showToast("添加行程失败！");
                }
                finish();
            }
        });


    }

    /**
     * Calendar months are zero-based, so 0 is January and 11 is December; the picker cannot scroll
     * outside 1 Jan 2013 through 31 Dec of the current year.
     */
    private void initStartTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //默认设置为当前时间
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(2013,0,1);
        endDate.set(endDate.get(Calendar.YEAR),11,31,23,59,59);
        //时间选择器
        timePickerBuilder= new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked time overwrites the start time, and submitTrip then sends that text.
                startTimeText.setText(getTime(date));
            }
        });
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});// 显示年月日时分，不显示秒
        timePickerBuilder.setCancelText("取消");//取消按钮文字
        timePickerBuilder.setSubmitText("确定");//确认按钮文字
        timePickerBuilder.setContentTextSize(18);//滚轮文字大小
        timePickerBuilder.setTitleSize(20);//标题文字大小
        timePickerBuilder.setOutSideCancelable(false);//点击屏幕，点在控件外部范围时，是否取消显示
        timePickerBuilder.isCyclic(true);//是否循环滚动
        timePickerBuilder.setTitleText("选择时间");
        timePickerBuilder.setTitleColor(Color.WHITE);//标题文字颜色
        timePickerBuilder.setSubmitColor(Color.WHITE);//确定按钮文字颜色
        timePickerBuilder.setCancelColor(Color.WHITE);//取消按钮文字颜色
        timePickerBuilder.setTitleBgColor(Color.GRAY);//标题背景颜色
        timePickerBuilder.setBgColor(Color.GRAY);//滚轮背景颜色
        timePickerBuilder.setDate(selectedDate);// 如果不设置的话，默认是系统时间
        timePickerBuilder.setRangDate(startDate, endDate);//起始终止年月日设定
        // The sixth label is empty because the sixth flag in setType hides the seconds column.
        timePickerBuilder.setLabel("年", "月", "日", "时", "分","");
        timePickerBuilder.isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        timePickerBuilder.isDialog(false);//是否显示为对话框样式
    }

    private String getTime(Date date) {
        // HH gives zero-padded 24-hour hours, so 9:05 in the evening appears as 21:05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        /**
         * The start address is city followed by district, a missing one left out. The client stops
         * after the first non-empty one, which ends the 3000 ms repeat set in initLocation.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                String addr=(location.getCity()==null?"":location.getCity())+(location.getDistrict()==null?"":location.getDistrict());
                if(addr!=null&&addr.length()>0){
                    startAddrText.setText(addr);
                    mLocClient.stop();
                }
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    private void initLocation() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Repeats a fix every 3000 ms until the listener or onDestroy calls stop.
        option.setScanSpan(3000);
        // Address lookup has to be on for the fix to carry a city and district, and those are the
        // only parts the listener uses for the start address.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocClient.setLocOption(option);
        // start begins the repeating fixes. Results go to myListener, which is registered above,
        // before starting.
        mLocClient.start();
    }

    @Override
    protected void onDestroy() {
        // Ends the 3000 ms repeat when the screen closes before a usable fix arrives.
        mLocClient.stop();
        super.onDestroy();
    }
}
