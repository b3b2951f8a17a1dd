// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.stores;

import android.location.Location;

/**
 * Asks for the stores within a radius (meters) of a location; catering stores when isCatering is set.
 */
public class StoresRequest {

    private final Location location;
    private final int radiusInMeters;
    private final boolean isCatering;
    private final boolean isMenuBrowsing;

    public StoresRequest(Location location, int radiusInMeters, boolean isCatering, boolean isMenuBrowsing) {
        this.location = location;
        this.radiusInMeters = radiusInMeters;
        this.isCatering = isCatering;
        this.isMenuBrowsing = isMenuBrowsing;
    }

    public Location getLocation() {
        return location;
    }

    public int getRadiusInMeters() {
        return radiusInMeters;
    }

    public boolean isCatering() {
        return isCatering;
    }
}
