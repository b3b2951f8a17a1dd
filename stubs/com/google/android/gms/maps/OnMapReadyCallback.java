// Stand-in for the Google Maps SDK's OnMapReadyCallback: Play services' map renderer is not available on
// this host; the MapView stand-in calls this with its GoogleMap stand-in.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
