package com.squareup.core.location.constraint;

import android.location.Location;

import com.squareup.util.Clock;

/** Rejects a location older than the given age, in milliseconds, by the clock. */
public class MaxAgeConstraint implements LocationConstraint {
  private final Clock clock;
  private final long maxAgeMs;

  public MaxAgeConstraint(Clock clock, long maxAgeMs) {
    this.clock = clock;
    this.maxAgeMs = maxAgeMs;
  }

  @Override public boolean isSatisfied(Location location) {
    return clock.getCurrentTimeMillis() - location.getTime() <= maxAgeMs;
  }
}
