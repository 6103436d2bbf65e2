// Stand-in for the Baidu location SDK's LocationClient: on start it reports the device's newest
// last known location (android.location) to its listeners on the main thread, type 161, or type
// 62 when there is none.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is dropped in this stub, while in the Baidu SDK it sets how the client locates,
     * such as the coordinate type and the span between repeated fixes.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = lastKnownLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(false)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // location permission not granted: no fix
        }
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 4.9E-324, 4.9E-324);
        }
        // The stub hands over the device's own latitude and longitude whatever coordinate type was
        // asked for, while the Baidu SDK gives its fixes in the coordinate type set on the option.
        return new BDLocation(BDLocation.TypeNetWorkLocation, best.getLatitude(), best.getLongitude());
    }
}
