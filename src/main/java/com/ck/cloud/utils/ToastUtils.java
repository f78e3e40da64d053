/*
 * Short toasts: showToast needs no Context because it uses MyApplication's instance, while
 * showToast_top takes a Context and places the toast near the top.
 */
package com.ck.cloud.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.ck.cloud.app.MyApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    //顶部显示
    public static void showToast_top(String msg, Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 200);
        toast.show();
    }
}
