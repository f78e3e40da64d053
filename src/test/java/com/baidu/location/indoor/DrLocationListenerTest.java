/*
 * Unit tests that feed step events into an IndoorLocationEngine's step source and check what
 * reaches its listener or callback. setUp starts DR with "F1" at 31.0, 121.0 and collects every
 * published location, so each test begins at that position with an empty list.
 */
package com.baidu.location.indoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Step updates of the engine's step source move the DR position. */
public class DrLocationListenerTest {

    private final IndoorLocationEngine engine = new IndoorLocationEngine();
    private final List<BDLocation> published = new ArrayList<>();

    @Before
    public void setUp() {
        engine.setListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                published.add(location);
            }
        });
        engine.startDr("F1", 31.0, 121.0);
    }

    @Test
    public void stepMovesPublishedPosition() {
        // Heading 0 moves the first step 1.5 m north and heading 90 moves the second 1.5 m east.
        // Latitude rises by 1.5 / 111320 ≈ 1.35e-5 degrees, and longitude by 1.5 / (111320 · cos
        // 31.0000135°) ≈ 1.57e-5 degrees.
        engine.getStepSource().onStep(2, 1.5, 0, 1000L);
        engine.getStepSource().onStep(2, 1.5, 90, 2000L);
        assertEquals(2, published.size());
        BDLocation last = published.get(1);
        assertEquals("dr2", last.getNetworkLocationType());
        double lat = 31.0 + 1.5 / 111320.0;
        assertEquals(lat, last.getLatitude(), 1e-9);
        assertEquals(121.0 + 1.5 / (111320.0 * Math.cos(Math.toRadians(lat))), last.getLongitude(), 1e-9);
        assertEquals(last.getLatitude(), engine.latitude, 0);
        assertEquals(2, engine.locCount);
        assertEquals(0, engine.restarts);
    }

    @Test
    public void trackKeepsAtMost51Points() {
        for (int i = 0; i < 120; i++) {
            engine.getStepSource().onStep(1, 0.7, 45, i);
            // The size bound is checked after every one of the 120 steps, not only at the end.
            assertTrue(engine.trackPoints.size() <= 51);
        }
        assertEquals(120, published.size());
    }

    @Test
    public void callbackTakesOverWhenReady() {
        final List<BDLocation> toCallback = new ArrayList<>();
        // The override of c returns true, so the step's location goes to a and the listener
        // receives none.
        engine.locationCallback = new IndoorLocationEngine.LocationCallback() {
            @Override
            public boolean c() {
                return true;
            }

            @Override
            public void a(BDLocation location) {
                toCallback.add(location);
            }
        };
        engine.getStepSource().onStep(1, 0.7, 0, 1L);
        assertEquals(1, toCallback.size());
        assertTrue(published.isEmpty());
    }

    @Test
    public void failedCheckRestartsAfterPublishing() {
        // After this step restarts is 1 and the track is empty, yet the location was still
        // published first.
        engine.getStepSource().onStep(60, 100, 180, 1L);
        assertEquals(1, published.size());
        assertEquals(1, engine.restarts);
        assertEquals(0, engine.trackPoints.size());

        // With drRunning cleared, a further step publishes nothing.
        engine.drRunning = false;
        engine.getStepSource().onStep(1, 0.7, 0, 2L);
        assertEquals(1, published.size());
    }
}
