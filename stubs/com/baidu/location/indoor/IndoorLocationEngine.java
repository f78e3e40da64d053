/*
 * Plain stand-in for Baidu's indoor location engine (an engine, not served by any registry): it
 * holds the state DrLocationListener reads and writes, starts dead reckoning (DR) from a known
 * position by handing a DrLocationListener to its step source, hands published locations to its
 * listener, restarts, and checks a location's plausibility.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IndoorLocationEngine {

    public interface Clock {
        long now();
    }

    public interface LocationCallback {
        boolean c();

        void a(BDLocation location);
    }

    /** Totals of the step updates since DR started. */
    public static class DeadReckoning {
        double steps;
        double distance;
        double direction;
        long timestamp;

        void a(double stepCount, double distance, double direction, long timestamp) {
            this.steps += stepCount;
            this.distance += distance;
            this.direction = direction;
            this.timestamp = timestamp;
        }
    }

    public class TrackPoint {
        final long time;
        final double steps;
        final double direction;
        final double distance;

        TrackPoint(long time, double steps, double direction, double distance) {
            this.time = time;
            this.steps = steps;
            this.direction = direction;
            this.distance = distance;
        }
    }

    public static class LocationChecker {
        /** Largest radius, in metres, that a DR fix may claim. */
        static final double MAX_RADIUS = 50;

        static boolean validate(DeadReckoning dr, BDLocation location, double radius, String type) {
            return dr != null && type != null
                    && Math.abs(location.getLatitude()) <= 90 && Math.abs(location.getLongitude()) <= 180
                    && radius >= 0 && radius <= MAX_RADIUS;
        }
    }

    volatile boolean drRunning;
    double drWeight;
    DeadReckoning dr = new DeadReckoning();
    String floor;
    double latitude;
    double longitude;
    final List<TrackPoint> trackPoints = new ArrayList<>();
    int locCount;
    Clock clock = new Clock() {
        @Override
        public long now() {
            return System.currentTimeMillis();
        }
    };
    final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    String buildingId;
    String buildingName;
    int parkAvailable;
    boolean useSmallRadius;
    public LocationCallback locationCallback;

    private final m stepSource = new m();
    private BDAbstractLocationListener listener;
    int restarts;

    public void setListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public m getStepSource() {
        return stepSource;
    }

    /** Starts DR at a known position on a floor. */
    public void startDr(String floor, double latitude, double longitude) {
        this.floor = floor;
        this.latitude = latitude;
        this.longitude = longitude;
        dr = new DeadReckoning();
        trackPoints.clear();
        com.baidu.location.indoor.mapversion.b.a.setPosition(latitude, longitude);
        stepSource.setListener(new DrLocationListener(this));
        drRunning = true;
    }

    void notifyLocation(BDLocation location, int type) {
        if (listener != null) {
            listener.onReceiveLocation(location);
        }
    }

    /** Starts DR again from the last position. */
    void restart() {
        restarts++;
        drRunning = false;
        startDr(floor, latitude, longitude);
    }
}
