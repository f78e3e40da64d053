/*
 * Acts as the home screen behind a login gate: a user record read from preferences decides whether
 * to open the login screen or build the main view. With a stored user, it hosts three tab
 * fragments in one container. Each fragment is created on its first selection and afterwards
 * toggled with hide and show, using a single transaction per tap. The bottom navigation listener
 * drives that switching and sets the title. A background thread starts a version check once the
 * main view is set up.
 */
package com.ck.cloud.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.app.MyApplication;
import com.ck.cloud.base.BaseActivity;
import com.ck.cloud.base.BaseFragment;
import com.ck.cloud.base.BasePresenter;
import com.ck.cloud.entity.CkpUsers;
import com.ck.cloud.ui.fragment.AnnouncementFragment;
import com.ck.cloud.ui.fragment.MineFragment;
import com.ck.cloud.ui.fragment.NavNowFragment;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.ck.cloud.utils.VersionUtil;

public class MainActivity extends BaseActivity {

    /**
     * Set to the fragment just shown by each tab selection; initView does not assign it.
     */
    private BaseFragment currentFragment;
    /**
     * The three tab fragments stay null until first shown and are then kept for the activity's
     * lifetime, so hideAllFragment and the listener null-check them.
     */
    private NavNowFragment navNowFragment;
    private AnnouncementFragment announcementFragment;
    private MineFragment mineFrg;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化控件及数据
     */
    @Override
    public void initView() {
        CkpUsers ckpUsers = UserDataPrefUtil.getData(getApplicationContext());
        // Any of a missing record, a missing display name or a missing login name counts as logged
        // out.
        if(ckpUsers == null || ckpUsers.getName() == null || ckpUsers.getLoginName() == null){
            Intent mainIntent = new Intent(MainActivity.this,LoginActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing login activity in this task forward and
            // closes the ones above it, instead of stacking a second copy.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            // This screen is closed, so back from login does not return to it.
            finish();
            return;
        }else{
            //先将用户记录到map中
            Constants.setUserHashMap(ckpUsers);
            MyApplication.getInstance().addActivity(this);
            setMainView(R.layout.activity_main);
            ButterKnife.bind(this);

            BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
            // Icons are assigned by menu position rather than by id, so reordering the menu items
            // would put these icons on other tabs.
            navigation.getMenu().getItem(0).setIcon(R.mipmap.nav_announcement);
            navigation.getMenu().getItem(1).setIcon(R.mipmap.nav_now);
            navigation.getMenu().getItem(2).setIcon(R.mipmap.mine);
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The announcement tab is created and added directly here, which is why the listener
            // later finds it non-null and only shows it.
            announcementFragment = new AnnouncementFragment();
            transaction.add(R.id.FramePage, announcementFragment);
            transaction.commit();
            setTitleText(R.string.title_announcement);
        }

        // The version check runs on a background thread, only for a stored user.
        Thread versionCheckTask = new Thread(new Runnable() {
            @Override public void run() {
                // The activity reference goes into a static field of VersionUtil rather than a
                // parameter, so it is assigned immediately before the call.
                VersionUtil.activity =MainActivity.this;
                VersionUtil.getLastVersionInfo();
            }
        });
        versionCheckTask.start();
    }

    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Every tab that exists is hidden first, so after the commit only the fragment for the
            // tapped item of the three is visible.
            hideAllFragment(transaction);
            switch (item.getItemId()) {
                case R.id.nav_announcement:
                    if (announcementFragment == null) {
                        announcementFragment = new AnnouncementFragment();
                        transaction.add(R.id.FramePage, announcementFragment);
                    } else {
                        transaction.show(announcementFragment);
                    }
                    setTitleText(R.string.title_announcement);
                    currentFragment = announcementFragment;
                    break;
                case R.id.nav_now:
                    if (navNowFragment == null) {
                        navNowFragment = new NavNowFragment();
                        transaction.add(R.id.FramePage, navNowFragment);
                    } else {
                        transaction.show(navNowFragment);
                        // Only a re-shown now fragment is told to reload; a freshly added one is
                        // left to its own setup, so its data refreshes each time the user returns
                        // to this tab.
                        navNowFragment.reloadData();
                    }
                    setTitleText(R.string.title_now);
                    currentFragment = navNowFragment;
                    break;
                case R.id.navigation_mine:
                    if (mineFrg == null) {
                        mineFrg = new MineFragment();
                        transaction.add(R.id.FramePage,mineFrg);
                    }else{
                        transaction.show(mineFrg);
                    }
                    currentFragment = mineFrg;
                    setTitleText(R.string.title_mine);
                    break;
            }
            transaction.commit();
            // Returning true marks the tapped item as selected in the navigation bar.
            return true;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds hide operations to the caller's transaction without committing it; the caller commits
     * after its own show or add.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (announcementFragment != null) {
            fragmentTransaction.hide(announcementFragment);
        }
        if (navNowFragment != null) {
            fragmentTransaction.hide(navNowFragment);
        }
        if(mineFrg != null){
            fragmentTransaction.hide(mineFrg);
        }
    }


}
