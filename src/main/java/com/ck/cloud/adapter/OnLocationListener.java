/*
 * Callback that receives one Location_baidu value through its single method.
 */
package com.ck.cloud.adapter;

import com.ck.cloud.entity.Location_baidu;

public interface OnLocationListener {
    void OnLocationListener(Location_baidu location_baidu);
}
