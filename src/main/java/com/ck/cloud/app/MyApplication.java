/*
 * Stores itself in a static field in onCreate so that code without a Context, such as
 * ToastUtils.showToast, can reach it, and collects each activity passed to addActivity.
 */
package com.ck.cloud.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;
    //打开过的界面
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
