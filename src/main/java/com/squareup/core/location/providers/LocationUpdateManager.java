package com.squareup.core.location.providers;

import android.location.LocationListener;

/** Requests location updates from one of the platform's location providers. */
public interface LocationUpdateManager {
  void requestLocationUpdate(LocationListener listener, long minTime);

  void requestLocationUpdate(LocationListener listener, long minTime, float minDistance);

  void removeUpdates();
}
