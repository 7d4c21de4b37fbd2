/*
 * Helpers around the system LocationManager: fetching it from a context, checking that it exists,
 * reading the network provider's last cached position, and opening the system location settings
 * screen.
 */
package com.beldaro.alc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil {

    public static LocationManager getLocationManager(Context context) {
        return (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static boolean isServiceAvailable(Context context) {
        // "Available" here means only that the system service lookup returned non-null. It does
        // not mean any provider is enabled.
        return (getLocationManager(context) != null);
    }

    // [0] - latitude, [1] - longitude
    public static List<Double> getLatLng(Context context) {
        // Stays empty when there is no LocationManager, so callers must check the size before
        // reading index 0 or 1.
        List<Double> result = new ArrayList<Double>();
        LocationManager locationManager = getLocationManager(context);
        if (locationManager != null) {
            // Reads the cached fix from the network provider only. No new location request is
            // made.
            Location location = 
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Both values default to 0.0 when there is no cached fix. The list is then [0.0, 0.0],
            // which looks the same as a real fix at that point.
            double latitude = 0.0, longitude = 0.0;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            result.add(latitude);
            result.add(longitude);
        }
        return result;
    }
    
    public static void startLocationSettings(Activity acty) {
        // Opens the system screen for location source settings on top of the given activity.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        acty.startActivity(intent);
    }
    
}
