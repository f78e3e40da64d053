/*
 * Setters only and no getters: values put here are read back only by reflection-based
 * serialization such as Gson. Gson by default leaves out fields still null, so a caller sends just
 * the ones it sets. weight is a BigDecimal, which keeps its decimal digits exact.
 */
package com.ck.cloud.entity;

import java.math.BigDecimal;

/**
 * The fields of an operation that the edit screen sends back.
 */
public class ExCkpTripOperation {

    private Integer id;
    private Integer tripId;
    private Integer operatorId;
    private String operateTime;
    private String remarks;
    private BigDecimal weight;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }
}
