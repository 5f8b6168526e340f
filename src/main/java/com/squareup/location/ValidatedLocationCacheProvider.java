package com.squareup.location;

import android.location.Location;

import com.squareup.core.location.LastBestLocationStore;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;

import javax.inject.Inject;

/**
 * Answers the better of the monitor's best last known location and the stored one, and stores a
 * newer best so it outlives the process.
 */
public class ValidatedLocationCacheProvider implements LocationProvider {
  private final ContinuousLocationMonitor locationMonitor;
  private final LastBestLocationStore lastBestLocationStore;
  private final LocationComparer comparer;

  @Inject
  public ValidatedLocationCacheProvider(ContinuousLocationMonitor locationMonitor,
      LastBestLocationStore lastBestLocationStore, LocationComparer comparer) {
    this.locationMonitor = locationMonitor;
    this.lastBestLocationStore = lastBestLocationStore;
    this.comparer = comparer;
  }

  @Override
  public Location getLocation() {
    Location stored = lastBestLocationStore.get();
    Location best = comparer.getBestLocation(stored, locationMonitor.getBestLastKnownLocation());
    if (best != null && best != stored) {
      lastBestLocationStore.set(best);
    }
    return best;
  }
}
