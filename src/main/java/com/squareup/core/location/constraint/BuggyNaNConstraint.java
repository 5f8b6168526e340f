package com.squareup.core.location.constraint;

import android.location.Location;

/** Rejects the fixes some providers report with a latitude or longitude that is not a number. */
public class BuggyNaNConstraint implements LocationConstraint {
  @Override public boolean isSatisfied(Location location) {
    return !Double.isNaN(location.getLatitude()) && !Double.isNaN(location.getLongitude());
  }
}
