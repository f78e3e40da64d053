/*
 * One step of a trip, listed in ExCkpTripsDetail.tripOpts; with getters only, its fields are set
 * by Gson from the reply.
 */
package com.ck.cloud.entity;

import java.math.BigDecimal;

public class CkpTripOperation {

    private Integer id;
    private String toStatus;
    private String operateTime;
    private BigDecimal weight;

    public Integer getId() {
        return id;
    }

    public String getToStatus() {
        return toStatus;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public BigDecimal getWeight() {
        return weight;
    }
}
