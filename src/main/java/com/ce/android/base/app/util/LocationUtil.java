/*
 * Keeps one shared instance that caches the newest fix from location updates and falls back to the
 * system's last known fixes. startLocationUpdates registers a single listener for GPS and network
 * on the main looper. That listener overwrites one cached location, and stopLocationUpdates
 * unregisters it and clears the cache. getCurrentLocation prefers the cache and otherwise asks
 * each provider in order. Starting updates and looking up a fix both use the application context
 * and first check for a location permission.
 */
package com.ce.android.base.app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.ce.android.base.app.IncentivioAplication;

/**
 * The device's location from Android's LocationManager, through GPS and the network. Nothing is
 * asked for without a location permission.
 */
public class LocationUtil {

    /**
     * Minimum time and distance between updates, passed to requestLocationUpdates: 10 seconds and
     * 10 metres.
     */
    private static final long MIN_UPDATE_TIME_MS = 10000;
    private static final float MIN_UPDATE_DISTANCE_M = 10;
    /**
     * The order matters: GPS is asked first when looking up the last known location.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /**
     * Created on the first getInstance call; that method is synchronized, so threads calling it at
     * the same time get the same object.
     */
    private static LocationUtil instance;

    /**
     * Holds whichever provider reported last, GPS or network; accuracy is not compared.
     */
    private Location currentLocation;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            currentLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtil() {
    }

    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /**
     * Registers for updates from every provider the device has, when a location permission is
     * granted.
     */
    public void startLocationUpdates() {
        Context context = IncentivioAplication.getContext();
        if (!hasLocationPermission(context)) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            // A provider the device lacks is skipped, because requesting updates from it would
            // throw.
            if (locationManager.getAllProviders().contains(provider)) {
                // Callbacks run on the main looper, so the cached location is written on the main
                // thread whatever thread calls this.
                locationManager.requestLocationUpdates(provider, MIN_UPDATE_TIME_MS, MIN_UPDATE_DISTANCE_M, locationListener, Looper.getMainLooper());
            }
        }
    }

    /**
     * Removes the updates. The location they gave is dropped; the last known one still answers.
     */
    public void stopLocationUpdates() {
        LocationManager locationManager = (LocationManager) IncentivioAplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
        currentLocation = null;
    }

    /**
     * @return the latest location from the updates, else the last known GPS then network
     * location, else null
     */
    public Location getCurrentLocation() {
        // A cached fix is returned before any permission check, so it answers even if the
        // permission check below would now fail.
        if (currentLocation != null) {
            return currentLocation;
        }
        Context context = IncentivioAplication.getContext();
        if (!hasLocationPermission(context)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The loop stops at the first provider that has a last known fix, so an older GPS fix wins
        // over a newer network one.
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider)) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
                if (lastKnownLocation != null) {
                    return lastKnownLocation;
                }
            }
        }
        return null;
    }

    private static boolean hasLocationPermission(Context context) {
        // Either fine or coarse location is enough to pass.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
