/*
 * Shows one past trip. initView reads the trip id from the intent. initData sets up a vertical
 * list of the trip's operations and fetches the trip with its operations from the server. On a
 * positive status the summary text views are filled and the shared operation list is refilled for
 * the adapter; otherwise, or on a network error, a message is shown. The loading view is shown
 * before the request and hidden in every callback.
 */
package com.ck.cloud.ui.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.adapter.NavHisDetailAdapter;
import com.ck.cloud.adapter.OnItemClickListener;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.entity.CkpTripOperation;
import com.ck.cloud.entity.ExCkpTrips;
import com.ck.cloud.entity.ExCkpTripsDetail;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavHisDetailActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.his_recyclerView)
    RecyclerView recyclerView;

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
    @BindView(R.id.endTimeText)
    TextView endTimeText;
    @BindView(R.id.updateTimeText)
    TextView updateTimeText;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * The same list instance is handed to the adapter and is later emptied and refilled in place,
     * never reassigned, and the adapter is then notified of the new contents.
     */
    List<CkpTripOperation> tripOpts = new ArrayList<>();
    private NavHisDetailAdapter navHisDetailAdapter;

    private Integer navId;

    @Override public void initView() {
        super.initView();
        // The id arrives as a string extra named id; a missing or non-numeric value makes parseInt
        // throw before the layout is set.
        navId = Integer.parseInt(getIntent().getStringExtra("id"));
        MyApplication.getInstance().addActivity(this);
        setMainView(R.layout.activity_nav_his_detail);
        showTitleBack();
        setTitleText("历史行程");
        ButterKnife.bind(this);
    }

    @Override public void initData() {

        // The adapter and layout manager are attached before the request starts, so an empty list
        // is displayed until data arrives.
        navHisDetailAdapter = new NavHisDetailAdapter(this,tripOpts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NavHisDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(navHisDetailAdapter);

        super.initData();
        ApiService service =
                ApiRetrofit.getInstance().getApiService();
        loadingView.showLoading();
        Observable<ResponseResult<ExCkpTripsDetail>> resultObservable = service.findNavDetailByTripId(
                navId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        resultObservable.subscribe(new Subscriber<ResponseResult<ExCkpTripsDetail>>() {
            @Override public void onCompleted() {
                    loadingView.hideLoading();
            }

            @Override public void onError(Throwable e) {
                loadingView.hideLoading();
                ToastUtils.showToast("网络异常,请检查网络");
            }

            @Override public void onNext(ResponseResult<ExCkpTripsDetail> responseResult) {
                loadingView.hideLoading();
                // A status above zero means success; a status of zero or below shows the failure
                // message and leaves the views unchanged.
                if(responseResult.getStatus() > 0){
                    ExCkpTrips trip = responseResult.getRespData().getTrip();
                    // Removing all of the list's own elements empties it before the new operations
                    // are appended; for example, three old operations leave zero.
                    tripOpts.removeAll(tripOpts);
                    tripOpts.addAll(responseResult.getRespData().getTripOpts());
                    navHisDetailAdapter.notifyDataSetChanged();

                    tripNumText.setText(trip.getId().toString());
                    carNumText.setText(trip.getLicenseNumber());
                    cleanWeightText.setText(trip.getCleanWeight());
                    fromText.setText(trip.getFromArea());
                    toText.setText(trip.getToArea());
                    startTimeText.setText(trip.getStartDate());
                    endTimeText.setText(trip.getEndDate());
                    // The tare is wrapped in the label text; a tare of 1500 gives 皮重：（1500）Kg.
                    tareText.setText("皮重：（"+trip.getTare()+"）Kg");
                    updateTimeText.setText("");
                }else{
                    ToastUtils.showToast("获取行程历史详情失败！");
                }
            }
        });
    }

    @Override protected BasePresenter createPresenter() {
        return null;
    }

    @Override public void initListener() {
        super.initListener();
        // This needs navHisDetailAdapter, which is created in initData, so initData must run
        // before initListener.
        this.navHisDetailAdapter.setOnItemClickListener(this);
    }

    @Override public void onItemClick(View view, int position) {

    }

}
