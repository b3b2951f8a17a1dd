// Stand-in for the Google Maps SDK's OnMapsSdkInitializedCallback: Play services' map renderer is not
// available on this host; MapsInitializer's stand-in reports the renderer through it.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
