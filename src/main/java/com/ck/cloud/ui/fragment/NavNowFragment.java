/*
 * Shows the user's current trip as a row of step indicators with their times, a list of weighing
 * records and an editor for submitting a new weight. findNowHisData fetches the trip from the API,
 * fills trip, tripOpts and tripWeights and redraws; it runs on resume, on swipe-to-refresh, from
 * reloadData, from runnable and after each successful write. Tapping a step button either opens
 * RouteHisMdfActivity for a step already reached or, for the next step only, asks for confirmation
 * and calls setpNextTripRoute, which raises the status by one and reloads. submit_weight posts the
 * typed weight as JSON and reloads on success. The step buttons have no listener from the start of
 * a fetch until a response with an unfinished trip arrives.
 */
package com.ck.cloud.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ck.cloud.R;
import com.ck.cloud.adapter.WeightAdapter;
import com.ck.cloud.base.BaseFragment;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.conf.Config;
import com.ck.cloud.entity.CkpTripOperation;
import com.ck.cloud.entity.CkpTripWeights;
import com.ck.cloud.entity.ExCkpTrips;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.RestResult;
import com.ck.cloud.ui.activity.MainActivity;
import com.ck.cloud.ui.activity.RouteHisMdfActivity;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.utils.TripOperationTypeEnum;
import com.ck.cloud.view.LoadingView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavNowFragment extends BaseFragment implements View.OnClickListener
{

    /**
     * Lists tripWeights through weightAdapter; its layout manager, divider and adapter are set in
     * initView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.submitWeight)
    Button submitWeightBt;
    @BindView(R.id.weightEditLayout)
    LinearLayout weightEditLayout;
    @BindView(R.id.weightEdit)
    EditText weightEdit;
    @BindView(R.id.loadedImage)
    ImageView loadedImage;
    @BindView(R.id.launchImage)
    ImageView launchImage;
    @BindView(R.id.arrivedImageView)
    ImageView arrivedImageView;
    @BindView(R.id.unloadImage)
    ImageView unloadImageView;
    @BindView(R.id.unload_finishImageView)
    ImageView unload_finishImageView;
    @BindView(R.id.endTripImageView)
    ImageView endTripImageView;
    /**
     * The five step buttons; onClick maps loadedBt, launchBt, reachBt, unloadingBt and unloadedBt
     * to target statuses 1, 2, 3, 4 and 5.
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
    @BindView(R.id.cleanWeightText)
    TextView cleanWeightText;
    @BindView(R.id.updateTimeText)
    TextView updateTimeText;
    /**
     * Time texts for each step; findNowHisData fills the start and end times from the trip and the
     * others from each operation's operate time.
     */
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
     * data_area, nodata_area and none_wifi are shown one at a time: trip data, no current or a
     * finished trip, or a failed request.
     */
    @BindView(R.id.data_area)
    LinearLayout data_area;
    @BindView(R.id.nodata_area)
    LinearLayout nodata_area;
    @BindView(R.id.none_wifi)
    LinearLayout none_wifi;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.tripScrollView)
    NestedScrollView tripScrollView;

    /**
     * Adapter over tripWeights, created once in initView with that list.
     */
    private WeightAdapter weightAdapter;
    /**
     * The trip last loaded; each fetch first replaces it with an empty ExCkpTrips, so until a
     * response arrives its status and id are those of an empty object.
     */
    private ExCkpTrips trip;
    /**
     * Operations of the current trip parsed from the response, each with a target status; onClick
     * searches them to find the record for a step already reached.
     */
    private List<CkpTripOperation> tripOpts;
    /**
     * Weighing records of the trip; the same list object is handed to weightAdapter, so it is
     * emptied and refilled in place rather than replaced.
     */
    private List<CkpTripWeights> tripWeights;
    private boolean nav_move_status = true;
    private Runnable runnable;
    private Handler mHandler;
    /**
     * The open step dialog, held so its button handlers can dismiss it.
     */
    private AlertDialog alertDialog = null;
    /**
     * Why the latest reload was started: VIEW_REFRESH for resume, swipe and reloadData,
     * PROGRESS_CHANGE after a status change.
     */
    private TripOperationTypeEnum optType = TripOperationTypeEnum.VIEW_REFRESH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The lists and trip are built before the adapter, since the adapter is given tripWeights
        // here.
        tripOpts = new ArrayList<CkpTripOperation>();
        tripWeights = new ArrayList<CkpTripWeights>();
        trip = new ExCkpTrips();

        weightAdapter = new WeightAdapter(getActivity(), tripWeights);
        // canScrollVertically always reports true, so the weights list keeps vertical scrolling
        // enabled.
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(weightAdapter);

        // The spinner starts off; findNowHisData's callbacks stop it again once a swipe has
        // started it.
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns the loading, departure, arrival and unloading indicators off and clears
                // their times before refetching, because findNowHisData only switches indicators
                // on for the steps it finds and would otherwise leave earlier states lit.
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
                weightEditLayout.setVisibility(View.VISIBLE);
                optType = TripOperationTypeEnum.VIEW_REFRESH;
                findNowHisData();
            }
        });

        submitWeightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit_weight();
            }
        });

        // Each run of runnable reloads the trip and then reposts itself after
        // Config.refresh_interval_time, so once posted to mHandler it keeps repeating until
        // removed.
        mHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                findNowHisData();
                mHandler.postDelayed(this, Config.refresh_interval_time);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, so changes made while it was in the background
        // show on return.
        optType = TripOperationTypeEnum.VIEW_REFRESH;
        findNowHisData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_nav_now;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request in this fragment goes straight to ApiService.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        // toStatus stays 0 for any view other than the five step buttons.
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

        }
        // Unloading (4) needs at least one weighing record; this check comes before the status
        // comparison, so it applies even when unloading was already reached.
        if (toStatus == 4 && (tripWeights == null || tripWeights.size() == 0)) {
            ToastUtils.showToast_top("在卸货前，请您添加至少一个“过磅重量”记录！", getActivity());
        } else if (toStatus <= Integer.valueOf(trip.getStatus())) {
            CkpTripOperation tripOpt = findTripOperationByToStatus(toStatus);
            Intent hisMdfIntent = new Intent(getActivity(), RouteHisMdfActivity.class);
            hisMdfIntent.putExtra("tripOptId", tripOpt.getId().toString());
            hisMdfIntent.putExtra("tripId", trip.getId().toString());
            hisMdfIntent.putExtra("navStatus", getNavStatusName(Integer.parseInt(tripOpt.getToStatus())));
            this.startActivity(hisMdfIntent);
        } else if (toStatus == Integer.valueOf(trip.getStatus()) + 1) {
            showDialog_toNextTripRoute();
        }
    }

    /**
     * Reloads the trip as a plain view refresh, the same as onResume without the lifecycle call.
     */
    public void reloadData() {
        optType = TripOperationTypeEnum.VIEW_REFRESH;
        findNowHisData();
    }

    /**
     * Returns the highest toStatus among the operations, or 0 for an empty list; for operations
     * with toStatus 1, 3 and 2 it returns 3.
     */
    private int findStatusOfTrip(List<CkpTripOperation> _tripOpts) {
        int status = 0;

        for (int i = 0; i < _tripOpts.size(); i++) {
            if (status < Integer.parseInt(_tripOpts.get(i).getToStatus())) {
                status = Integer.parseInt(_tripOpts.get(i).getToStatus());
            }
        }
        return status;
    }

    /**
     * Detaches the step buttons so no tap acts on half-loaded data, then empties trip, tripOpts
     * and tripWeights before requesting the user's current trip.
     */
    private void findNowHisData() {
        removeAllListener();
        trip = new ExCkpTrips();
        // removeAll given the list itself empties it while keeping the same list object.
        tripOpts.removeAll(tripOpts);
        tripWeights.removeAll(tripWeights);

        ApiService apiService = ApiRetrofit.getInstance()
                .getApiService();
        Integer userId = Constants.getUserHashMap().getId();
        // Every callback below hides the loading view again.
        loadingView.showLoading();
        apiService.findCurrentTripByUserid(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RestResult>() {
                    @Override
                    public void onCompleted() {
                        loadingView.hideLoading();
                        // Stops the spinner only when a swipe started it.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.hideLoading();
                        ToastUtils.showToast("网络异常,请检查网络");
                        // A failed request shows only the no-network area.
                        data_area.setVisibility(View.GONE);
                        nodata_area.setVisibility(View.GONE);
                        none_wifi.setVisibility(View.VISIBLE);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(RestResult result) {
                        loadingView.hideLoading();
                        if (result.isSuccess()) {
                            tripScrollView.scrollTo(0, 0);
                            // A null result means the user has no current trip; otherwise the
                            // result is the untyped JSON object.
                            LinkedTreeMap resultMap = (LinkedTreeMap) result.getResult();
                            if (resultMap == null) {
                                data_area.setVisibility(View.GONE);
                                none_wifi.setVisibility(View.GONE);
                                nodata_area.setVisibility(View.VISIBLE);
                                ((MainActivity) getActivity()).setTitleText_string("当前行程");
                            } else {
                                // Serializes the map back to JSON and parses it as ExCkpTrips,
                                // turning the untyped map into the typed trip.
                                Gson gson = new Gson();
                                String jsonString = gson.toJson(resultMap);
                                trip = gson.fromJson(jsonString, ExCkpTrips.class);
                                // Status 5 is the last step, so a finished trip is shown the same
                                // way as no trip at all.
                                if (Integer.parseInt(trip.getStatus()) == 5) {
                                    none_wifi.setVisibility(View.GONE);
                                    data_area.setVisibility(View.GONE);
                                    nodata_area.setVisibility(View.VISIBLE);

                                    ((MainActivity) getActivity()).setTitleText_string("当前行程");
                                } else {
                                    data_area.setVisibility(View.VISIBLE);
                                    none_wifi.setVisibility(View.GONE);
                                    nodata_area.setVisibility(View.GONE);

                                    if (trip != null) {
                                        // Step buttons get their listeners back only on this path,
                                        // for a trip that is not finished.
                                        loadListener();
                                    }

                                    // The id comes from the map's tripId key; Gson reads untyped
                                    // JSON numbers as Double, so 42 arrives as 42.0 and intValue
                                    // gives 42.
                                    Double tripId_d = Double.parseDouble(resultMap.get("tripId").toString());
                                    trip.setId(tripId_d.intValue());
                                    // With no clean weight yet a placeholder is shown and the
                                    // update time is left blank.
                                    if (trip.getCleanWeight() == null) {
                                        cleanWeightText.setText("暂无数据");
                                        updateTimeText.setText("");
                                    } else {
                                        cleanWeightText.setText(trip.getCleanWeight());
                                        updateTimeText.setText(trip.getUpTime());
                                    }

                                    begin_timeText.setText(trip.getStartDate());
                                    end_timeText.setText(trip.getEndDate());
                                    if (trip.getWeight() != null) {
                                        // Drops trailing zeros from the stored weight, without
                                        // exponent; for example, 12.500 is shown as 12.5 and 100
                                        // as 100.
                                        weightEdit.setText(trip.getWeight().stripTrailingZeros().toPlainString());
                                    }
                                    ((MainActivity) getActivity()).setTitleText_string(trip.getLicenseNumber());

                                    // Each entry is still an untyped map, so it goes through the
                                    // same JSON round trip to become a CkpTripOperation.
                                    List<CkpTripOperation> _tripOpts = (List<CkpTripOperation>) resultMap.get("CkpTripOperation");
                                    if (_tripOpts != null && _tripOpts.size() > 0) {
                                        for (int i = 0; i < _tripOpts.size(); i++) {
                                            String jsonString1 = gson.toJson(_tripOpts.get(i));
                                            CkpTripOperation tripOpt = gson.fromJson(jsonString1, CkpTripOperation.class);
                                            tripOpts.add(tripOpt);
                                        }
                                    }


                                    if (tripOpts != null && tripOpts.size() > 0) {
                                        for (int i = 0; i < tripOpts.size(); i++) {
                                            CkpTripOperation tripOpt = tripOpts.get(i);
                                            // Each operation lights the indicator of its target
                                            // status and shows its operate time; status 5 also
                                            // fills the trip-end indicator and time, and status 0
                                            // is skipped. The list order does not matter, since
                                            // each status sets only its own views.
                                            if (Integer.parseInt(tripOpt.getToStatus()) != 0) {
                                                if (Integer.parseInt(tripOpt.getToStatus()) == 1) {
                                                    load_timeText.setText(tripOpt.getOperateTime());
                                                    loadedImage.setImageResource(R.mipmap.line_on);
                                                } else if (Integer.parseInt(tripOpt.getToStatus()) == 2) {
                                                    launchImage.setImageResource(R.mipmap.line_on);
                                                    luanch_timeText.setText(tripOpt.getOperateTime());
                                                } else if (Integer.parseInt(tripOpt.getToStatus()) == 3) {
                                                    arrivedImageView.setImageResource(R.mipmap.arc_on);
                                                    arrive_timeText.setText(tripOpt.getOperateTime());
                                                } else if (Integer.parseInt(tripOpt.getToStatus()) == 4) {
                                                    unloadImageView.setImageResource(R.mipmap.line_on);
                                                    unload_timeText.setText(tripOpt.getOperateTime());
                                                } else if (Integer.parseInt(tripOpt.getToStatus()) == 5) {
                                                    unload_finishImageView.setImageResource(R.mipmap.line_on);
                                                    unload_finis_timeText.setText(tripOpt.getOperateTime());
                                                    endTripImageView.setImageResource(R.mipmap.line_on);
                                                    end_timeText.setText(tripOpt.getOperateTime());
                                                }
                                            }
                                        }
                                    }
                                    // Weighing records take the same JSON round trip and are
                                    // appended to the list the adapter shows.
                                    List<CkpTripWeights> _tripWeights = (List<CkpTripWeights>) resultMap.get("CkpTripWeights");
                                    if (_tripWeights != null && _tripWeights.size() > 0) {
                                        for (int i = 0; i < _tripWeights.size(); i++) {
                                            String jsonString1 = gson.toJson(_tripWeights.get(i));
                                            CkpTripWeights _weight = gson.fromJson(jsonString1, CkpTripWeights.class);
                                            tripWeights.add(_weight);
                                        }
                                    }
                                    // Called after the refill so the list redraws with the new
                                    // records.
                                    weightAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A request that reached the server but was not successful shows the
                            // no-data area.
                            ToastUtils.showToast("获取当前行程失败！");
                            data_area.setVisibility(View.GONE);
                            none_wifi.setVisibility(View.GONE);
                            nodata_area.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Removes the fragment as click handler from all five step buttons.
     */
    private void removeAllListener() {
        loadedBt.setOnClickListener(null);
        launchBt.setOnClickListener(null);
        reachBt.setOnClickListener(null);
        unloadingBt.setOnClickListener(null);
        unloadedBt.setOnClickListener(null);
    }

    /**
     * Registers the fragment as click handler for all five step buttons, routing taps to onClick.
     */
    private void loadListener() {
        loadedBt.setOnClickListener(this);
        launchBt.setOnClickListener(this);
        reachBt.setOnClickListener(this);
        unloadingBt.setOnClickListener(this);
        unloadedBt.setOnClickListener(this);
    }

    /**
     * Returns the first operation whose toStatus equals the given status, or null when the list is
     * empty or nothing matches.
     */
    private CkpTripOperation findTripOperationByToStatus(Integer toStatus) {
        if (tripOpts != null && tripOpts.size() > 0) {
            for (int i = 0; i < tripOpts.size(); i++) {
                CkpTripOperation operation = tripOpts.get(i);
                // The Integer unboxes against the int, so values are compared, not references.
                if (toStatus == Integer.parseInt(operation.getToStatus())) {
                    return operation;
                }
            }
        }
        return null;
    }

    /**
     * Asks for confirmation before advancing; the dialog is kept in alertDialog so both buttons
     * can dismiss it.
     */
    private void showDialog_toNextTripRoute() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示：");
        builder.setMessage("确定进入下一个行程节点吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nav_move_status = true;
                alertDialog.dismiss();
            }
        });
        // Dismisses and drops the dialog before the request starts, then advances the trip.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                nav_move_status = true;
                alertDialog.dismiss();
                alertDialog = null;
                setpNextTripRoute();
            }
        });
        alertDialog = builder.create();
        // A tap outside does not close it, so only the two buttons (or back) do.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void setpNextTripRoute() {
        // Sends the trip's status plus one as a string: a trip at "2" is moved to "3".
        String status = String.valueOf(Integer.parseInt(trip.getStatus()) + 1);
        loadingView.showLoading();
        ApiService apiService = ApiRetrofit.getInstance()
                .getApiService();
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
                            // Success marks the next reload as a progress change and refetches;
                            // failure only shows a toast, and the screen keeps the old data.
                            optType = TripOperationTypeEnum.PROGRESS_CHANGE;
                            findNowHisData();
                        } else {
                            ToastUtils.showToast("行程节点添加失败！");

                        }
                    }
                });
    }

    /**
     * Maps step numbers 0 to 5 to their display labels; any other value gives an empty string.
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
     * Rejects an empty or blank entry with a toast; otherwise builds a CkpTripWeights for the
     * current trip and user, marked as not deleted, and posts it.
     */
    private void submit_weight() {
        String weightStr = weightEdit.getText().toString();
        if (weightStr == null || weightStr.trim().length() == 0) {
            ToastUtils.showToast("请填写过磅重量");
        } else {

        /*调用接口上传信息*/
            CkpTripWeights weight = new CkpTripWeights();
            weight.setTripId(trip.getId());
            weight.setOperatorId(Constants.getUserHashMap().getId());
            // Read as a decimal without the surrounding spaces, so "35.5" is sent as a weight of 35.5.
            weight.setWeight(new BigDecimal(weightStr.trim()));
            weight.setIsDelete(0);
            Gson gson = new Gson();

            String weightJson = gson.toJson(weight);
            // Sent as a UTF-8 JSON body built from the Gson output.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), weightJson);

            loadingView.showLoading();
            ApiService apiService = ApiRetrofit.getInstance()
                    .getApiService();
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
                            // A failed request also clears the typed weight.
                            weightEdit.setText("");
                            loadingView.hideLoading();
                            ToastUtils.showToast("网络异常,请检查网络");

                        }

                        @Override
                        public void onNext(RestResult result) {
                            loadingView.hideLoading();
                            if (result.isSuccess()) {
                                // On success the input is cleared and the trip reloaded, so the
                                // new record shows in the list.
                                weightEdit.setText("");
                                ToastUtils.showToast("提交过磅重量成功！");
                                findNowHisData();
                            } else {
                                ToastUtils.showToast("提交过磅重量失败！");
                            }
                        }
                    });

        }
    }
}
