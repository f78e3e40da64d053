package com.ck.cloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ck.cloud.conf.Config;
import com.ck.cloud.entity.CkpUsers;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import backend.StubServer;

/** The backend stand-in for the tests: started once, its data reset for every test. */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    /** Starts the stand-in on a free loopback port, resets its data and points Config at it. */
    public static StubServer start() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            Config.base_url = server.url();
            Config.baidu_url = server.url();
            Config.baidu_ak = "test-ak";
        }
        server.reset();
        return server;
    }

    /** Stores user 1 or 2 of the seed data as the signed-in user, as login does. */
    public static CkpUsers signIn(int id) {
        CkpUsers user = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"1380000000" + id
                + "\",\"loginName\":\"1380000000" + id + "\"}", CkpUsers.class);
        UserDataPrefUtil.saveData(RuntimeEnvironment.getApplication(), user);
        Constants.setUserHashMap(user);
        return user;
    }

    /** Runs the main looper until the condition holds: the requests run on Rx's io threads. */
    public static void settle(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
