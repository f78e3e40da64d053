/*
 * Takes step count, distance, direction and timestamp callbacks through the m.a interface and acts
 * on them only while the owning IndoorLocationEngine has drRunning set. Each callback is passed to
 * owner.dr.a and to mapversion.b.a.a with the current floor. A result array with 0.0 in slot 0
 * updates the owner's stored position, track list and location counter. It is then turned into a
 * BDLocation that carries the owner's floor and building data. That location is delivered through
 * the owner's locationCallback or notifyLocation, then checked by LocationChecker.validate, and a
 * failed check calls owner.restart().
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class DrLocationListener implements m.a {
   /**
    * The engine that holds all state this listener reads and writes; the listener keeps none of
    * its own.
    */
   final IndoorLocationEngine owner; 
    DrLocationListener(final IndoorLocationEngine owner) {
        
        this.owner=owner;
    }

    /**
     * Synchronized on this listener, so callbacks arriving through it update the owner's position
     * and track list one at a time.
     */
    @Override
    public  synchronized void a(double stepCount, double distance, double direction, long timestamp) {
        // With drRunning false the callback is dropped whole: owner.dr is not fed and nothing is
        // emitted.
        if (owner.drRunning) {
            // Reset to 0.4 on every callback while running, before dr receives the new step.
            owner.drWeight = 0.4D;
            owner.dr.a(stepCount, distance, direction, timestamp);
            // The array is read by slot: [0] gates the update, [1] is longitude, [2] latitude, [5]
            // radius, [6] direction and [8] speed; a null result skips all further work.
            double[] matchResult = com.baidu.location.indoor.mapversion.b.a.a(owner.floor, stepCount, distance, direction);
            if (matchResult != null) {
                // Only an exact 0.0 in slot 0 goes on; -1.0 or any other value leaves the stored
                // position untouched.
                if (matchResult[0] != -1.0D) {
                    if (matchResult[0] == 0.0D) {
                        owner.latitude = matchResult[2];
                        owner.longitude = matchResult[1];
                        
                        // Clearing before the add bounds the list: at 50 entries the add makes 51,
                        // and the next call finds 51 > 50, clears it and leaves 1.
                        if (owner.trackPoints.size() > 50) {
                            owner.trackPoints.clear();
                        }
                        
                        // The point is stamped with the owner's clock, not with the timestamp
                        // passed into this callback.
                        owner.trackPoints.add(owner.new TrackPoint(owner.clock.now(), stepCount, direction, distance));
                        owner.locCount++;
                        
                        
                        // Position, track list and locCount are already updated here, so an
                        // exception while building or delivering the location leaves them advanced
                        // with nothing emitted.
                        try {
                            BDLocation bdLocation = new BDLocation();
                            bdLocation.setLocType(161);
                            bdLocation.setLatitude(matchResult[2]);
                            bdLocation.setLongitude(matchResult[1]);
                            bdLocation.setDirection((float) direction);
                            Date date = new Date();
                            // The time string is the wall clock at this moment, formatted by the
                            // owner's timeFormat.
                            bdLocation.setTime(owner.timeFormat.format(date));
                            bdLocation.setFloor(owner.floor);
                            bdLocation.setBuildingID(owner.buildingId);
                            bdLocation.setBuildingName(owner.buildingName);
                            bdLocation.setParkAvailable(owner.parkAvailable);
                            bdLocation.setIndoorLocMode(true);
                            
                            // Both values are replaced by setRadius(matchResult[5]) below, since the
                            // last call wins.
                            if (owner.useSmallRadius) {
                                bdLocation.setRadius(8.0F);
                            } else {
                                bdLocation.setRadius(15.0F);
                            }
                            
                            // The whole result array is attached under the key "res" before its
                            // slots are copied into radius, direction and speed.
                            bdLocation.setFusionLocInfo("res", matchResult);
                            bdLocation.setRadius((float) matchResult[5]);
                            bdLocation.setDirection((float) matchResult[6]);
                            bdLocation.setSpeed((float) matchResult[8]);
                            bdLocation.setNetworkLocationType("dr");
                            // The copy tagged "dr2" is what gets delivered, while the original
                            // keeps the "dr" tag and is the one passed to the validator.
                            BDLocation bdLocation2 = new BDLocation(bdLocation);
                            bdLocation2.setNetworkLocationType("dr2");
                            
                            // The owner's callback is used only when it is non-null and its c()
                            // returns true; otherwise the copy goes to notifyLocation with code
                            // 21.
                            if (owner.locationCallback != null && owner.locationCallback.c()) {
                                owner.locationCallback.a(bdLocation2);
                            } else {
                                owner.notifyLocation(bdLocation2, 21);
                            }
                            
                            // Validation runs after delivery, against owner.dr and the radius from
                            // slot 5, so a failed check restarts the engine but does not take back
                            // the location already sent.
                            if (!IndoorLocationEngine.LocationChecker.validate(owner.dr, bdLocation, matchResult[5], "dr")) {
                                owner.restart();
                            }
                        }catch(Exception e){
                            
                        }
                

                    }
                }
            }
        }
    }
}
