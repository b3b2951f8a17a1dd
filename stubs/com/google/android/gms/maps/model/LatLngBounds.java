// Stand-in for the Google Maps SDK's LatLngBounds: Play services' map renderer is not available on this
// host. The builder computes the smallest bounds holding the included points; the longitude span may
// cross the 180th meridian, in which case southwest.longitude > northeast.longitude.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (!containsLongitude(longitude)) {
                // Grow towards whichever side needs the shorter stretch.
                if (eastwardDistance(longitude, west) < eastwardDistance(east, longitude)) {
                    west = longitude;
                } else {
                    east = longitude;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }

        private boolean containsLongitude(double longitude) {
            if (west <= east) {
                return west <= longitude && longitude <= east;
            }
            return west <= longitude || longitude <= east;
        }

        /** Degrees travelled eastward from {@code from} to {@code to}. */
        private static double eastwardDistance(double from, double to) {
            return ((to - from) % 360 + 360) % 360;
        }
    }
}
