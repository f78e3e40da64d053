/*
 * Holds the logged-in user in a static map under the single key "user". getUserHashMap returns the
 * last user set, or null before any set and after emptyAllHashChat.
 */
package com.ck.cloud.utils;

import com.ck.cloud.entity.CkpUsers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constants {

    //保存用户值
    static Map<String, CkpUsers> userHashMap = new HashMap<>();

    //应用市场包名
    public List<String> app_shopings = Arrays.asList("com.tencent.android.qqdownloader");

    public static CkpUsers getUserHashMap() {
        return userHashMap.get("user");
    }

    public static void setUserHashMap(CkpUsers user) {
        userHashMap.put("user", user);
    }

    //清空userHashMap
    public static void emptyAllHashChat() {
        if (userHashMap != null) {
            userHashMap.clear();
        }
    }
}
