/*
 * Keeps the latest version and the host activity in static fields shared by two steps.
 * getLastVersionInfo fills version from the server. dealUpdate needs activity set first; it asks
 * the user and then opens the store page.
 */
package com.ck.cloud.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.ck.cloud.entity.AppVersion;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ResponseResult;

/**
 * The latest version published on the server, and the update prompt that opens the app market.
 */
public class VersionUtil {

    public static Activity activity;
    //最新版本,未查到时 getVersion() 为 null
    public static AppVersion version = new AppVersion();

    //查询最新版本,在子线程中调用
    public static void getLastVersionInfo() {
        try {
            // toBlocking().first() waits on the calling thread for the single reply; any failure,
            // network or parsing, lands in the catch and leaves version unchanged.
            ResponseResult<AppVersion> result = ApiRetrofit.getInstance().getApiService()
                    .findLastVersion().toBlocking().first();
            // version changes only on a positive status with data, so a failed reply keeps the
            // earlier value.
            if (result.getStatus() > 0 && result.getRespData() != null) {
                version = result.getRespData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提示更新,确定后打开应用市场
    public static void dealUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示：");
        // If no version has been stored, getVersion returns null and the message shows the text
        // null.
        builder.setMessage("发现新版本" + version.getVersion() + "，现在更新吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The market: URI names this app's own package, so the store opens the page of
                // this app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                // The first installed market of the list opens the page; with none, any market may.
                for (String market : new Constants().app_shopings) {
                    try {
                        activity.getPackageManager().getPackageInfo(market, 0);
                        intent.setPackage(market);
                        break;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK starts the store screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        builder.show();
    }
}
