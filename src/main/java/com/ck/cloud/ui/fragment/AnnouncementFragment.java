/*
 * Swaps two child fragments inside announcement_content through showTab, and opens
 * VehicleBindActivity from the bind button. The first showTab call comes from initView, so the
 * vehicle list is the default; later tab clicks reach showTab through onClick.
 */
package com.ck.cloud.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ck.cloud.R;
import com.ck.cloud.base.BaseFragment;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.ui.activity.VehicleBindActivity;

/**
 * Home tab: the user's vehicles and the trip history, switched by two tabs, and the way to bind a
 * vehicle. The active tab's button is disabled.
 */
public class AnnouncementFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tab_vehicle)
    Button tab_vehicle;
    @BindView(R.id.tab_his)
    Button tab_his;
    @BindView(R.id.vehicle_bind)
    Button vehicle_bind;

    private VehicleFragment vehicleFragment;
    private NavHisFragment navHisFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_announcement;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        showTab(R.id.tab_vehicle);
    }

    @Override
    public void initListener() {
        super.initListener();
        tab_vehicle.setOnClickListener(this);
        tab_his.setOnClickListener(this);
        vehicle_bind.setOnClickListener(this);
    }

    /**
     * Empty: this tab fetches nothing itself.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vehicle_bind) {
            startActivity(new Intent(getActivity(), VehicleBindActivity.class));
        } else {
            // Only tab_vehicle and tab_his reach this branch, since they and vehicle_bind are the
            // only views registered.
            showTab(v.getId());
        }
    }

    private void showTab(int tabId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Both existing children are hidden first, so after the transaction only the chosen one is
        // visible.
        if (vehicleFragment != null) {
            transaction.hide(vehicleFragment);
        }
        if (navHisFragment != null) {
            transaction.hide(navHisFragment);
        }
        // Any id other than tab_vehicle selects history. Each child is created and added once and
        // only shown afterwards, so its state survives switching. For example, pressing tab_his
        // the first time hides VehicleFragment and adds a new NavHisFragment.
        if (tabId == R.id.tab_vehicle) {
            if (vehicleFragment == null) {
                vehicleFragment = new VehicleFragment();
                transaction.add(R.id.announcement_content, vehicleFragment);
            } else {
                transaction.show(vehicleFragment);
            }
        } else {
            if (navHisFragment == null) {
                navHisFragment = new NavHisFragment();
                transaction.add(R.id.announcement_content, navHisFragment);
            } else {
                transaction.show(navHisFragment);
            }
        }
        // commit is asynchronous, so the fragments change on a later pass of the main thread while
        // the buttons below update at once.
        transaction.commit();
        // The shown tab's button is disabled and the other one enabled; for example,
        // showTab(tab_his) leaves tab_vehicle enabled and tab_his disabled.
        tab_vehicle.setEnabled(tabId != R.id.tab_vehicle);
        tab_his.setEnabled(tabId != R.id.tab_his);
    }
}
