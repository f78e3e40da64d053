/*
 * Lists the vehicles not yet bound to the logged-in user and binds one when it is tapped.
 * findVehicleBind queries the server with the user id and the search text, then refills the
 * vehicles list, which the adapter built in initData displays. The search button, the
 * pull-to-refresh gesture and initView all trigger that query. A row click passes a position in
 * that list to bindVehicle, which asks the server to bind that vehicle and then queries again. The
 * adapter must exist before initListener runs and before any query reply is handled, since both
 * use it.
 */
package com.ck.cloud.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.adapter.OnViewClickListener;
import com.ck.cloud.adapter.VehicleBindAdapter;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.entity.CkpVehicles;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆绑定
 */
public class VehicleBindActivity extends BaseActivity implements OnViewClickListener {

    @BindView(R.id.v_search_edit)
    EditText searchEdit;//搜索框

    @BindView(R.id.v_search_bt)
    ImageButton searchBt;//搜索按钮


    @BindView(R.id.v_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.v_nav_his_list_refreshlayout)
    SwipeRefreshLayout v_nav_his_list_refreshlayout;

    private VehicleBindAdapter vehicleBindAdapter;

    /**
     * Only ever changed in place and never reassigned; onViewClick indexes it by the adapter's row
     * position.
     */
    List<CkpVehicles> vehicles=new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; each request is made directly from the activity.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_vehicle_bind);
        showTitleBack();
        setTitleText("添加绑定车辆");
        ButterKnife.bind(this);
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findVehicleBind();
            }
        });
        v_nav_his_list_refreshlayout.setRefreshing(false);// 去除默认自带的加载提示
        v_nav_his_list_refreshlayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);// 定义下拉圈圈的颜色
        v_nav_his_list_refreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);// 指定下拉圈圈的背景
        // A pull runs the same query as the search button, using whatever is in the search box,
        // and that query's callbacks stop the circle.
        v_nav_his_list_refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                findVehicleBind();
            }
        });
        // First query on opening, with an empty search text. Its reply is handled later on the
        // main thread, where vehicleBindAdapter is used, so initData must have created the adapter
        // by then.
        findVehicleBind();
    }

    @Override
    public void initData() {
        super.initData();
        vehicleBindAdapter=new VehicleBindAdapter(this,vehicles);
        LinearLayoutManager linearManager=new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(vehicleBindAdapter);
    }


    /**
     * 查询未绑定车辆
     */
    private void findVehicleBind() {
        ApiService apiService=ApiRetrofit.getInstance().getApiService();
        Integer userId= Constants.getUserHashMap().getId();
        // The trimmed text, which may be empty, is sent as the plate filter.
        String licenseNumber=searchEdit.getText().toString().trim();
        loadingView.showLoading();
            apiService.findUnBindVechle(userId,licenseNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseResult<List<CkpVehicles>>>() {
                @Override
                public void onCompleted() {
                    loadingView.hideLoading();
                    // Both the completion and the error path clear the pull-to-refresh circle, so
                    // a query started by a pull does not leave it spinning.
                    if(v_nav_his_list_refreshlayout.isRefreshing()){
                        v_nav_his_list_refreshlayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingView.hideLoading();
                    ToastUtils.showToast("网络异常,请检查网络");
                    if(v_nav_his_list_refreshlayout.isRefreshing()){
                        v_nav_his_list_refreshlayout.setRefreshing(false);
                    }

                }

                @Override
                public void onNext(ResponseResult<List<CkpVehicles>> responseResult) {
                    loadingView.hideLoading();
                    // Earlier results are dropped on every reply. On success the list is refilled
                    // from respData; either way the adapter is notified.
                    vehicles.removeAll(vehicles);
                    if(responseResult.getStatus()>0){
                        // The response data is copied into vehicles in server order, so the
                        // positions used in onViewClick follow that order.
                        List<CkpVehicles> lists=responseResult.getRespData();
                        vehicles.addAll(lists);
                    }else{
                        ToastUtils.showToast("获取历史行程失败");
                    }
                    vehicleBindAdapter.notifyDataSetChanged();

                }
            });
    }


    @Override
    public void initListener() {
        super.initListener();
        // Uses the adapter from initData, so initData must run before this.
        vehicleBindAdapter.setOnViewClickLisrtener(this);
    }

    @Override
    public void onViewClick(View view, int position) {
        // position indexes vehicles directly, so it must fall within the list as last shown.
        CkpVehicles vehicle=vehicles.get(position);
        bindVehicle(vehicle.getId());
    }


    /**
     * Binds the chosen vehicle to the current user. The list is queried again either way, so on
     * success that vehicle leaves the unbound list.
     */
    public void bindVehicle(Integer vehicleId) {
        ApiService apiService=ApiRetrofit.getInstance().getApiService();
        Integer userId= Constants.getUserHashMap().getId();
        loadingView.showLoading();
        // The user id comes from Constants, as in findVehicleBind, so the vehicle is bound to the
        // account currently logged in.
        apiService.bindVehicleToUser(userId,vehicleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseResult>() {
            @Override
            public void onCompleted() {
                loadingView.hideLoading();
                if(v_nav_his_list_refreshlayout.isRefreshing()){
                    v_nav_his_list_refreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingView.hideLoading();
                ToastUtils.showToast("网络异常,请检查网络");
                if(v_nav_his_list_refreshlayout.isRefreshing()){
                    v_nav_his_list_refreshlayout.setRefreshing(false);
                }

            }

            @Override
            public void onNext(ResponseResult responseResult) {
                loadingView.hideLoading();
                // The list is emptied and redrawn at once, then refilled by the new query. The
                // toast reports the bind result from the status, where a value above zero means
                // success.
                vehicles.removeAll(vehicles);
                vehicleBindAdapter.notifyDataSetChanged();
                findVehicleBind();
                if(responseResult.getStatus()>0){
                    ToastUtils.showToast("绑定车辆成功");
                }else{
                    ToastUtils.showToast("绑定车辆失败");
                }

            }
        });
    }
}
