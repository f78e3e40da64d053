/*
 * Names two trip operation kinds, each with a fixed int code (0 and 1) returned by getValue.
 */
package com.ck.cloud.utils;

public enum TripOperationTypeEnum {
    VIEW_REFRESH(0), PROGRESS_CHANGE(1);

    private int value;

    TripOperationTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}
