/*
 * Result of a reverse-geocoding lookup: a status, the address and coordinates. Only status and
 * addr can be read back; lat and lng have setters only and hold 0.0 until set.
 */
package com.ck.cloud.entity;

public class Location_baidu {

    private int status;
    private String addr;
    private double lat;
    private double lng;

    public int getStatus() {
        return status;
    }

    public String getAddr() {
        return addr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
