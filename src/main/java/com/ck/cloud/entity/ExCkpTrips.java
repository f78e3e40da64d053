/*
 * A trip as findNavDetailByTripId and selectNavHisList return it. Only id has a setter; every
 * other field is filled by Gson from a reply and read through getters. tare, cleanWeight and
 * upTime are strings while weight is a BigDecimal, so arithmetic on tare or cleanWeight needs
 * parsing first, and the dates stay in the text form the server sends.
 */
package com.ck.cloud.entity;

import java.math.BigDecimal;

public class ExCkpTrips {

    private Integer id;
    private String status;
    private String licenseNumber;
    private String tare;
    private String fromArea;
    private String toArea;
    private String startDate;
    private String endDate;
    private String cleanWeight;
    private String upTime;
    private BigDecimal weight;

    public Integer getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getTare() {
        return tare;
    }

    public String getFromArea() {
        return fromArea;
    }

    public String getToArea() {
        return toArea;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCleanWeight() {
        return cleanWeight;
    }

    public String getUpTime() {
        return upTime;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
