package com.squareup.core.location.providers;

import android.location.Address;
import android.location.Location;

import io.reactivex.Maybe;

/** Turns a location into the postal address there. */
public interface AddressProvider {
  /** The address at {@code location}; empty when none is known. */
  Maybe<Address> getAddress(Location location);
}
