/*
 * Checks the two screens that show one vehicle's open trip. NavNowActivity shows a trip of the
 * signed-in user and can also move it on and record weights. OthersNavActivity shows another
 * driver's trip. Trips are prepared through Backend calls and screens are opened through open with
 * string extras. Each test waits until the trip number, address and net weight have all been
 * filled before it asserts.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.cloud.ui.activity.NavNowActivity;
import com.ck.cloud.ui.activity.OthersNavActivity;
import com.ck.cloud.ui.activity.RouteHisMdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** A vehicle's current trip, the user's own and another driver's. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTripTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.signIn(1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Extras come as key and value pairs, so an odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void ownTripShownAdvancedWeighedAndEdited() throws Exception {
        int tripId = Backend.openTrip(1, 1);
        Backend.advance(tripId, 1, 1);
        Backend.weigh(tripId, 1, 35000);
        final NavNowActivity nav = open(NavNowActivity.class, "vehicleId", "1");
        Backend.settle(() -> text(nav, R.id.tripNumText).length() > 0 && text(nav, R.id.locationText).length() > 0
                && text(nav, R.id.cleanWeightText).length() > 0);
        assertEquals(String.valueOf(tripId), text(nav, R.id.tripNumText));
        assertEquals("沪A12345", text(nav, R.id.carNumText));
        assertEquals("皮重：（15000）Kg", text(nav, R.id.tareText));
        assertEquals("装货", text(nav, R.id.routeStateText));
        assertTrue(Backend.shows((ImageView) nav.findViewById(R.id.loadedImage), R.mipmap.line_on));
        assertEquals("上海市黄浦区人民大道200号", text(nav, R.id.locationText));
        // The net weight is the weighing less the tare: 35000 − 15000 gives 20000.
        assertEquals("20000", text(nav, R.id.cleanWeightText));

        long t = SystemClock.uptimeMillis();
        // A single ACTION_MOVE at x 700 on area5 counts as the swipe that asks for confirmation.
        nav.findViewById(R.id.area5).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 700f, 20f, 0));
        assertEquals("确定进入下一个行程节点吗？", Backend.dialogMessage());
        // Closed with the back key, the dialog comes back on the next swipe.
        Dialog closed = ShadowDialog.getLatestDialog();
        // Back closes the dialog without moving the trip on. The next swipe must then build a
        // fresh dialog rather than reuse the closed one.
        closed.onBackPressed();
        shadowOf(nav.getMainLooper()).idle();
        nav.findViewById(R.id.area5).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 700f, 20f, 0));
        assertNotSame(closed, ShadowDialog.getLatestDialog());
        Backend.confirmDialog();
        // The new state label carries a trailing space, "出发 ", and the comparison needs it.
        Backend.settle(() -> "出发 ".equals(text(nav, R.id.routeStateText)));
        assertEquals("2", Backend.currentTrip(1).get("status"));
        assertTrue(Backend.shows((ImageView) nav.findViewById(R.id.launchImage), R.mipmap.line_on));

        ((EditText) nav.findViewById(R.id.weightEdit)).setText("36000.5");
        nav.findViewById(R.id.submitWeight).performClick();
        // On this screen the weight box is cleared after a successful submit. Backend then holds
        // two weighings, the 35000 from setup and 36000.5.
        Backend.settle(() -> text(nav, R.id.weightEdit).isEmpty());
        assertEquals(2, ((List) Backend.currentTrip(1).get("CkpTripWeights")).size());

        nav.findViewById(R.id.loadedBt).performClick();
        Intent edit = shadowOf(nav).getNextStartedActivity();
        assertEquals(RouteHisMdfActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(tripId), edit.getStringExtra("tripId"));
        Map loaded = (Map) ((List) Backend.currentTrip(1).get("CkpTripOperation")).get(1);
        // The edit intent names the step by the id of entry 1 in the operation list, the Double
        // from the map cut to an int.
        assertEquals(String.valueOf(((Double) loaded.get("id")).intValue()), edit.getStringExtra("tripOptId"));
    }

    @Test
    public void otherDriversTripIsShownWithPolledAddressAndWeight() throws Exception {
        int tripId = Backend.openTrip(2, 2);
        Backend.advance(tripId, 1, 2);
        Backend.weigh(tripId, 2, 30000);
        // For another driver's trip the screen takes the trip id as well as the vehicle id.
        final OthersNavActivity others = open(OthersNavActivity.class, "id", String.valueOf(tripId), "vehicleId", "2");
        Backend.settle(() -> text(others, R.id.tripNumText).length() > 0 && text(others, R.id.locationText).length() > 0
                && text(others, R.id.cleanWeightText).length() > 0);
        assertEquals("沪A67890", text(others, R.id.carNumText));
        assertEquals("装货", text(others, R.id.routeStateText));
        assertEquals("上海市黄浦区中山东一路", text(others, R.id.locationText));
        // A weighing of 30000 gives 15500 net, so vehicle 2's tare is 14500.
        assertEquals("15500", text(others, R.id.cleanWeightText));
        assertEquals(View.VISIBLE, others.findViewById(R.id.data_area).getVisibility());

        // A trip id with no trip behind it leaves the data area gone and the no-data area visible.
        final OthersNavActivity none = open(OthersNavActivity.class, "id", "999", "vehicleId", "2");
        Backend.settle(() -> none.findViewById(R.id.nodata_area).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.data_area).getVisibility());
    }
}
