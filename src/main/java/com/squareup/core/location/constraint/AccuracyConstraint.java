package com.squareup.core.location.constraint;

import android.location.Location;

/** Rejects a location whose reported accuracy radius, in meters, is wider than the limit. */
public class AccuracyConstraint implements LocationConstraint {
  private final float maxAccuracy;

  public AccuracyConstraint(float maxAccuracy) {
    this.maxAccuracy = maxAccuracy;
  }

  @Override public boolean isSatisfied(Location location) {
    return !location.hasAccuracy() || location.getAccuracy() <= maxAccuracy;
  }
}
