package com.ck.cloud.http;

/**
 * Answer of the user and vehicle calls: status above zero means success, err holds the reason
 * otherwise.
 */
public class ResponseResult<T> {

    private int status;
    private T respData;
    private String err;

    public int getStatus() {
        return status;
    }

    public T getRespData() {
        return respData;
    }

    public String getErr() {
        return err;
    }
}
