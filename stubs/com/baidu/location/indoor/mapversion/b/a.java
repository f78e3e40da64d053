/*
 * Plain stand-in for the map matching of Baidu's indoor engine (not served by any registry): no
 * map, only dead reckoning from the engine's current position along direction by distance.
 */
package com.baidu.location.indoor.mapversion.b;

public class a {

    private static final double METRES_PER_DEGREE = 111320.0;
    /** Seconds a step takes, for the speed. */
    private static final double STEP_SECONDS = 0.5;

    private static double latitude;
    private static double longitude;
    private static boolean positioned;

    public static synchronized void setPosition(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        positioned = true;
    }

    /**
     * Returns [0] 0 when matched or -1 when it can't be, [1] longitude, [2] latitude, [3] distance,
     * [4] step count, [5] radius in metres (5 plus the distance of this update), [6] direction,
     * [7] 0, [8] speed in m/s.
     */
    public static synchronized double[] a(String floor, double stepCount, double distance, double direction) {
        double[] result = new double[9];
        if (!positioned || Double.isNaN(distance) || distance < 0 || Double.isNaN(direction)) {
            result[0] = -1;
            return result;
        }
        double rad = Math.toRadians(direction);
        latitude += distance * Math.cos(rad) / METRES_PER_DEGREE;
        longitude += distance * Math.sin(rad) / (METRES_PER_DEGREE * Math.cos(Math.toRadians(latitude)));
        result[1] = longitude;
        result[2] = latitude;
        result[3] = distance;
        result[4] = stepCount;
        result[5] = 5 + distance;
        result[6] = direction;
        result[8] = stepCount > 0 ? distance / (stepCount * STEP_SECONDS) : 0;
        return result;
    }
}
