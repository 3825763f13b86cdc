/*
 * Answers each location request only from the network provider's cached fix, so it never starts or
 * waits for new updates.
 */
package com.rs.dhb.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.netease.nim.uikit.api.NimUIKit;

/** 地理位置提供者: the device's last known location. */
public class AppLocationProvider implements NimUIKit.LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // This is null when that provider has no cached fix, and the request then ends in
        // onFailed.
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            callback.onFailed();
        } else {
            callback.onSuccess(location.getLongitude(), location.getLatitude());
        }
    }
}
