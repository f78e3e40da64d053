/*
 * Stand-in for the step source of Baidu's indoor location engine (not served by any registry): it
 * hands each step update (step count, distance in metres, direction in degrees from north, time)
 * to the one listener it holds.
 */
package com.baidu.location.indoor;

public class m {

    public interface a {
        void a(double stepCount, double distance, double direction, long timestamp);
    }

    private a listener;

    void setListener(a listener) {
        this.listener = listener;
    }

    public void onStep(double stepCount, double distance, double direction, long timestamp) {
        if (listener != null) {
            listener.a(stepCount, distance, direction, timestamp);
        }
    }
}
