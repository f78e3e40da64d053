/*
 * Vehicle position from findLocation; the boxed Doubles stay null when the reply omits them.
 */
package com.ck.cloud.entity;

public class ExLocation {

    private Double lat;
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
