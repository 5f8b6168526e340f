package com.squareup.core.location.monitors;

import android.location.Location;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import mortar.Scoped;

/**
 * A {@link LocationMonitor} that delivers location updates at a settable interval until
 * {@link #pause} is called.
 */
public interface ContinuousLocationMonitor extends Scoped, LocationMonitor {

  /**
   * Maximum age of a usable last location: 100 days.
   */
  long MAX_LOCATION_AGE = TimeUnit.DAYS.toMillis(100);

  /**
   * Sets the delivery interval described in the type's doc. The age limit above works out to
   * 8,640,000,000 ms.
   */
  void setInterval(LocationInterval locationInterval);

  void start();

  void pause();

  boolean isRunning();

  Observable<Location> onLocation();
}
