// Stand-in for the Google Maps SDK's GoogleMap: Play services' map renderer is not available on this host.
// It records the markers added, the camera updates and the style, and passes clicks to their listeners;
// performMapClick and performMarkerClick let a host or test tap the map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate lastCameraUpdate;
    private CameraUpdate lastMoveCamera;
    private CameraUpdate lastAnimateCamera;
    private MapStyleOptions mapStyle;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        lastMoveCamera = update;
        lastCameraUpdate = update;
        mapView.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        lastAnimateCamera = update;
        lastCameraUpdate = update;
        mapView.invalidate();
    }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Simulates a tap on the map at the given point. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /**
     * Simulates a tap on a marker; returns what the listener returned (false without a listener).
     * The stand-in has no info window and no default camera move.
     */
    public boolean performMarkerClick(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    /** The markers added, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The last update given to moveCamera or animateCamera, or null. */
    public CameraUpdate getLastCameraUpdate() {
        return lastCameraUpdate;
    }

    /** The last update given to moveCamera, or null. */
    public CameraUpdate getLastMoveCamera() {
        return lastMoveCamera;
    }

    /** The last update given to animateCamera, or null. */
    public CameraUpdate getLastAnimateCamera() {
        return lastAnimateCamera;
    }

    /** The style given to setMapStyle, or null. */
    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }
}
