/*
 * Callback for a tap on a whole list row, given its view and position.
 */
package com.ck.cloud.adapter;

import android.view.View;

public interface OnItemClickListener {
      void onItemClick(View itemView, int position);
}
