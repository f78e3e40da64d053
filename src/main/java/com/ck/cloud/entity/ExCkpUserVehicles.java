/*
 * One vehicle inside ExCkpUserVehicleInfo: its vehicle and company ids, its plate, cleanWeight as
 * text, and tripFlag and tripId. It has getters only, so Gson sets the values, and it is
 * Serializable with a fixed serialVersionUID.
 */
package com.ck.cloud.entity;

import java.io.Serializable;

public class ExCkpUserVehicles implements Serializable {

    private Integer vehicleId;
    private Integer companyId;
    private String licenseNumber;
    private String cleanWeight;
    private Integer tripFlag;
    private Integer tripId;

    private static final long serialVersionUID = 1L;

    public Integer getVehicleId() {
        return vehicleId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getCleanWeight() {
        return cleanWeight;
    }

    public Integer getTripFlag() {
        return tripFlag;
    }

    public Integer getTripId() {
        return tripId;
    }
}
