/*
 * Shows the logged-in user's vehicles in a pull-to-refresh list and opens a screen when a
 * vehicle's button is tapped. findVehicles requests the vehicles for the user id held in Constants
 * on an IO thread. On the main thread it empties and refills the single userVehicleInfo object the
 * VehicleAdapter was built on, then notifies the adapter. It runs from initView, on each swipe, on
 * each onResume, and, when Config.isRunnable is set, repeatedly from a handler runnable that
 * onPause removes. onViewClick chooses the target activity from the vehicle's trip flag and checks
 * GPS and location permission before opening trip creation.
 */
package com.ck.cloud.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ck.cloud.R;
import com.ck.cloud.adapter.OnItemClickListener;
import com.ck.cloud.adapter.OnViewClickListener;
import com.ck.cloud.adapter.VehicleAdapter;
import com.ck.cloud.base.BaseFragment;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.conf.Config;
import com.ck.cloud.entity.ExCkpUserVehicleInfo;
import com.ck.cloud.entity.ExCkpUserVehicles;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.ui.activity.NavNowActivity;
import com.ck.cloud.ui.activity.OthersNavActivity;
import com.ck.cloud.ui.activity.TripAddActivity;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.view.LoadingView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener, OnViewClickListener {
    @BindView(R.id.vehicle_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private VehicleAdapter vehicleAdapter;
    /**
     * Created once and passed to the adapter in initData; findVehicles changes its list in place
     * instead of replacing the object, so the adapter keeps showing the same instance.
     */
    ExCkpUserVehicleInfo userVehicleInfo = new ExCkpUserVehicleInfo();
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Kept in a field so the dialog's button listeners can dismiss it.
     */
    private AlertDialog alertDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        //下拉刷新控件
        refreshLayout.setRefreshing(false);
        //设置进度条的颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);

        //设置进度条背景颜色
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //在这里执行刷新动作,比如联网获取数据
                findVehicles();

            }
        });
        findVehicles();
        mHandler = new Handler();
        // After each fetch the runnable reposts itself Config.refresh_interval_time milliseconds
        // later, so once posted it keeps polling until removeCallbacks in onPause.
        runnable = new Runnable() {
            public void run() {
                //定时刷新车辆列表
                findVehicles();
                mHandler.postDelayed(this, Config.refresh_interval_time);
            }
        };
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_vehicle;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter reads the shared userVehicleInfo, which findVehicles later refills.
        vehicleAdapter = new VehicleAdapter(getActivity(), this.userVehicleInfo);
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManager);
        //添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(vehicleAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses the adapter created in initData, so initData must have run first.
        vehicleAdapter.setOnItemClickListener(this);
        vehicleAdapter.setOnViewClickLisrtener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
    }


    @Override
    public void onResume() {
        super.onResume();
        findVehicles();
        // mHandler and runnable come from initView; the same Config.isRunnable flag guards the
        // removal in onPause, so every post has a matching removal.
        if (Config.isRunnable) {
            mHandler.post(runnable);
        }
    }

    // 当activity不可视的时候停止定时器
    @Override
    public void onPause() {
        super.onPause();
        if (Config.isRunnable) {
            mHandler.removeCallbacks(runnable);
        }
    }

    private void findVehicles() {
        ApiService apiService = ApiRetrofit.getInstance().getApiService();
        Integer userId = Constants.getUserHashMap().getId();
        // The loading view is shown before the request and hidden again in each of the three
        // callbacks.
        loadingView.showLoading();
        apiService.selectVehiclesByUserid(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseResult<ExCkpUserVehicleInfo>>() {
            @Override
            public void onCompleted() {
                loadingView.hideLoading();
                // Only a pull-to-refresh leaves the spinner running, so it is stopped only in that
                // case.
                if (VehicleFragment.this.refreshLayout.isRefreshing()) {
                    VehicleFragment.this.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingView.hideLoading();
                ToastUtils.showToast("网络异常,请检查网络");
                if (VehicleFragment.this.refreshLayout.isRefreshing()) {
                    VehicleFragment.this.refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNext(ResponseResult<ExCkpUserVehicleInfo> responseResult) {
                loadingView.hideLoading();
                //刷新前,清空后重新添加
                VehicleFragment.this.userVehicleInfo.getExCkpUserVehicles().removeAll(VehicleFragment.this.userVehicleInfo.getExCkpUserVehicles());
                VehicleFragment.this.userVehicleInfo.setHasTrip(false);
                // A status greater than zero counts as success.
                if (responseResult.getStatus() > 0) {
                    ExCkpUserVehicleInfo rep_userVehicleInfo = responseResult.getRespData();
                    if (rep_userVehicleInfo.getExCkpUserVehicles() != null && rep_userVehicleInfo.getExCkpUserVehicles().size() > 0) {
                        VehicleFragment.this.userVehicleInfo.getExCkpUserVehicles().addAll(rep_userVehicleInfo.getExCkpUserVehicles());
                        VehicleFragment.this.userVehicleInfo.setHasTrip(rep_userVehicleInfo.isHasTrip());
                    }
                } else {
                    ToastUtils.showToast("获取车辆信息失败");
                }
                // Notifies the adapter in every case, so an emptied list is also redrawn.
                VehicleFragment.this.vehicleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewClick(View v, int position) {
        // position indexes the same list the adapter renders.
        ExCkpUserVehicles userVehicle = userVehicleInfo.getExCkpUserVehicles().get(position);
        // Trip flag 1 opens NavNowActivity with the vehicle id. Flag 2 opens OthersNavActivity
        // with the trip id and the vehicle id. Flag 0 opens trip creation only while the user has
        // no trip; any other case does nothing.
        if (userVehicle.getTripFlag().intValue() == 1) {// 正在导航
            Intent intent = new Intent(getActivity(), NavNowActivity.class);
            intent.putExtra("vehicleId", userVehicle.getVehicleId().toString());
            startActivity(intent);
        } else if (userVehicle.getTripFlag().intValue() == 2) { //车辆有其他用户的行程,点击进入导航
            Intent intent = new Intent(getActivity(), OthersNavActivity.class);
            intent.putExtra("id", userVehicle.getTripId().toString());
            intent.putExtra("vehicleId", userVehicle.getVehicleId().toString());
            startActivity(intent);
        } else if (userVehicle.getTripFlag().intValue() == 0 && !userVehicleInfo.isHasTrip()) {//直接创建trip
            // Checks only the GPS provider, not network location.
            boolean locationService_enabled = ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (locationService_enabled) {//GPS已打开
                // Without fine-location permission it shows a toast and requests the permission
                // with request code 1; this tap does not open TripAddActivity.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast_top("请打开《超控智载通》的定位服务", getActivity());
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    Intent intent = new Intent(getActivity(), TripAddActivity.class);
                    intent.putExtra("userVehicle", userVehicle);
                    startActivity(intent);
                }
            } else {
                // GPS is off, so the dialog offers to open the system location settings.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示：");
                builder.setMessage("您的GPS未打开，现在要打开吗？");
                //取消定位
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                //打开定位
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        // Cleared after dismissal so the field no longer holds a closed dialog.
                        alertDialog = null;
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 200 starts the location source settings screen.
                        startActivityForResult(intent, 200);
                    }
                });
                alertDialog = builder.create();
                // Touching outside does not close the dialog, so the user has to press one of its
                // buttons.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        }
    }
}
