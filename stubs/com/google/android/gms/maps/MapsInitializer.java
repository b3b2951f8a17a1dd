// Stand-in for the Google Maps SDK's MapsInitializer: Play services' map renderer is not available on this
// host, so initializing only reports that the latest renderer is used.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public enum Renderer {
        LEGACY,
        LATEST
    }

    private MapsInitializer() {
    }

    public static void initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        callback.onMapsSdkInitialized(Renderer.LATEST);
    }
}
