/*
 * Registers a caller's listener directly with the LocationManager for a single provider, chosen by
 * name at construction. Requests are skipped when that provider is not listed or location
 * permission is missing. A SecurityException thrown during registration is logged remotely and
 * swallowed, so the caller gets no updates and no error.
 */
package com.squareup.core.location.providers;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.squareup.logging.RemoteLog;

import static com.squareup.systempermissions.SystemPermission.LOCATION;

/**
 * A location update manager that accepts the type of LocationProvider we should use.
 */
public class SimpleLocationUpdateManager implements LocationUpdateManager {
  private final LocationManager locationManager;
  private final String type;
  private final Context context;
  private final boolean available;

  public SimpleLocationUpdateManager(Context context, LocationManager locationManager, String type) {
    this.context = context;
    this.locationManager = locationManager;
    this.type = type;
    // Checked once here, so a provider that appears later is never used by this instance.
    this.available = locationManager.getAllProviders().contains(type);
  }

  @Override public void requestLocationUpdate(LocationListener listener, long minTime) {
    // Passes a minimum distance of 0, so only the time interval limits updates.
    requestLocationUpdate(listener, minTime, 0);
  }

  @Override public void requestLocationUpdate(LocationListener listener, long minTime,
      float minDistance) {
    if (available && LOCATION.hasPermission(context)) {
      try {
        // The listener is handed straight to the LocationManager, so its callbacks arrive
        // unchanged, with no timestamp correction.
        locationManager.requestLocationUpdates(type, minTime, minDistance, listener);
      } catch (SecurityException ignored) {
        RemoteLog.w(ignored,
            "Caught and ignored bogus SecurityException. See https://code.google.com/p/android/issues/detail?id=22036");
      }
    }
  }

  @Override public void removeUpdates() {
    // Doesn't do anything.
  }
}
