/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location), written from this app's calls.
 * There is no device: start() answers once with a network fix at the place given by the Java system
 * property dispatch.location as "latitude,longitude,address", by default a fixed place in Shenzhen.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() delivers one fix to the listeners on the main thread afterwards, unless stopped first.
 */
public final class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        String[] parts = System.getProperty("dispatch.location", "22.543096,114.057865,广东省深圳市福田区福中三路").split(",", 3);
        final BDLocation location = new BDLocation(BDLocation.TypeNetWorkLocation,
                Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts[2]);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
