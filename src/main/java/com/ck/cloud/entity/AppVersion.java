/*
 * Gson fills version from the latest-version reply, and VersionUtil shows it in its prompt.
 */
package com.ck.cloud.entity;

public class AppVersion {

    private String version;

    public String getVersion() {
        return version;
    }
}
