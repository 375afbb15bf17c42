/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the overlays, the shown info window and the map status. A status change reaches the
 * OnMapStatusChangeListener on the main thread afterwards, and the map counts as loaded once its view
 * is attached. No touch reaches the click listeners: nothing is drawn.
 */
public class BaiduMap {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindow infoWindow;
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12;
    private OnMapStatusChangeListener onMapStatusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Removes every overlay and the info window. */
    public final void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public final void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public final void hideInfoWindow() {
        infoWindow = null;
    }

    /** The overlays on the map, oldest first (stand-in: for tests). */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** The info window shown, or null (stand-in: for tests). */
    public InfoWindow getShownInfoWindow() {
        return infoWindow;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The current centre and zoom; winRound is the map view's bounds in pixels. */
    public final MapStatus getMapStatus() {
        WinRound winRound = new WinRound();
        winRound.right = mapView.getWidth();
        winRound.bottom = mapView.getHeight();
        return new MapStatus(target, zoom, winRound);
    }

    public final void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        final MapStatus status = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapStatusChangeListener != null) {
                    onMapStatusChangeListener.onMapStatusChangeStart(status);
                    onMapStatusChangeListener.onMapStatusChange(status);
                    onMapStatusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public final void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapView.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }
}
