// Stand-in for the Google Maps SDK's Marker: Play services' map renderer is not available on this host.
// A marker the GoogleMap stand-in keeps: position, title, tag, alpha and icon.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final float alpha;
    private final BitmapDescriptor icon;
    private String title;
    private Object tag;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        alpha = options.getAlpha();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getAlpha() {
        return alpha;
    }

    /** The icon, or null for the map's default marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
