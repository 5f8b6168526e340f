package com.squareup.location;

import android.location.Location;

/** The device's current location, as far as it is known. */
public interface LocationProvider {
  /** The latest usable location, or null when none is known. */
  Location getLocation();
}
