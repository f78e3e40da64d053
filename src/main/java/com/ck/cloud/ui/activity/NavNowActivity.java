/*
 * Shows the logged-in user's current trip and lets the user move it through statuses 0 to 5,
 * submit a weight and open an edit screen per step. It also polls the vehicle's location and net
 * weight. initView reads vehicleId, binds the views and wires the listeners. onResume reloads the
 * trip through findNowHisData and, when Config.isRunnable is set, starts a self-reposting runnable
 * that onPause removes. findNowHisData stores trip and tripOpts, lights each recorded step and
 * enables clicks only on those steps, which onClick relies on. A rightward drag on nav_map asks
 * for confirmation, then calls addTripOperation, which reloads on success.
 */
package com.ck.cloud.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.ck.cloud.entity.CkpTripWeights;
import com.ck.cloud.entity.ExCkpTrips;
import com.ck.cloud.entity.ExLocation;
import com.ck.cloud.entity.Location_baidu;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.http.RestResult;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.LocationUtil;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.utils.TripOperationTypeEnum;
import com.ck.cloud.view.LoadingView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity itself is the click listener of the five step views, through onClick. It also
 * receives resolved locations through OnLocationListener.
 */
public class NavNowActivity extends BaseActivity implements OnLocationListener {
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
    @BindView(R.id.area5)
    LinearLayout nav_map;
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
    @BindView(R.id.weightEditLayout)
    LinearLayout weightEditLayout;
    @BindView(R.id.weightEdit)
    EditText weightEdit;
    @BindView(R.id.routeStateText)
    TextView routeStateText;
    @BindView(R.id.submitWeight)
    Button submitWeightBt;
    @BindView(R.id.data_area)
    LinearLayout data_area;
    @BindView(R.id.nodata_area)
    LinearLayout nodata_area;
    @BindView(R.id.locationText)
    TextView locationText;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Trip from the last successful findNowHisData; null until then. It is read by
     * addTripOperation, onClick and submit_weight.
     */
    private ExCkpTrips trip;
    /**
     * Operations of that trip, rebuilt on each load. The list is empty when the response carries
     * none.
     */
    private List<CkpTripOperation> tripOpts;

    /**
     * Guard for the drag gesture. It is false while the confirmation dialog is open, so repeated
     * move events open only one dialog. Every way of closing the dialog sets it back to true.
     */
    private boolean nav_move_status = true;
    /**
     * Dialog currently showing, or null. The dialog's own handlers dismiss and clear it through
     * this field.
     */
    private AlertDialog alertDialog = null;
    /**
     * Parsed once in initView and sent with the location and net-weight requests.
     */
    private Integer vehicleId;
    /**
     * Set to VIEW_REFRESH before lifecycle and pull-to-refresh reloads, and to PROGRESS_CHANGE
     * before the reload that follows a status advance.
     */
    private TripOperationTypeEnum optType = TripOperationTypeEnum.VIEW_REFRESH;

    // 定时同步数据
    private Handler mHandler;
    /**
     * Created in initView. Posting it in onResume and removing it in onPause are both gated by
     * Config.isRunnable.
     */
    private Runnable runnable;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // The extra must be a numeric string; a missing or non-numeric value makes parseInt throw
        // here.
        vehicleId = Integer.parseInt(getIntent().getStringExtra("vehicleId"));

        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_nav_now);
        showTitleBack();
        setTitleText("当前行程");
        // Binding must come after setMainView, because it looks the views up in that layout. Every
        // later use of a bound field depends on this order.
        ButterKnife.bind(this);
        refreshLayout.setRefreshing(false);
        // 设置下拉进度条的颜色变化，最多可以设置4种颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        // 设置下拉进度的背景颜色，默认是白色的
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);

        // 设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // Switches the step images back to off and clears their times before reloading, so
            // steps whose operations are gone no longer look done. The reload relights the steps
            // still present. The end-trip image and the begin and end times are not reset here.
            @Override
            public void onRefresh() {
                // 更新界面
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

                // The weight panel is shown and all step clicks are removed until the reload's
                // changeNavStatus and loadListener set them again.
                weightEditLayout.setVisibility(View.VISIBLE);
                removeAllListener();
                optType = TripOperationTypeEnum.VIEW_REFRESH;
                findNowHisData();
            }
        });

        nav_map.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // offset is fixed at 0, so the trigger is x above 650 pixels in the view's own
                // coordinates. For example, a move to x = 700 opens the dialog, while x = 600 only
                // logs.
                float offset = 0f;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        Log.i("OnTouch", "ACTION_MOVE" + "移动");
                        Log.i("OnTouch", "ACTION_CANCEL" + "手势取消");
                        Log.i("OnTouch", "" + event.getX());
                        Log.i("OnTouch", "" + event.getY());
                        float x = event.getX();
                        if (650f + offset < x) {
                            Log.i("OnTouch", "右滑");
                            // Only the first qualifying move event opens the dialog. Later moves
                            // are ignored until a dialog handler resets the flag.
                            if (nav_move_status) {
                                nav_move_status = false;
                                changeNavState();
                            }
                        } else {
                            Log.i("OnTouch", "左滑");
                        }
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event, including ACTION_DOWN, so the view keeps
                // receiving the move events of the same gesture.
                return true;
            }
        });

        submitWeightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit_weight();
            }
        });

        // Handler() takes the looper of the thread that runs initView, and the runnable runs on
        // that thread.
        mHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Each tick starts two independent requests. Their responses may arrive in either
                // order, and both toggle the same loadingView.
                findLocation();
                findCleanWeight();
                // Re-posting from inside run makes it repeat every Config.refresh_interval_time
                // milliseconds until removeCallbacks runs in onPause.
                mHandler.postDelayed(this, Config.refresh_interval_time);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the trip is read again after returning from the edit screen
        // that onClick opens.
        optType = TripOperationTypeEnum.VIEW_REFRESH;
        findNowHisData();
        // Posted with no delay, so the first poll runs at once rather than after one interval.
        if (Config.isRunnable)
            mHandler.post(runnable);
    }

    //查询净重
    private void findCleanWeight() {
        ApiService apiService = ApiRetrofit.getInstance().getApiService();
        loadingView.showLoading();
        apiService.findCleanWeightByVehicleId(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseResult>() {
                    @Override
                    public void onCompleted() {
                        loadingView.hideLoading();
                        // Any of these requests that finishes stops the pull-to-refresh spinner,
                        // so a poll completing first can stop it before the trip reload ends.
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
                        // A status above zero counts as success. respData is read as a map, and
                        // its cleanWeight and update entries must both be present, since toString
                        // on a missing entry throws. updateTimeText is also set by findNowHisData
                        // from the trip, so whichever response lands last decides what it shows.
                        if (responseResult.getStatus() > 0) {
                            Map map = (Map) responseResult.getRespData();
                            cleanWeightText.setText(map.get("cleanWeight").toString());
                            updateTimeText.setText(map.get("update").toString());
                        }
                    }
                });
    }


    //根据ID查询最新坐标位置
    private void findLocation() {
        ApiService apiService = ApiRetrofit.getInstance().getApiService();
        loadingView.showLoading();
        apiService.findLocation(vehicleId)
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
                            // The activity is passed as the listener. The address comes back
                            // through OnLocationListener at the end of this class, which updates
                            // locationText.
                            LocationUtil.findLocation_baidu(location, NavNowActivity.this);
                        }
                    }
                });
    }

    private void findNowHisData() {
        loadingView.showLoading();
        ApiService apiService = ApiRetrofit.getInstance().getApiService();
        // The current trip is looked up by the logged-in user's id, not by vehicleId.
        Integer userId = Constants.getUserHashMap().getId();
        loadingView.showLoading();
        apiService.findCurrentTripByUserid(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RestResult>() {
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
                    public void onNext(RestResult responseResult) {
                        loadingView.hideLoading();
                        if (responseResult.isSuccess()) {
                            // The untyped result arrives as Gson's LinkedTreeMap. A null result
                            // means there is no current trip: only the no-data area is shown, and
                            // trip and tripOpts from any earlier load stay as they were.
                            LinkedTreeMap resultMap = (LinkedTreeMap) responseResult.getResult();
                            if (resultMap == null) {
                                data_area.setVisibility(View.GONE);
                                nodata_area.setVisibility(View.VISIBLE);
                            } else {
                                data_area.setVisibility(View.VISIBLE);
                                nodata_area.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                // Writing the map back to JSON and reading it as ExCkpTrips reuses
                                // Gson's field mapping instead of reading each key by hand.
                                trip = gson.fromJson(gson.toJson(resultMap), ExCkpTrips.class);
                                // Gson stores untyped JSON numbers as Double, so a tripId of 57
                                // arrives as 57.0. Parsing its text and taking intValue gives 57,
                                // which becomes the id that every later request uses.
                                Double tripId_d = Double.parseDouble(resultMap.get("tripId").toString());
                                trip.setId(tripId_d.intValue());
                                tripOpts = new ArrayList<CkpTripOperation>();
                                // Operations sit under the CkpTripOperation key as a list of maps,
                                // and each one is converted the same way. A missing key leaves
                                // tripOpts empty.
                                List _tripOpts = (List) resultMap.get("CkpTripOperation");
                                if (_tripOpts != null) {
                                    for (int i = 0; i < _tripOpts.size(); i++) {
                                        tripOpts.add(gson.fromJson(gson.toJson(_tripOpts.get(i)), CkpTripOperation.class));
                                    }
                                }

                                tripNumText.setText(trip.getId().toString());
                                carNumText.setText(trip.getLicenseNumber());
                                fromText.setText(trip.getFromArea());
                                toText.setText(trip.getToArea());
                                startTimeText.setText(trip.getStartDate());
                                tareText.setText("皮重：（" + trip.getTare() + "）Kg");
                                updateTimeText.setText(trip.getUpTime());
                                begin_timeText.setText(trip.getStartDate());
                                end_timeText.setText(trip.getEndDate());

                                // Clears listeners from the previous load, so only steps with an
                                // operation in this response become clickable.
                                removeAllListener();
                                for (int i = 0; i < tripOpts.size(); i++) {
                                    CkpTripOperation opt = tripOpts.get(i);
                                    // toStatus must be a numeric string. A value outside 1 to 5
                                    // lights no step, and loadListener ignores it as well.
                                    int toStatus = Integer.parseInt(opt.getToStatus());
                                    if (toStatus == 1) {
                                        load_timeText.setText(opt.getOperateTime());
                                        loadedImage.setImageResource(R.mipmap.line_on);
                                    } else if (toStatus == 2) {
                                        launchImage.setImageResource(R.mipmap.line_on);
                                        luanch_timeText.setText(opt.getOperateTime());
                                    } else if (toStatus == 3) {
                                        arrivedImageView.setImageResource(R.mipmap.arc_on);
                                        arrive_timeText.setText(opt.getOperateTime());
                                    } else if (toStatus == 4) {
                                        unloadImageView.setImageResource(R.mipmap.line_on);
                                        unload_timeText.setText(opt.getOperateTime());
                                    } else if (toStatus == 5) {
                                        unload_finishImageView.setImageResource(R.mipmap.line_on);
                                        unload_finis_timeText.setText(opt.getOperateTime());
                                        // Status 5 also marks the end of the trip, so its time
                                        // overwrites the end date written above.
                                        endTripImageView.setImageResource(R.mipmap.line_on);
                                        end_timeText.setText(opt.getOperateTime());
                                    }
                                    // Runs once per operation, each time with the same trip
                                    // status. When there are no operations it never runs, and the
                                    // status label and weight panel keep their previous state.
                                    changeNavStatus(Integer.parseInt(trip.getStatus()));
                                    // Enables clicks only for a status that has an operation,
                                    // which lets onClick find a matching operation for any enabled
                                    // step.
                                    loadListener(toStatus);
                                }
                            }
                        } else {
                            ToastUtils.showToast("获取当前行程失败！");
                        }
                    }
                });
    }

    //行程进入下一个节点,成功后重新加载
    private void addTripOperation() {
        // The next status is the current trip status plus one, e.g. "2" becomes "3". trip must
        // already be loaded, and its status must be numeric.
        String status = String.valueOf(Integer.parseInt(trip.getStatus()) + 1);
        loadingView.showLoading();
        ApiService apiService = ApiRetrofit.getInstance().getApiService();
        apiService.updateStatusOfTrip(trip.getId(), status, Constants.getUserHashMap().getId())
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
                    public void onNext(RestResult result) {
                        loadingView.hideLoading();
                        if (result.isSuccess()) {
                            ToastUtils.showToast("行程节点添加成功！");
                            // Marks the reload that follows as a progress change rather than a
                            // plain refresh.
                            optType = TripOperationTypeEnum.PROGRESS_CHANGE;
                            findNowHisData();
                        } else {
                            ToastUtils.showToast("行程节点添加失败！");
                        }
                    }
                });
    }

    /**
     * Maps statuses 0 to 5 to their labels; any other value gives an empty string. A null argument
     * throws when the switch unboxes it.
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

    private void changeNavStatus(Integer _tripStatus) {
        // Statuses 0, 1 and 2 keep the weight panel visible; from status 3 on it is hidden.
        if (_tripStatus > 2) {
            weightEditLayout.setVisibility(View.GONE);
        } else {
            weightEditLayout.setVisibility(View.VISIBLE);
        }
        routeStateText.setText(getNavStatusName(_tripStatus));
    }

    private void removeAllListener() {
        loadedBt.setOnClickListener(null);
        launchBt.setOnClickListener(null);
        reachBt.setOnClickListener(null);
        unloadingBt.setOnClickListener(null);
        unloadedBt.setOnClickListener(null);
    }

    /**
     * Maps a status to its step view: 1 is loadedBt, 2 launchBt, 3 reachBt, 4 unloadingBt and 5
     * unloadedBt. onClick maps the ids back to statuses the same way.
     */
    private void loadListener(int _status) {
        if (_status == 1) {
            loadedBt.setOnClickListener(this);
        } else if (_status == 2) {
            launchBt.setOnClickListener(this);
        } else if (_status == 3) {
            reachBt.setOnClickListener(this);
        } else if (_status == 4) {
            unloadingBt.setOnClickListener(this);
        } else if (_status == 5) {
            unloadedBt.setOnClickListener(this);
        }
    }

    private void backActivity() {
        finish();
    }

    /**
     * Outside touches do not close this dialog. Both buttons and the back key reset nav_move_status
     * and clear alertDialog. Only the positive button goes on to addTripOperation.
     */
    private void changeNavState() {
        Log.i("OnTouch", "左滑");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setMessage("确定进入下一个行程节点吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                nav_move_status = true;
                alertDialog.dismiss();
                alertDialog = null;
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
        // Stored before show, because the button handlers dismiss and clear the dialog through
        // this field.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                nav_move_status = true;
                alertDialog = null;
            }
        });
        alertDialog.show();
    }

    /**
     * Returns the first operation whose toStatus matches, or null when the list is null, empty or
     * has no match. Each toStatus must parse as an int.
     */
    private CkpTripOperation findTripOperationByToStatus(Integer toStatus) {
        if (tripOpts != null && tripOpts.size() > 0) {
            for (int i = 0; i < tripOpts.size(); i++) {
                CkpTripOperation operation = tripOpts.get(i);
                // toStatus is unboxed here, so values are compared rather than Integer references.
                if (toStatus == Integer.parseInt(operation.getToStatus())) {
                    return operation;
                }
            }
        }
        return null;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, which no step view uses; only the five step ids below set a real status.
        Integer toStatus = 0;
        switch (v.getId()) {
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
            default:

                break;
        }
        CkpTripOperation tripOpt = findTripOperationByToStatus(toStatus);
        Intent hisMdfIntent = new Intent(NavNowActivity.this, RouteHisMdfActivity.class);
        // A matching operation for the target status must exist in tripOpts. The edit screen gets
        // the ids of that operation and of the trip, that status's label and the raw weight text.
        hisMdfIntent.putExtra("tripOptId", tripOpt.getId().toString());
        hisMdfIntent.putExtra("tripId", trip.getId().toString());
        hisMdfIntent.putExtra("navStatus", getNavStatusName(Integer.parseInt(tripOpt.getToStatus())));
        hisMdfIntent.putExtra("weight", weightEdit.getText().toString());
        startActivity(hisMdfIntent);
    }

    //提交过磅重量,成功后重新加载
    private void submit_weight() {
        // Blank or whitespace-only input is rejected with a toast. Other text must parse as a
        // decimal: " 1520.5 " becomes 1520.5, while text such as "1520kg" makes BigDecimal throw.
        String weightStr = weightEdit.getText().toString();
        if (weightStr == null || weightStr.trim().length() == 0) {
            ToastUtils.showToast("请填写过磅重量");
        } else {
            CkpTripWeights weight = new CkpTripWeights();
            // trip must already be loaded. Its id and the current user's id go into the record,
            // and isDelete is fixed at 0.
            weight.setTripId(trip.getId());
            weight.setOperatorId(Constants.getUserHashMap().getId());
            weight.setWeight(new BigDecimal(weightStr.trim()));
            weight.setIsDelete(0);
            String weightJson = new Gson().toJson(weight);
            // The record is sent as a JSON request body built from its Gson form.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), weightJson);
            loadingView.showLoading();
            ApiService apiService = ApiRetrofit.getInstance().getApiService();
            apiService.submitTripWeight(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RestResult>() {
                        @Override
                        public void onCompleted() {
                            loadingView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure clears the entered weight, while a failure
                            // reported in onNext keeps it.
                            weightEdit.setText("");
                            loadingView.hideLoading();
                            ToastUtils.showToast("网络异常,请检查网络");
                        }

                        @Override
                        public void onNext(RestResult result) {
                            loadingView.hideLoading();
                            if (result.isSuccess()) {
                                weightEdit.setText("");
                                ToastUtils.showToast("提交过磅重量成功！");
                                // This reload leaves optType at whatever value it had before.
                                findNowHisData();
                            } else {
                                ToastUtils.showToast("提交过磅重量失败！");
                            }
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the screen is paused, pairing with the post in onResume under the
        // same flag.
        if (Config.isRunnable)
            mHandler.removeCallbacks(runnable);
    }

    @Override
    public void OnLocationListener(Location_baidu location_baidu) {
        // Receives the location passed to this listener; findLocation registers the activity as
        // that listener. Only the address text is shown.
        locationText.setText(location_baidu.getAddr());
    }
}
