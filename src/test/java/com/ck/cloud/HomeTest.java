/*
 * Robolectric tests of the home tab's vehicle list, its per-row trip icons and the vehicle binding
 * screen, with user 1 signed in and the server's data reset before each test. Vehicles are bound
 * and trips opened through the API before a screen opens. openHome then builds MainActivity and
 * waits until the list holds the expected rows with the last one laid out, so icon and started can
 * use it.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.cloud.entity.ExCkpUserVehicles;
import com.ck.cloud.ui.activity.MainActivity;
import com.ck.cloud.ui.activity.NavNowActivity;
import com.ck.cloud.ui.activity.OthersNavActivity;
import com.ck.cloud.ui.activity.TripAddActivity;
import com.ck.cloud.ui.activity.VehicleBindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab, its vehicle list and vehicle binding. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set by openHome; icon and started read them, so they need openHome first.
     */
    private MainActivity main;
    private RecyclerView vehicles;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.signIn(1);
    }

    /**
     * rows must be at least 1, since the wait also looks up the view holder at rows - 1.
     */
    private void openHome(final int rows) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        vehicles = main.findViewById(R.id.vehicle_recyclerView);
        Backend.settle(() -> vehicles.getAdapter().getItemCount() == rows
                && vehicles.findViewHolderForAdapterPosition(rows - 1) != null);
    }

    private ImageView icon(int row) {
        return Backend.row(vehicles, row).findViewById(R.id.v_opt_img);
    }

    /**
     * Throws when nothing was started, so the test that expects no screen asserts null directly.
     */
    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsVehiclesAndHistoryAndLeadsToBinding() throws Exception {
        // Binding vehicle 3 before the screen opens gives the list exactly one row.
        Backend.api().bindVehicleToUser(1, 3).toBlocking().first();
        openHome(1);
        assertEquals("苏E24680", ((TextView) Backend.row(vehicles, 0).findViewById(R.id.v_carNumText)).getText().toString());

        main.findViewById(R.id.tab_his).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.nav_his_list_refreshlayout).isShown());
        // After switching to history the vehicle list is no longer shown.
        assertFalse(vehicles.isShown());

        main.findViewById(R.id.vehicle_bind).performClick();
        assertEquals(VehicleBindActivity.class.getName(), started());
    }

    @Test
    public void vehicleListShowsWeightAndIconByTripFlag() throws Exception {
        // Vehicle 1 carries user 1's own trip, weighed at 35000 kg. Vehicle 2 carries user 2's
        // trip and is then bound to user 1 too. Vehicle 3 has no trip. They are listed in that
        // order.
        int own = Backend.openTrip(1, 1);
        Backend.weigh(own, 1, 35000);
        int others = Backend.openTrip(2, 2);
        Backend.api().bindVehicleToUser(1, 2).toBlocking().first();
        Backend.api().bindVehicleToUser(1, 3).toBlocking().first();
        openHome(3);

        // The row shows the net weight, 35000 less the 15000 tare that the history detail shows
        // for vehicle 1.
        assertEquals("20000（Kg）", ((TextView) Backend.row(vehicles, 0).findViewById(R.id.v_weight)).getText().toString());
        assertTrue(Backend.shows(icon(0), R.mipmap.opt_self_trip2));
        assertTrue(Backend.shows(icon(1), R.mipmap.scean_other_trip2));
        assertTrue(Backend.shows(icon(2), R.mipmap.new_trip));

        // Tapping the own trip opens NavNowActivity with the vehicle id, and another user's trip
        // opens OthersNavActivity with that trip's id. The new-trip icon starts nothing here.
        icon(0).performClick();
        Intent nav = shadowOf(main).getNextStartedActivity();
        assertEquals(NavNowActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("1", nav.getStringExtra("vehicleId"));
        icon(1).performClick();
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals(OthersNavActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(String.valueOf(others), other.getStringExtra("id"));
        icon(2).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newTripNeedsGpsAndPermission() throws Exception {
        Backend.api().bindVehicleToUser(1, 3).toBlocking().first();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // With GPS off the row shows new_trip2, and a tap opens a dialog asking to turn GPS on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openHome(1);
        assertTrue(Backend.shows(icon(0), R.mipmap.new_trip2));

        icon(0).performClick();
        assertEquals("您的GPS未打开，现在要打开吗？", Backend.dialogMessage());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is on but fine location is denied, so the tap gives a toast asking to enable
        // location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        icon(0).performClick();
        assertEquals("请打开《超控智载通》的定位服务", ShadowToast.getTextOfLatestToast());

        // With permission granted the tap opens TripAddActivity, passing the vehicle as the
        // serializable extra "userVehicle".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        icon(0).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(TripAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("苏E24680", ((ExCkpUserVehicles) add.getSerializableExtra("userVehicle")).getLicenseNumber());
    }

    @Test
    public void bindVehicleFoundByPlate() throws Exception {
        final VehicleBindActivity bind = Robolectric.buildActivity(VehicleBindActivity.class).setup().get();
        final RecyclerView list = bind.findViewById(R.id.v_recyclerView);
        // The unfiltered list has four vehicles.
        Backend.settle(() -> list.getAdapter().getItemCount() == 4);

        ((EditText) bind.findViewById(R.id.v_search_edit)).setText("沪A");
        bind.findViewById(R.id.v_search_bt).performClick();
        // The plate search leaves two rows, and the wait also needs row 0 laid out.
        Backend.settle(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("沪A12345", ((TextView) Backend.row(list, 0).findViewById(R.id.v_carNumText)).getText().toString());

        // Binding row 0, vehicle 1, is awaited by its success toast and by the row leaving the
        // list. The API then confirms user 1 has that one vehicle.
        Backend.row(list, 0).findViewById(R.id.v_opt_img).performClick();
        Backend.settle(() -> "绑定车辆成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && list.getAdapter().getItemCount() == 1);
        List<ExCkpUserVehicles> mine = Backend.api().selectVehiclesByUserid(1).toBlocking().first().getRespData().getExCkpUserVehicles();
        assertEquals(1, mine.size());
        assertEquals(Integer.valueOf(1), mine.get(0).getVehicleId());

        // Bound meanwhile elsewhere: the bind fails and the list is queried again, now empty.
        Backend.api().bindVehicleToUser(1, 2).toBlocking().first();
        Backend.row(list, 0).findViewById(R.id.v_opt_img).performClick();
        // This wait counts the list's child views, so it holds once no row is laid out.
        Backend.settle(() -> "绑定车辆失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && list.getChildCount() == 0);
    }
}
