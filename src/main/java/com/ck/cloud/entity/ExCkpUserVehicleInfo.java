/*
 * Reply body of selectVehiclesByUserid. The list starts empty, so getExCkpUserVehicles gives an
 * empty list rather than null when the reply leaves the field out.
 */
package com.ck.cloud.entity;

import java.util.ArrayList;
import java.util.List;

public class ExCkpUserVehicleInfo {

    private List<ExCkpUserVehicles> exCkpUserVehicles = new ArrayList<>();
    //用户是否有未结束的行程
    private boolean hasTrip;

    public List<ExCkpUserVehicles> getExCkpUserVehicles() {
        return exCkpUserVehicles;
    }

    public boolean isHasTrip() {
        return hasTrip;
    }

    public void setHasTrip(boolean hasTrip) {
        this.hasTrip = hasTrip;
    }
}
