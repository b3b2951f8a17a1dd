// Stand-in for the Google Maps SDK's CameraUpdate: Play services' map renderer is not available on this
// host, so an update only records what it is: a camera position, or bounds with a padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition cameraPosition;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition cameraPosition, LatLngBounds bounds, int padding) {
        this.cameraPosition = cameraPosition;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The position asked for, or null for a bounds update. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The bounds asked for, or null for a position update. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** Pixels kept between the bounds and the map edges (bounds updates). */
    public int getPadding() {
        return padding;
    }
}
