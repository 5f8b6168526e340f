package com.squareup.core.location.constraint;

import android.location.Location;

/** Satisfied when every one of its constraints is, checked in the given order. */
public class CompositeLocationConstraint implements LocationConstraint {
  private final LocationConstraint[] constraints;

  public CompositeLocationConstraint(LocationConstraint... constraints) {
    this.constraints = constraints;
  }

  @Override public boolean isSatisfied(Location location) {
    for (LocationConstraint constraint : constraints) {
      if (!constraint.isSatisfied(location)) return false;
    }
    return true;
  }
}
