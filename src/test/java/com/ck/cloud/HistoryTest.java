/*
 * Robolectric tests of the history tab and the trip detail screen. setUp gives user 1 two trips:
 * one on vehicle 1, weighed and advanced through every status to its end, and a second, still
 * open, on vehicle 3. The list test filters them by plate and opens the detail. The detail test
 * checks the header and one row per step.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ck.cloud.ui.activity.MainActivity;
import com.ck.cloud.ui.activity.NavHisDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trip history filtered by plate, and a trip's detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private int endedTrip;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.signIn(1);
        endedTrip = Backend.openTrip(1, 1);
        // The gross weight is 35000 kg. With the 15000 tare shown in the detail, both screens show
        // the net weight 35000 − 15000 = 20000.
        Backend.weigh(endedTrip, 1, 35000);
        // Statuses are sent in order 1 to 5; with the opening row this gives the six step rows the
        // detail shows.
        for (int status = 1; status <= 5; status++) {
            Backend.advance(endedTrip, status, 1);
        }
        Backend.openTrip(1, 3);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyFilteredByPlateOpensDetail() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_his).performClick();
        // Runs the tab switch's queued work before the wait starts.
        shadowOf(main.getMainLooper()).idle();
        final RecyclerView trips = main.findViewById(R.id.recyclerView);
        // Both trips are listed before filtering, the open one included.
        Backend.settle(() -> trips.getAdapter().getItemCount() == 2);

        ((EditText) main.findViewById(R.id.search_edit)).setText("沪A");
        main.findViewById(R.id.bt_search).performClick();
        // Also waits for row 0 to be laid out, since Backend.row dereferences its view holder.
        Backend.settle(() -> trips.getAdapter().getItemCount() == 1 && trips.findViewHolderForAdapterPosition(0) != null);
        View row = Backend.row(trips, 0);
        assertEquals("沪A12345", text(row, R.id.lt_carNum));
        assertEquals("20000", text(row, R.id.lt_weight));

        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NavHisDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The trip id is passed as a string extra named "id".
        assertEquals(String.valueOf(endedTrip), detail.getStringExtra("id"));
    }

    /**
     * A 1000dp-tall screen gives the list room to lay out all six rows, which the wait on row 5
     * needs.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void detailShowsHeaderAndOneRowPerStep() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NavHisDetailActivity.class)
                .putExtra("id", String.valueOf(endedTrip));
        final NavHisDetailActivity detail = Robolectric.buildActivity(NavHisDetailActivity.class, intent).setup().get();
        final RecyclerView steps = detail.findViewById(R.id.his_recyclerView);
        Backend.settle(() -> steps.getAdapter().getItemCount() == 6 && steps.findViewHolderForAdapterPosition(5) != null);
        // Header fields are looked up from the whole window, not from the list.
        View header = detail.getWindow().getDecorView();
        assertEquals(String.valueOf(endedTrip), text(header, R.id.tripNumText));
        assertEquals("沪A12345", text(header, R.id.carNumText));
        assertEquals("皮重：（15000）Kg", text(header, R.id.tareText));
        assertEquals("20000", text(header, R.id.cleanWeightText));
        assertEquals("行程开始", text(Backend.row(steps, 0), R.id.his_opt_method));
        assertEquals("2026-12-01 08:00:00", text(Backend.row(steps, 0), R.id.his_opt_time));
        assertEquals("行程结束", text(Backend.row(steps, 5), R.id.his_opt_method));
        // The closing row's time matches the end time in the header.
        assertEquals(text(header, R.id.endTimeText), text(Backend.row(steps, 5), R.id.his_opt_time));
    }
}
