/*
 * Reply body of findNavDetailByTripId: the trip and its operations, kept in the order of the
 * reply's array.
 */
package com.ck.cloud.entity;

import java.util.List;

public class ExCkpTripsDetail {

    private ExCkpTrips trip;
    private List<CkpTripOperation> tripOpts;

    public ExCkpTrips getTrip() {
        return trip;
    }

    public List<CkpTripOperation> getTripOpts() {
        return tripOpts;
    }
}
