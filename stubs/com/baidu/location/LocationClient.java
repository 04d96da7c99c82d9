// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
// The device's position is whatever a caller (a test, the start script) set with setMockLocation;
// the client reports it to its listeners on the main thread when start() or requestLocation() is
// called, and again every scan span (LocationClientOption.setScanSpan >= 1000 ms) while started.
// Until a position is set the client has no fix and reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {
    private static volatile BDLocation mockLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable periodicFix = new Runnable() {
        @Override
        public void run() {
            deliver();
            scheduleNext();
        }
    };

    public LocationClient(Context context) {
        // the context is only needed by the real SDK's service binding
    }

    /** Sets where the device is (bd09ll coordinates and the address the SDK would report). */
    public static void setMockLocation(double latitude, double longitude, String address, String city,
                                       String district, String street, String streetNumber) {
        BDLocation l = new BDLocation();
        l.latitude = latitude;
        l.longitude = longitude;
        l.radius = 10f;
        l.addrStr = address;
        l.city = city;
        l.district = district;
        l.street = street;
        l.streetNumber = streetNumber;
        mockLocation = l;
    }

    public static void setMockLocation(double latitude, double longitude, String address) {
        setMockLocation(latitude, longitude, address, null, null, null, null);
    }

    /** The device loses its fix: nothing is reported until a position is set again. */
    public static void clearMockLocation() {
        mockLocation = null;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        mainHandler.post(periodicFix);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(periodicFix);
    }

    /** Returns 0 when a fix was requested, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
        return 0;
    }

    private void scheduleNext() {
        if (started && option.scanSpan >= 1000) {
            mainHandler.removeCallbacks(periodicFix);
            mainHandler.postDelayed(periodicFix, option.scanSpan);
        }
    }

    private void deliver() {
        BDLocation source = mockLocation;
        if (!started || source == null) return;
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            BDLocation l = new BDLocation();
            l.latitude = source.latitude;
            l.longitude = source.longitude;
            l.radius = source.radius;
            l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            boolean address = option.isNeedAddress;
            l.addrStr = address ? source.addrStr : null;
            l.city = address ? source.city : null;
            l.district = address ? source.district : null;
            l.street = address ? source.street : null;
            l.streetNumber = address ? source.streetNumber : null;
            listener.onReceiveLocation(l);
        }
    }
}
