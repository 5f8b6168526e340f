package com.squareup.core.location;

import android.location.Location;

import java.util.Locale;

/** Location helpers. */
public final class Locations {
  private Locations() {
  }

  /** A short description of a fix for logs: provider, coordinates, accuracy and time. */
  public static String getLocationString(Location location) {
    if (location == null) return "null";
    return String.format(Locale.US, "%s (%f, %f) accuracy=%s time=%d", location.getProvider(),
        location.getLatitude(), location.getLongitude(),
        location.hasAccuracy() ? location.getAccuracy() + "m" : "unknown", location.getTime());
  }
}
