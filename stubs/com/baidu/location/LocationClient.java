/*
 * Stand-in for the Baidu location SDK's LocationClient (a device service, not served by any
 * registry). Its fix is Android's last known GPS_PROVIDER location, delivered at start() and then
 * every scanSpan ms (when scanSpan >= 1000) until stop(); city and district come from
 * android.location.Geocoder when isNeedAddress is set. Coordinates are passed on as the device
 * gives them, without conversion to coorType. No fix, no callback.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            if (location != null) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context, Locale.CHINA);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    private BDLocation currentFix() {
        if (!option.openGps) {
            return null;
        }
        Location fix;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
        if (fix == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.setLocType(61);
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setRadius(fix.getAccuracy());
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.setCity(addresses.get(0).getLocality());
                    location.setDistrict(addresses.get(0).getSubLocality());
                }
            } catch (IOException e) {
                // no address for this fix
            }
        }
        return location;
    }
}
