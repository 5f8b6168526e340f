package com.squareup.core.location.monitors;

import android.location.Location;

/** Watches the device's location providers. */
public interface LocationMonitor {
  /** Whether the app holds the location permission. */
  boolean hasPermission();

  /** Whether location is turned on in the device's settings. */
  boolean isEnabled();

  boolean isNetworkEnabled();

  boolean isGpsEnabled();

  /** The best location known so far, or null. */
  Location getBestLastKnownLocation();
}
