package com.squareup.core.location.constraint;

import android.location.Location;

/** A test a location must pass to be used. */
public interface LocationConstraint {
  boolean isSatisfied(Location location);
}
