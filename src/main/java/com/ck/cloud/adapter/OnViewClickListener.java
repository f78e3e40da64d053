/*
 * Callback for a tap on a view inside a row, with that row's position.
 */
package com.ck.cloud.adapter;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View v,int pos);
}
