/*
 * Data of a trip to create: company, vehicle, user, both areas and the start date. It has setters
 * only, so its values are read back only by reflection-based serialization such as Gson, and any
 * field never set stays null.
 */
package com.ck.cloud.entity;

public class ExTrip {

    private Integer companyId;
    private Integer vehicleId;
    private Integer userId;
    private String fromArea;
    private String toArea;
    private String startDate;

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
