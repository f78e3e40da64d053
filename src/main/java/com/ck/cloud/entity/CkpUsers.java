/*
 * User from the login and register replies, handed to UserDataPrefUtil.saveData after sign-in; it
 * is Serializable with a fixed serialVersionUID.
 */
package com.ck.cloud.entity;

import java.io.Serializable;

public class CkpUsers implements Serializable {

    private Integer id;
    private String name;
    private String loginName;

    private static final long serialVersionUID = 1L;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLoginName() {
        return loginName;
    }
}
