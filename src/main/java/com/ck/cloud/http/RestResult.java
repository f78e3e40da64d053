package com.ck.cloud.http;

/**
 * Answer of the trip calls: success and its result.
 */
public class RestResult<T> {

    private boolean success;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }
}
