package com.ck.cloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ck.cloud.conf.Config;
import com.ck.cloud.entity.CkpUsers;
import com.ck.cloud.utils.Constants;
import com.ck.cloud.utils.UserDataPrefUtil;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ApiService;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.StubServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The backend stand-in for the tests: started once, its data reset for every test. */
public final class Backend {

    private static StubServer server;
    private static int port;

    private Backend() {
    }

    /** Starts the stand-in on a free loopback port, resets its data and points Config at it. */
    public static StubServer start() throws IOException {
        if (server == null) {
            server = StubServer.start(port);
            port = server.port();
            Config.base_url = server.url();
            Config.baidu_url = server.url();
            Config.baidu_ak = "test-ak";
            // Requests run in the order the screens send them, so an older answer never lands last.
            rx.plugins.RxJavaHooks.setOnIOScheduler(io -> rx.schedulers.Schedulers.immediate());
        }
        server.reset();
        return server;
    }

    /** Stops the stand-in: the app's requests fail until the next start(). */
    public static void down() {
        server.stop();
        server = null;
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

    static ApiService api() {
        return ApiRetrofit.getInstance().getApiService();
    }

    static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** Binds the vehicle to the user and opens a trip on it at step 0; returns the trip's id. */
    public static int openTrip(int userId, int vehicleId) {
        api().bindVehicleToUser(userId, vehicleId).toBlocking().first();
        api().addTrip(json("{\"companyId\":1,\"vehicleId\":" + vehicleId + ",\"userId\":" + userId
                + ",\"fromArea\":\"上海市黄浦区\",\"toArea\":\"苏州市\",\"startDate\":\"2026-12-01 08:00:00\"}")).toBlocking().first();
        return ((Double) currentTrip(userId).get("tripId")).intValue();
    }

    /** The user's open trip as the backend answers it, or null. */
    public static Map currentTrip(int userId) {
        return (LinkedTreeMap) api().findCurrentTripByUserid(userId).toBlocking().first().getResult();
    }

    public static void advance(int tripId, int status, int userId) {
        assertTrue(api().updateStatusOfTrip(tripId, String.valueOf(status), userId).toBlocking().first().isSuccess());
    }

    public static void weigh(int tripId, int userId, long kg) {
        assertTrue(api().submitTripWeight(json("{\"tripId\":" + tripId + ",\"operatorId\":" + userId
                + ",\"weight\":" + kg + ",\"isDelete\":0}")).toBlocking().first().isSuccess());
    }

    /** Whether the image view shows the drawable of the resource. */
    public static boolean shows(android.widget.ImageView image, int resId) {
        return image.getDrawable().getConstantState()
                == RuntimeEnvironment.getApplication().getResources().getDrawable(resId, null).getConstantState();
    }

    /** The view of the row at the position, once the list has laid it out. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        return ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString();
    }

    /** Turns the wheels of the time picker shown last to the values, in wheel order, as a driver scrolls them. */
    public static List<NumberPicker> turnWheels(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        return wheels;
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirmDialog() {
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
