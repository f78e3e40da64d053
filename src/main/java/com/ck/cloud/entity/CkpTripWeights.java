/*
 * A weighbridge reading. WeightAdapter shows weight and createTime, and the setters fill tripId,
 * operatorId, weight and isDelete when a reading is built on the client. createTime has no setter,
 * so only deserialized data carries it.
 */
package com.ck.cloud.entity;

import java.math.BigDecimal;

public class CkpTripWeights {

    private Integer tripId;
    private Integer operatorId;
    private BigDecimal weight;
    private Integer isDelete;
    private String createTime;

    public BigDecimal getWeight() {
        return weight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
