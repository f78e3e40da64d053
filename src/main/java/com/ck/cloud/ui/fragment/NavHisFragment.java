/*
 * Lists the logged-in user's past navigation trips, optionally filtered by a car number typed in
 * the search box, and opens a detail screen for a tapped trip. findHisTrips is the single loader.
 * It sends selectNavHisList on an IO thread and, back on the main thread, refills the shared trips
 * list that the adapter displays. It is started from initView, onResume, the search button and
 * pull-to-refresh. tripsAdapter is created in initData, and both initListener and the response
 * handler use it.
 */
package com.ck.cloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.ck.cloud.R;
import com.ck.cloud.adapter.HisRoutersAdapter;
import com.ck.cloud.adapter.OnItemClickListener;
import com.ck.cloud.base.BaseFragment;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.entity.ExCkpTrips;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.ui.activity.NavHisDetailActivity;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.ToastUtils;
import com.ck.cloud.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NavHisFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.bt_search)
    ImageButton searchBt;
    @BindView(R.id.nav_his_list_refreshlayout)
    SwipeRefreshLayout nav_his_list_refreshlayout;

    @BindView(R.id.loadingView)
    LoadingView loadingView;


    /**
     * The one list shared with the adapter; findHisTrips edits it in place rather than replacing
     * it, so the adapter always reads this same instance.
     */
    List<ExCkpTrips> trips = new ArrayList<>();
    private HisRoutersAdapter tripsAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_nav_his;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findHisTrips();
            }
        });

        // Starts with the spinner off; a pull turns it on, and the request callbacks turn it off
        // again.
        nav_his_list_refreshlayout.setRefreshing(false);
        nav_his_list_refreshlayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        nav_his_list_refreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        nav_his_list_refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                findHisTrips();
            }
        });

        findHisTrips();
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter gets the trips list itself, so edits to trips appear after
        // notifyDataSetChanged.
        tripsAdapter = new HisRoutersAdapter(getActivity(), trips);
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        linearManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(tripsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, for example after the
        // detail screen closes, so the list matches the current search text.
        findHisTrips();
    }

    private void findHisTrips() {
        ApiService apiService = ApiRetrofit.getInstance().getApiService();
        Integer userId = Constants.getUserHashMap().getId();
        // trim drops surrounding spaces, so " AB12 " is searched as "AB12".
        String carNum = searchEdit.getText().toString().trim();

        loadingView.showLoading();
        // The request runs on the IO scheduler, and results are delivered on the main thread
        // because every callback touches views or the adapter.
        apiService.selectNavHisList(userId, carNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseResult<List<ExCkpTrips>>>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already hidden the loading view; the pull-to-refresh spinner
                        // is stopped only here or in onError.
                        loadingView.hideLoading();
                        if (nav_his_list_refreshlayout.isRefreshing()) {
                            nav_his_list_refreshlayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps its previous rows; only the indicators are
                        // reset and a network toast is shown.
                        loadingView.hideLoading();
                        ToastUtils.showToast("网络异常,请检查网络");

                        if (nav_his_list_refreshlayout.isRefreshing()) {
                            nav_his_list_refreshlayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(ResponseResult<List<ExCkpTrips>> responseResult) {
                        loadingView.hideLoading();
                        // The list is emptied before any new rows are added, so a failed status
                        // leaves it empty.
                        trips.removeAll(trips);
                        // A status above zero counts as success. For example, status 1 with three
                        // trips leaves trips holding those three, while status 0 or below shows a
                        // failure toast.
                        if (responseResult.getStatus() > 0) {
                            List<ExCkpTrips> lists = responseResult.getRespData();
                            // respData must be non-null when the status is positive, because
                            // addAll throws on a null collection.
                            trips.addAll(lists);
                        } else {
                            ToastUtils.showToast("获取历史行程失败");
                        }
                        // Either way the adapter is told, so no emptied row stays on screen.
                        tripsAdapter.notifyDataSetChanged();

                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // tripsAdapter comes from initData, so this depends on initData having run before
        // initListener.
        tripsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes trips directly; it matches the adapter's rows because both use the same
        // list.
        ExCkpTrips trip = trips.get(position);
        Intent intent = new Intent(getActivity(), NavHisDetailActivity.class);
        // The trip id must be non-null, since toString is called on it before the detail screen
        // starts.
        intent.putExtra("id", trip.getId().toString());
        startActivity(intent);
    }
}
