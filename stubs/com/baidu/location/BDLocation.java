/*
 * Stand-in for the Baidu location SDK's BDLocation (not served by any registry): a location fix
 * with the fields the app and the indoor engine stand-in set and read.
 */
package com.baidu.location;

import java.util.HashMap;
import java.util.Map;

public class BDLocation {

    /**
     * Only city, district, latitude, longitude and network location type can be read back from
     * this stub; the SDK's BDLocation also has getters such as getLocType, getRadius, getFloor and
     * getTime for the values set below.
     */
    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private float speed;
    private String time;
    private String city;
    private String district;
    private String floor;
    private String buildingID;
    private String buildingName;
    private int parkAvailable;
    private boolean indoorLocMode;
    private String networkLocationType;
    private Map<String, double[]> fusionLocInfo = new HashMap<>();

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        speed = other.speed;
        time = other.time;
        city = other.city;
        district = other.district;
        floor = other.floor;
        buildingID = other.buildingID;
        buildingName = other.buildingName;
        parkAvailable = other.parkAvailable;
        indoorLocMode = other.indoorLocMode;
        networkLocationType = other.networkLocationType;
        fusionLocInfo = new HashMap<>(other.fusionLocInfo);
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNetworkLocationType() {
        return networkLocationType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setParkAvailable(int parkAvailable) {
        this.parkAvailable = parkAvailable;
    }

    public void setIndoorLocMode(boolean indoorLocMode) {
        this.indoorLocMode = indoorLocMode;
    }

    public void setNetworkLocationType(String networkLocationType) {
        this.networkLocationType = networkLocationType;
    }

    public void setFusionLocInfo(String key, double[] info) {
        fusionLocInfo.put(key, info);
    }
}
