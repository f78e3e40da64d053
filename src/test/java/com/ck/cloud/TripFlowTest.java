/*
 * Covers a trip from the app's side in three steps. TripAddActivity creates a trip from a location
 * fix and a picked time, MainActivity's current-trip tab walks the trip's steps and weighings, and
 * RouteHisMdfActivity edits one recorded step. Each test prepares its trip through Backend calls
 * and builds screens with hand-made intents. It then checks both the views and the trip that
 * Backend.currentTrip reports afterwards.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ck.cloud.entity.ExCkpUserVehicles;
import com.ck.cloud.ui.activity.MainActivity;
import com.ck.cloud.ui.activity.RouteHisMdfActivity;
import com.ck.cloud.ui.activity.TripAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Create a trip, walk it on the current-trip tab, edit a step. */
@RunWith(RobolectricTestRunner.class)
public class TripFlowTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.signIn(1);
    }

    /**
     * Reads the shown text of a TextView, or of any subclass such as EditText, by its id.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void createTripFromLocationFixAndPickedTime() throws Exception {
        // Vehicle 3 is bound to user 1 before the list is read, and entry 0 of that list then goes
        // to the screen as the userVehicle extra.
        Backend.api().bindVehicleToUser(1, 3).toBlocking().first();
        ExCkpUserVehicles vehicle = Backend.api().selectVehiclesByUserid(1).toBlocking().first().getRespData().getExCkpUserVehicles().get(0);
        // The grant comes before the screen is built, so its location client starts with
        // permission to read a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripAddActivity.class).putExtra("userVehicle", vehicle);
        final TripAddActivity add = Robolectric.buildActivity(TripAddActivity.class, intent).setup().get();
        assertEquals("1", text(add, R.id.driverText));
        assertEquals("苏E24680", text(add, R.id.licenseNumberText));
        // The start time is filled in at once, in yyyy-MM-dd HH:mm:ss form.
        assertTrue(text(add, R.id.startTimeText).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        add.findViewById(R.id.trip_submit).performClick();
        // Submitting before any start address is known is refused with this toast.
        assertEquals("定位", ShadowToast.getTextOfLatestToast());

        // A screen left before its fix: its location client must not go on delivering.
        ActivityController<TripAddActivity> left = Robolectric.buildActivity(TripAddActivity.class, intent).setup();
        // A GPS fix is set as the last known location while both screens are alive. After three
        // seconds the start address is still empty, because the geocoders have been given no
        // results yet.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        LocationManager manager = (LocationManager) add.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(add.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", text(add, R.id.startAddrText));
        // The second screen is destroyed before its geocoder gets results, so its address staying
        // empty below shows that its client stopped with it.
        left.pause().stop().destroy();
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        address.setSubLocality("黄浦区");
        for (TripAddActivity screen : new TripAddActivity[]{add, left.get()}) {
            // The geocoder is reached through the private fields mLocClient and geocoder, so
            // renaming either field breaks this test.
            Geocoder geocoder = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mLocClient"), "geocoder");
            shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        }
        shadowOf(add.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Locality and sub-locality are joined with no separator to form the start address.
        assertEquals("上海市黄浦区", text(add, R.id.startAddrText));
        assertEquals("", text(left.get(), R.id.startAddrText));

        Calendar today = Calendar.getInstance();
        add.findViewById(R.id.trip_optTimeLayout).performClick();
        // The month is passed 0-based, as Calendar gives it. Entry 1 of the returned pickers is
        // the month wheel, whose displayed value is one higher, so Calendar.MARCH, which is 2,
        // shows as "3".
        NumberPicker month = Backend.turnWheels(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), 8, 30).get(1);
        assertEquals(String.valueOf(today.get(Calendar.MONTH) + 1), month.getDisplayedValues()[month.getValue()]);
        Backend.confirmDialog();
        // Only the date, hour and minute are checked, since this picker is turned with no seconds.
        // The %tF format writes today as yyyy-MM-dd.
        assertTrue(text(add, R.id.startTimeText).startsWith(String.format("%tF 08:30:", today)));

        ((EditText) add.findViewById(R.id.endAddrEdt)).setText("苏州市");
        add.findViewById(R.id.trip_submit).performClick();
        Backend.settle(add::isFinishing);
        // The trip Backend reports must carry the geocoded start, the typed destination and
        // exactly the start time shown on screen.
        Map trip = Backend.currentTrip(1);
        assertEquals("上海市黄浦区", trip.get("fromArea"));
        assertEquals("苏州市", trip.get("toArea"));
        assertEquals(text(add, R.id.startTimeText), trip.get("startDate"));
    }

    @Test
    public void currentTripTabWalksStepsAndWeights() throws Exception {
        // The trip is opened and advanced through Backend before MainActivity exists, so the tab
        // shows it on its first load.
        int tripId = Backend.openTrip(1, 1);
        Backend.advance(tripId, 1, 1);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_now);
        Backend.settle(() -> main.findViewById(R.id.data_area).isShown());
        assertTrue(text(main, R.id.load_timeText).length() > 0);
        // loadedImage is lit and launchImage is dark at this point of the trip.
        assertTrue(Backend.shows((ImageView) main.findViewById(R.id.loadedImage), R.mipmap.line_on));
        assertTrue(Backend.shows((ImageView) main.findViewById(R.id.launchImage), R.mipmap.line_off));

        // Unloading is refused until at least one weighing exists, and an empty weight is refused
        // as well.
        main.findViewById(R.id.unloadingBt).performClick();
        assertEquals("在卸货前，请您添加至少一个“过磅重量”记录！", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.submitWeight).performClick();
        assertEquals("请填写过磅重量", ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.weightEdit)).setText("35000");
        main.findViewById(R.id.submitWeight).performClick();
        final RecyclerView weights = main.findViewById(R.id.recyclerView);
        Backend.settle(() -> weights.getAdapter().getItemCount() == 1 && weights.findViewHolderForAdapterPosition(0) != null);
        // A row shows the weight followed by （Kg） in full-width parentheses. On this tab the edit
        // box keeps the typed value after submitting instead of clearing it.
        assertEquals("35000（Kg）", ((TextView) Backend.row(weights, 0).findViewById(R.id.w_weight)).getText().toString());
        assertEquals("35000", text(main, R.id.weightEdit));
        ((EditText) main.findViewById(R.id.weightEdit)).setText("35000.5");
        main.findViewById(R.id.submitWeight).performClick();
        Backend.settle(() -> weights.getAdapter().getItemCount() == 2 && weights.findViewHolderForAdapterPosition(1) != null);
        assertEquals("35000.5", text(main, R.id.weightEdit));

        main.findViewById(R.id.launchBt).performClick();
        Backend.confirmDialog();
        // luanch_timeText is the id as the layout spells it. Once it is filled, Backend reports
        // status "2".
        Backend.settle(() -> text(main, R.id.luanch_timeText).length() > 0);
        assertEquals("2", Backend.currentTrip(1).get("status"));

        main.findViewById(R.id.loadedBt).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteHisMdfActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(tripId), edit.getStringExtra("tripId"));
        // navStatus carries the step's label as text, here "装货".
        assertEquals("装货", edit.getStringExtra("navStatus"));

        main.findViewById(R.id.unloadedBt).performClick();
        // unloadedBt starts no activity at this point of the trip.
        assertNull(shadowOf(main).getNextStartedActivity());

        // With Backend down, leaving the tab and coming back makes it reload and end on the
        // none_wifi view instead of the trip data.
        Backend.down();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_now);
        Backend.settle(() -> main.findViewById(R.id.none_wifi).isShown());
        assertFalse(main.findViewById(R.id.data_area).isShown());
    }

    @Test
    public void editStepNeedsTimeThenUpdatesOperation() throws Exception {
        int tripId = Backend.openTrip(1, 1);
        Backend.advance(tripId, 1, 1);
        // Entry 1 of the trip's operation list is the step being edited. Its id arrives in the map
        // as a Double, so 101.0 becomes "101" through intValue before it goes out as the tripOptId
        // extra.
        Map loaded = (Map) ((List) Backend.currentTrip(1).get("CkpTripOperation")).get(1);
        String optId = String.valueOf(((Double) loaded.get("id")).intValue());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteHisMdfActivity.class)
                .putExtra("tripOptId", optId).putExtra("tripId", String.valueOf(tripId)).putExtra("navStatus", "装货");
        final RouteHisMdfActivity edit = Robolectric.buildActivity(RouteHisMdfActivity.class, intent).setup().get();
        assertEquals("装货", text(edit, R.id.opt_type));

        edit.findViewById(R.id.submitPwd).performClick();
        // Submitting without an operation time is refused with this toast.
        assertEquals("请选择操作时间！", ShadowToast.getTextOfLatestToast());

        Calendar today = Calendar.getInstance();
        edit.findViewById(R.id.optTimeLayout).performClick();
        // This picker is turned with seconds as well, so the full time 09:15:30 can be asserted
        // below.
        Backend.turnWheels(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 9, 15, 30);
        Backend.confirmDialog();
        assertEquals(String.format("%tF 09:15:30", today), text(edit, R.id.optTimeText));
        ((EditText) edit.findViewById(R.id.optReasonEdit)).setText("补录");
        ((EditText) edit.findViewById(R.id.weightEdt)).setText(" 34000.5 ");
        edit.findViewById(R.id.submitPwd).performClick();
        Backend.settle(edit::isFinishing);
        Map updated = (Map) ((List) Backend.currentTrip(1).get("CkpTripOperation")).get(1);
        assertEquals(text(edit, R.id.optTimeText), updated.get("operateTime"));
        assertEquals("补录", updated.get("remarks"));
        // The value is compared as a Double, the type the map holds for numbers.
        assertEquals(34000.5, updated.get("weight"));
    }
}
