/*
 * Turns a latitude and longitude into an address through the Baidu reverse-geocoding web API, off
 * the main thread. findLocation_baidu runs gps_baidu and then parse_json_location inside an
 * AsyncTask's background step and passes the parsed Location_baidu to the listener on the main
 * thread. gps_baidu returns the raw response text, or an empty string on failure.
 * parse_json_location always returns an object whose fields are filled only as far as parsing
 * gets.
 */
package com.ck.cloud.utils;

import android.os.AsyncTask;

import com.ck.cloud.adapter.OnLocationListener;
import com.ck.cloud.conf.Config;
import com.ck.cloud.entity.ExLocation;
import com.ck.cloud.entity.Location_baidu;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class LocationUtil {
    /**
     * Static and shared by every call: a second call made before the first task finishes replaces
     * the listener, so both results go to the newer one.
     */
    private static OnLocationListener locListener;

    //后台查询百度逆地理编码,结果回调给监听器
    public static void findLocation_baidu(ExLocation location, OnLocationListener _locListener) {
        locListener = _locListener;
        new AsyncTask<ExLocation, Void, Location_baidu>() {
            @Override
            protected Location_baidu doInBackground(ExLocation... params) {
                Location_baidu location_baidu = null;
                try {
                    ExLocation _location = params[0];
                    // Latitude is passed first, matching the "location=lat,lng" order in the
                    // request query.
                    String loc_json = gps_baidu(String.valueOf(_location.getLat()), String.valueOf(_location.getLng()));
                    location_baidu = parse_json_location(loc_json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return location_baidu;
            }

            @Override
            protected void onPostExecute(Location_baidu location_baidu) {
                // location_baidu is null when the background step threw.
                if (locListener != null) {
                    locListener.OnLocationListener(location_baidu);
                }
            }
        }.execute(location);
    }

    //请求百度逆地理编码接口(wgs84坐标),返回json字符串,失败返回空串
    public static String gps_baidu(String lat, String lng) {
        // coordtype=wgs84ll makes the service read the input as WGS-84 degrees, and output=json
        // selects a JSON reply.
        String dest_url = Config.baidu_url + "reverse_geocoding/v3/?ak=" + Config.baidu_ak + "&mcode=" + Config.baidu_mode + "&output=json&coordtype=wgs84ll&location=" + lat + "," + lng;
        String commString = "";
        HttpURLConnection urlconn = null;
        OutputStream out = null;
        BufferedReader reader = null;
        String rec_string = "";
        try {
            URL url;
            try {
                url = new URL(dest_url);
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
            try {
                urlconn = (HttpURLConnection) url.openConnection();
                urlconn.setReadTimeout(30000);
                // Sends a POST whose body is the empty commString; every parameter travels in the
                // query string.
                urlconn.setRequestMethod("POST");
                urlconn.setDoInput(true);
                urlconn.setDoOutput(true);
                out = urlconn.getOutputStream();
                out.write(commString.getBytes("UTF-8"));
                out.flush();
                out.close();
                reader = new BufferedReader(new InputStreamReader(urlconn.getInputStream()));
                int ch = 0;
                StringBuffer sb = new StringBuffer();
                // Reads one char at a time until read returns -1, decoding with the platform
                // default charset.
                while ((ch = reader.read()) > -1) {
                    sb.append((char) ch);
                }
                rec_string = sb.toString();
            } catch (Exception ex) {
                // Any connect or read failure is only logged, and rec_string stays the empty
                // string.
                ex.printStackTrace();
            }
        } finally {
            // Closes and disconnects quietly; closing out a second time after the earlier close
            // does no harm.
            try {
                if (out != null) {
                    out.close();
                }
                if (urlconn != null) {
                    urlconn.disconnect();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ex) {
            }
        }
        return rec_string;
    }

    public static Location_baidu parse_json_location(String jsonStr) {
        Location_baidu location = new Location_baidu();
        try {
            Gson gson = new Gson();
            // Gson parses into plain maps, so numbers arrive as Double and nested objects as
            // LinkedTreeMap, which is why the casts and the Double-to-int step follow. An empty
            // response makes fromJson return null, the next line throws, and the catch returns the
            // object with nothing set.
            Map<String, Object> string_to_json = gson.fromJson(jsonStr, HashMap.class);
            Object jsonObject = string_to_json.get("status");
            // For example, a status of 0 arrives as 0.0, becomes "0.0", and gives the int 0.
            int status = Double.valueOf(jsonObject.toString()).intValue();
            location.setStatus(status);
            // Only status 0 fills the address and coordinates; any other status sets just the
            // status.
            if (status == 0) { // 成功
                jsonObject = string_to_json.get("result");
                LinkedTreeMap<String, Object> resultMap = (LinkedTreeMap<String, Object>) jsonObject;
                jsonObject = resultMap.get("formatted_address");
                location.setAddr(jsonObject.toString());
                jsonObject = resultMap.get("location");
                LinkedTreeMap<String, Object> locationMap = (LinkedTreeMap<String, Object>) jsonObject;
                jsonObject = locationMap.get("lat");
                location.setLat(Double.valueOf(jsonObject.toString()));
                jsonObject = locationMap.get("lng");
                location.setLng(Double.valueOf(jsonObject.toString()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return location;
    }
}
