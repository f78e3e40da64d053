/*
 * Robolectric tests of LocationUtil's reverse geocoding against the test server, which
 * Backend.start also sets as the geocoding URL with a test key.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;

import com.ck.cloud.conf.Config;
import com.ck.cloud.entity.ExLocation;
import com.ck.cloud.entity.Location_baidu;
import com.ck.cloud.utils.LocationUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The address of a coordinate through the reverse-geocoding stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void addressOfCoordinate() throws Exception {
        ExLocation bund = new Gson().fromJson("{\"lat\":31.2399,\"lng\":121.4905}", ExLocation.class);
        final AtomicReference<Location_baidu> found = new AtomicReference<>();
        // The answer comes through the callback, so settle waits until it is set, failing after
        // about 10 seconds.
        LocationUtil.findLocation_baidu(bund, found::set);
        Backend.settle(() -> found.get() != null);
        assertEquals(0, found.get().getStatus());
        assertEquals("上海市黄浦区中山东一路", found.get().getAddr());
    }

    @Test
    public void failuresGiveStatusOnly() {
        // Given the longitude first, the lookup answers status 2.
        Location_baidu badLocation = LocationUtil.parse_json_location(LocationUtil.gps_baidu("121.4905", "31.2399"));
        assertEquals(2, badLocation.getStatus());
        String ak = Config.baidu_ak;
        // Config is static and Backend.start sets the key only on its first start, so the finally
        // block puts it back for later tests. An empty key gives status 101 and no address.
        Config.baidu_ak = "";
        try {
            Location_baidu noKey = LocationUtil.parse_json_location(LocationUtil.gps_baidu("31.2399", "121.4905"));
            assertEquals(101, noKey.getStatus());
            assertEquals(null, noKey.getAddr());
        } finally {
            Config.baidu_ak = ak;
        }
    }
}
