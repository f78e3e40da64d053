/*
 * Public static settings: the four strings take the ck.* system properties when those are set at
 * class load, and the defaults here otherwise. ApiRetrofit reads base_url once, when it builds its
 * client.
 */
package com.ck.cloud.conf;

public class Config {
    //百度地图 ak 与安全码
    public static String baidu_ak = System.getProperty("ck.baidu_ak", "");
    public static String baidu_mode = System.getProperty("ck.baidu_mode", "com.ck.cloud");
    //百度逆地理编码服务地址
    public static String baidu_url = System.getProperty("ck.baidu_url", "http://api.map.baidu.com/");
    //后台服务地址
    public static String base_url = System.getProperty("ck.base_url", "http://127.0.0.1:8080/");
    //定时刷新间隔(毫秒)
    public static long refresh_interval_time = 10000;
    //是否定时刷新
    public static boolean isRunnable = true;
}
