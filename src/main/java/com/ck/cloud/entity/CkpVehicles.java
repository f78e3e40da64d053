/*
 * Id and plate of a vehicle listed by findUnBindVechle.
 */
package com.ck.cloud.entity;

public class CkpVehicles {

    private Integer id;
    private String licenseNumber;

    public Integer getId() {
        return id;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }
}
