/*
 * Shows the progress of one trip, chosen by the id and vehicleId string extras, and keeps its
 * location and clean weight up to date. initView reads those ids, binds the views, and prepares
 * pull-to-refresh and a self-reposting Runnable. onResume queries the trip detail and, when
 * Config.isRunnable is set, starts the Runnable, which onPause removes again. findNowHisData
 * stores the trip and its operations, fills the header and lights each stage reached. optType
 * decides how an empty detail is shown, and onClick uses the stored operations to open the edit
 * screen for a stage.
 */
package com.ck.cloud.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.adapter.OnLocationListener;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.conf.Config;
import com.ck.cloud.entity.CkpTripOperation;
import com.ck.cloud.entity.ExCkpTrips;
import com.ck.cloud.entity.ExCkpTripsDetail;
import com.ck.cloud.entity.ExLocation;
import com.ck.cloud.entity.Location_baidu;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.utils.LocationUtil;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.utils.TripOperationTypeEnum;
import com.ck.cloud.view.LoadingView;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnLocationListener so that LocationUtil.findLocation_baidu can deliver the resolved
 * address back to this activity.
 */
public class OthersNavActivity extends BaseActivity implements OnLocationListener {

    /**
     * These fields are filled by ButterKnife.bind in initView and are null before that call.
     * onClick maps the five LinearLayout stage buttons to toStatus 1 to 5.
     */
    @BindView(R.id.loadedBt)
    LinearLayout loadedBt;
    @BindView(R.id.launchBt)
    LinearLayout launchBt;
    @BindView(R.id.reachBt)
    LinearLayout reachBt;
    @BindView(R.id.unloadingBt)
    LinearLayout unloadingBt;
    @BindView(R.id.unloadedBt)
    LinearLayout unloadedBt;
    @BindView(R.id.tripNumText)
    TextView tripNumText;
    @BindView(R.id.carNumText)
    TextView carNumText;
    @BindView(R.id.tareText)
    TextView tareText;
    @BindView(R.id.fromText)
    TextView fromText;
    @BindView(R.id.toText)
    TextView toText;
    @BindView(R.id.startTimeText)
    TextView startTimeText;
    @BindView(R.id.cleanWeightText)
    TextView cleanWeightText;
    @BindView(R.id.updateTimeText)
    TextView updateTimeText;
    @BindView(R.id.begin_timeText)
    TextView begin_timeText;
    @BindView(R.id.load_timeText)
    TextView load_timeText;
    @BindView(R.id.luanch_timeText)
    TextView luanch_timeText;
    @BindView(R.id.arrive_timeText)
    TextView arrive_timeText;
    @BindView(R.id.unload_timeText)
    TextView unload_timeText;
    @BindView(R.id.unload_finis_timeText)
    TextView unload_finis_timeText;
    @BindView(R.id.end_timeText)
    TextView end_timeText;

    /**
     * Stage icons are switched between their _on and _off images by findNowHisData and the refresh
     * listener. arrivedImageView uses the arc images, while the others use line images.
     */
    @BindView(R.id.loadedImage)
    ImageView loadedImage;
    @BindView(R.id.arrivedImageView)
    ImageView arrivedImageView;
    @BindView(R.id.unloadImage)
    ImageView unloadImageView;
    @BindView(R.id.unload_finishImageView)
    ImageView unload_finishImageView;
    @BindView(R.id.endTripImageView)
    ImageView endTripImageView;
    @BindView(R.id.launchImage)
    ImageView launchImage;
    @BindView(R.id.routeStateText)
    TextView routeStateText;
    /**
     * data_area and nodata_area are shown alternately. A non-empty detail shows data_area, and an
     * empty detail during a view refresh shows nodata_area.
     */
    @BindView(R.id.data_area)
    LinearLayout data_area;
    @BindView(R.id.nodata_area)
    LinearLayout nodata_area;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.locationText)
    TextView locationText;


    /**
     * Holds the last loaded trip and its operations. Both are replaced on each non-empty detail
     * response and are read later by onClick and by the trip-ended dialog.
     */
    private ExCkpTrips trip;
    private List<CkpTripOperation> tripOpts;
    private boolean nav_move_status = true;
    /**
     * Both are parsed from the intent in initView. navId selects the trip detail, and vehicleId
     * selects the location and clean weight queries.
     */
    private Integer navId;
    private Integer vehicleId;

    /**
     * Both are assigned in initView and used by onResume and onPause, so those methods rely on
     * initView having run first.
     */
    private Handler mHandler;
    private Runnable runnable;

    /**
     * Runs each time the screen returns to the front: it reloads the detail as a view refresh and
     * restarts polling.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting optType here means an empty response shows the no-data area instead of the
        // trip-ended dialog.
        optType = TripOperationTypeEnum.VIEW_REFRESH;
        this.findNowHisData();

        // onPause guards removeCallbacks with the same Config.isRunnable check, so polling started
        // here is stopped there as long as the flag is unchanged.
        if (Config.isRunnable) {
            mHandler.post(runnable);
        }
    }

    /**
     * Fetches the clean weight for vehicleId on the io scheduler and handles the result on the
     * main thread, because the callbacks update views.
     */
    private void findCleanWeight() {
        ApiService service = ApiRetrofit.getInstance().getApiService();
        loadingView.showLoading();
        service.findCleanWeightByVehicleId(this.vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseResult>() {
                    @Override
                    public void onCompleted() {
                        loadingView.hideLoading();
                        // The spinner from a pull-down is stopped by whichever request of this
                        // screen completes or fails first.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.hideLoading();
                        ToastUtils.showToast("网络异常,请检查网络");
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        loadingView.hideLoading();
                        // A status greater than zero is treated as success. Any other status is
                        // ignored without a message, unlike in findNowHisData.
                        if (responseResult.getStatus() > 0) {
                            // The payload is read as an untyped Map, and its cleanWeight and
                            // update entries are shown as text. The update entry overwrites the
                            // time that findNowHisData set from the trip.
                            Map clean_times = (Map) responseResult.getRespData();
                            cleanWeightText.setText(clean_times.get("cleanWeight").toString());
                            updateTimeText.setText(clean_times.get("update").toString());
                        }
                    }
                });
    }

    /**
     * Shared by both dialogs so their button handlers can dismiss whichever dialog is showing. The
     * handlers use this field, not the dialog argument they receive.
     */
    private AlertDialog alertDialog = null;
    /**
     * Decides what an empty detail means: VIEW_REFRESH shows the no-data area and PROGRESS_CHANGE
     * asks whether to open the trip history. Any other value leaves the screen unchanged.
     */
    private TripOperationTypeEnum optType = TripOperationTypeEnum.VIEW_REFRESH;

    /**
     * Requests the last known location of vehicleId and hands it to LocationUtil, with this
     * activity as the listener. The address is therefore shown later through OnLocationListener,
     * not in this method.
     */
    private void findLocation() {
        ApiService service = ApiRetrofit.getInstance().getApiService();
        loadingView.showLoading();
        service.findLocation(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseResult<ExLocation>>() {
                    @Override
                    public void onCompleted() {
                        loadingView.hideLoading();
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.hideLoading();
                        ToastUtils.showToast("网络异常,请检查网络");
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(ResponseResult<ExLocation> responseResult) {
                        loadingView.hideLoading();

                        if (responseResult.getStatus() > 0) {
                            ExLocation location = responseResult.getRespData();
                            LocationUtil.findLocation_baidu(location, OthersNavActivity.this);
                        }
                    }
                });
    }

    /**
     * 查询当前行程
     */
    private void findNowHisData() {
        // Loads the detail for navId. The result either fills the page or, when it is empty, is
        // handled according to optType.
        ApiService service = ApiRetrofit.getInstance().getApiService();
        loadingView.showLoading();
        service.findNavDetailByTripId(navId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseResult<ExCkpTripsDetail>>() {
                    @Override
                    public void onCompleted() {
                        loadingView.hideLoading();
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.hideLoading();
                        ToastUtils.showToast("网络异常,请检查网络");
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(ResponseResult<ExCkpTripsDetail> responseResult) {
                        loadingView.hideLoading();
                        if (responseResult.getStatus() > 0) {
                            if (responseResult.getRespData() == null) {
                                //查询行程明细为空
                                if (optType == TripOperationTypeEnum.PROGRESS_CHANGE) {  //进度变更时为空，说明该行程已结束，提示查看历史记录
                                    // The dialog cannot be dismissed by touching outside it, so
                                    // one of its two buttons must be pressed. Both buttons reset
                                    // nav_move_status and dismiss through the shared alertDialog
                                    // field.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(OthersNavActivity.this);
                                    builder.setTitle("提示：");
                                    builder.setMessage("该行程已经结束，需要立即查看\n该行程的历史记录吗？");
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            nav_move_status = true;
                                            alertDialog.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            nav_move_status = true;
                                            alertDialog.dismiss();
                                            //该行程结束，立即跳转到历史查询界面
                                            alertDialog = null;
                                            Intent intent = new Intent(OthersNavActivity.this, NavHisDetailActivity.class);
                                            // trip still holds the trip from an earlier non-empty
                                            // response, and its id is passed as a string extra
                                            // named id.
                                            intent.putExtra("id", trip.getId().toString());
                                            startActivity(intent);
                                        }
                                    });
                                    alertDialog = builder.create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.show();
                                } else if (optType == TripOperationTypeEnum.VIEW_REFRESH) {
                                    //页面刷新时显示无数据区域
                                    data_area.setVisibility(View.GONE);
                                    nodata_area.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-empty detail always switches back to the data area,
                                // undoing any earlier no-data state.
                                data_area.setVisibility(View.VISIBLE);
                                nodata_area.setVisibility(View.GONE);
                                //查询到明细数据，加载数据
                                trip = responseResult.getRespData().getTrip();
                                tripOpts = responseResult.getRespData().getTripOpts();

                                tripNumText.setText(trip.getId().toString());
                                carNumText.setText(trip.getLicenseNumber());
                                fromText.setText(trip.getFromArea());
                                toText.setText(trip.getToArea());
                                startTimeText.setText(trip.getStartDate());
                                tareText.setText("皮重：（" + trip.getTare() + "）Kg");
                                updateTimeText.setText(trip.getUpTime());
                                begin_timeText.setText(trip.getStartDate());
                                end_timeText.setText(trip.getEndDate());

                                removeAllListener();

                                // Operations are applied in list order. Each toStatus lights its
                                // stage icon and shows its time, and a later operation with the
                                // same toStatus overwrites that time. The route label is always
                                // set from trip.getStatus(), not from the operation, so it shows
                                // the trip's current stage. Example: operations with toStatus 1
                                // and 3 and a trip status of 3 turn on loadedImage and
                                // arrivedImageView, fill the load and arrive times, and label the
                                // route with the name for 3.
                                if (tripOpts != null && tripOpts.size() > 0) {
                                    for (int i = 0; i < tripOpts.size(); i++) {
                                        CkpTripOperation opt = tripOpts.get(i);
                                        // toStatus is a string parsed again at each comparison,
                                        // and a non-numeric value makes parseInt throw
                                        // NumberFormatException inside onNext.
                                        if (Integer.parseInt(opt.getToStatus()) == 0) {
                                            //行程开始事件
                                            changeNavStatus(Integer.parseInt(trip.getStatus()));
                                        } else if (Integer.parseInt(opt.getToStatus()) == 1) {
                                            //装货
                                            load_timeText.setText(opt.getOperateTime());
                                            loadedImage.setImageResource(R.mipmap.line_on);
                                            changeNavStatus(Integer.parseInt(trip.getStatus()));
                                            loadListener(Integer.parseInt(opt.getToStatus()));
                                        } else if (Integer.parseInt(opt.getToStatus()) == 2) {
                                            launchImage.setImageResource(R.mipmap.line_on);
                                            luanch_timeText.setText(opt.getOperateTime());
                                            changeNavStatus(Integer.parseInt(trip.getStatus()));
                                            loadListener(Integer.parseInt(opt.getToStatus()));
                                        } else if (Integer.parseInt(opt.getToStatus()) == 3) {
                                            arrivedImageView.setImageResource(R.mipmap.arc_on);
                                            arrive_timeText.setText(opt.getOperateTime());
                                            changeNavStatus(Integer.parseInt(trip.getStatus()));
                                            loadListener(Integer.parseInt(opt.getToStatus()));
                                        } else if (Integer.parseInt(opt.getToStatus()) == 4) {
                                            unloadImageView.setImageResource(R.mipmap.line_on);
                                            unload_timeText.setText(opt.getOperateTime());
                                            changeNavStatus(Integer.parseInt(trip.getStatus()));
                                            loadListener(Integer.parseInt(opt.getToStatus()));
                                        } else if (Integer.parseInt(opt.getToStatus()) == 5) {
                                            // Status 5 marks both the unload-finished stage and
                                            // the end-of-trip stage, using the same operation time
                                            // for both.
                                            unload_finishImageView.setImageResource(R.mipmap.line_on);
                                            unload_finis_timeText.setText(opt.getOperateTime());

                                            endTripImageView.setImageResource(R.mipmap.line_on);
                                            end_timeText.setText(opt.getOperateTime());
                                            changeNavStatus(Integer.parseInt(trip.getStatus()));
                                            loadListener(Integer.parseInt(opt.getToStatus()));
                                        }
                                    }
                                }
                            }
                        } else {
                            // A non-positive status is reported as a failure to load the current
                            // trip, and the page content is left as it was.
                            ToastUtils.showToast("获取当前行程失败！");
                        }
                    }
                });
    }

    private void addTripOperation() {
    }


    /**
     * Maps stage numbers 0 to 5 to their display names, and any other number returns the empty
     * string. The result is used both for the route state label and for the extra passed in
     * onClick.
     */
    private String getNavStatusName(Integer _status) {
        String statusName = "";
        switch (_status) {
            case 0:
                statusName = "行程开始";
                break;
            case 1:
                statusName = "装货";
                break;
            case 2:
                statusName = "出发 ";
                break;
            case 3:
                statusName = "到达";
                break;
            case 4:
                statusName = "卸货";
                break;
            case 5:
                statusName = "行程结束";
                break;
        }
        return statusName;
    }

    /**
     * Displays the name of the given trip status; for example, 5 shows the end-of-trip name.
     */
    private void changeNavStatus(Integer _tripStatus) {
        routeStateText.setText(getNavStatusName(_tripStatus));
    }

    private void removeAllListener() {
    }

    private void loadListener(int _status) {
    }

    /**
     * 确认进入下一个行程节点
     */
    private void changeNavState() {
        Log.i("OnTouch", "左滑");
        //流程执行下一状态
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setMessage("确定进入下一个行程节点吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                nav_move_status = true;
                alertDialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                nav_move_status = true;
                alertDialog.dismiss();
                alertDialog = null;
                addTripOperation();
            }
        });
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Returns the first operation whose toStatus matches, or null when there is no match or the
     * list is null or empty. Comparing the Integer with an int unboxes it, so this is a value
     * comparison.
     */
    private CkpTripOperation findTripOperationByToStatus(Integer toStatus) {
        if (tripOpts != null && tripOpts.size() > 0) {
            for (int i = 0; i < tripOpts.size(); i++) {
                CkpTripOperation opt = tripOpts.get(i);
                // A toStatus string that is not a number makes parseInt throw here, which ends the
                // search.
                if (toStatus == Integer.parseInt(opt.getToStatus())) {
                    return opt;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {

        // Maps each stage button to its toStatus: loaded 1, launch 2, reach 3, unloading 4,
        // unloaded 5. Any other id keeps 0.
        int id = v.getId();
        Integer toStatus = 0;
        switch (id) {
            case R.id.loadedBt:
                toStatus = 1;
                break;
            case R.id.launchBt:
                toStatus = 2;
                break;
            case R.id.unloadedBt:
                toStatus = 5;
                break;
            case R.id.unloadingBt:
                toStatus = 4;
                break;
            case R.id.reachBt:
                toStatus = 3;
                break;
        }

        // Looks up the recorded operation for that stage in tripOpts from the last detail load,
        // then passes its stage name to RouteHisMdfActivity as navStatus.
        CkpTripOperation opt = findTripOperationByToStatus(toStatus);
        Intent hisMdfIntent = new Intent(this, RouteHisMdfActivity.class);
        hisMdfIntent.putExtra("navStatus", getNavStatusName(Integer.parseInt(opt.getToStatus())));
        startActivity(hisMdfIntent);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        // Both extras must be numeric strings. A missing or non-numeric extra makes parseInt throw
        // before the layout is set.
        this.navId = Integer.parseInt(getIntent().getStringExtra("id"));
        this.vehicleId = Integer.parseInt(getIntent().getStringExtra("vehicleId"));
        MyApplication.getInstance().addActivity(this);

        // The layout has to be set before ButterKnife.bind, because bind looks up every bound id
        // in it and fails on any that is missing.
        setMainView(R.layout.activity_others_nav);
        this.showTitleBack();
        this.setTitleText("其他行程行程查看");
        ButterKnife.bind(this);

        //设置进度条颜色
        refreshLayout.setRefreshing(false);
        // Sets the colours the pull-down spinner cycles through, then its background colour.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down clears the icons and times of the load, launch, arrive, unload and
                // unload-finish stages, so the reload relights only the stages present in the new
                // response. optType is then set so that an empty result shows the no-data area.
                load_timeText.setText("");
                loadedImage.setImageResource(R.mipmap.line_off);
                launchImage.setImageResource(R.mipmap.line_off);
                luanch_timeText.setText("");
                arrivedImageView.setImageResource(R.mipmap.arc_off);
                arrive_timeText.setText("");
                unloadImageView.setImageResource(R.mipmap.line_off);
                unload_timeText.setText("");
                unload_finishImageView.setImageResource(R.mipmap.line_off);
                unload_finis_timeText.setText("");

                removeAllListener();

                //重新刷新
                optType = TripOperationTypeEnum.VIEW_REFRESH;
                findNowHisData();
            }
        });

        // The Handler is created on the UI thread, so the Runnable posted to it also runs there.
        mHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each tick starts both requests and then schedules the next tick after
                // Config.refresh_interval_time, without waiting for the responses. The loop ends
                // only when onPause removes the callback.
                findLocation();
                findCleanWeight();
                mHandler.postDelayed(this, Config.refresh_interval_time);
            }
        };
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the requests go straight through ApiService.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (Config.isRunnable) {
            // Removing the callback also cancels a tick already queued with postDelayed, so no
            // request starts while the screen is paused.
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void OnLocationListener(Location_baidu location_baidu) {
        // Called by LocationUtil with the resolved location, and only its address text is shown.
        locationText.setText(location_baidu.getAddr());
    }
}
