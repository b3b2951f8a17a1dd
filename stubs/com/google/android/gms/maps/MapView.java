// Stand-in for the Google Maps SDK's MapView: Play services' renderer is not available on this host.
// A plain FrameLayout with a light background that draws the markers of its GoogleMap as dots around the
// last camera update; getMapAsync posts the map to the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

/**
 * Places each marker dot by projecting it onto a unit Mercator square, scaled by 256 × density ×
 * 2^zoom for a position update, or fitted into the padded view and capped at zoom 21 for a bounds
 * update.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE8));
        setWillNotDraw(false);
        dotPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * Empty here, whereas the Google Maps MapView needs its lifecycle calls forwarded to create,
     * resume, pause and release the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraUpdate camera = map.getLastCameraUpdate();
        if (camera == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        double centerX;
        double centerY;
        double scale; // pixels per world unit (the Mercator world is 1 x 1)
        if (camera.getBounds() != null) {
            LatLngBounds bounds = camera.getBounds();
            double west = worldX(bounds.southwest.longitude);
            double east = worldX(bounds.northeast.longitude);
            if (east < west) {
                east += 1;
            }
            double north = worldY(bounds.northeast.latitude);
            double south = worldY(bounds.southwest.latitude);
            centerX = (west + east) / 2;
            centerY = (north + south) / 2;
            double maxScale = 256 * density * Math.pow(2, 21);
            scale = Math.min(maxScale, Math.min((getWidth() - 2.0 * camera.getPadding()) / (east - west),
                    (getHeight() - 2.0 * camera.getPadding()) / (south - north)));
        } else {
            CameraPosition position = camera.getCameraPosition();
            centerX = worldX(position.target.longitude);
            centerY = worldY(position.target.latitude);
            scale = 256 * density * Math.pow(2, position.zoom);
        }
        float radius = 6 * density;
        for (Marker marker : map.getMarkers()) {
            float x = (float) (getWidth() / 2.0 + (worldX(marker.getPosition().longitude) - centerX) * scale);
            float y = (float) (getHeight() / 2.0 + (worldY(marker.getPosition().latitude) - centerY) * scale);
            dotPaint.setAlpha(Math.round(marker.getAlpha() * 255));
            canvas.drawCircle(x, y, radius, dotPaint);
        }
    }

    private static double worldX(double longitude) {
        return longitude / 360 + 0.5;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
