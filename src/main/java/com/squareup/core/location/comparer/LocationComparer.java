package com.squareup.core.location.comparer;

import android.location.Location;

import com.squareup.core.location.constraint.AccuracyConstraint;
import com.squareup.core.location.constraint.BuggyNaNConstraint;
import com.squareup.core.location.constraint.CompositeLocationConstraint;
import com.squareup.core.location.constraint.LocationConstraint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The algorithm to compare locations to see which one is better.
 */
public class LocationComparer {

  //Used to filter out locations with low accuracy
  public static final float MIN_ACCURACY = 200f;

  //Time difference beyond which a location is considered significantly newer or older
  public static final long TIME_DELTA_THRESHOLD_MS = 1000 * 60;

  private final CompositeLocationConstraint constraints;

  /**
   * The NaN check and the 200 accuracy limit always apply and come first. Callers' constraints are
   * appended after them.
   */
  public LocationComparer(LocationConstraint... additionalConstraints) {
    List<LocationConstraint> constraints = new ArrayList<>();

    constraints.add(new BuggyNaNConstraint());
    constraints.add(new AccuracyConstraint(MIN_ACCURACY));

    Collections.addAll(constraints, additionalConstraints);

    this.constraints =
        new CompositeLocationConstraint(constraints.toArray(new LocationConstraint[constraints.size()]));
  }

  /**
   * Determines which is the most accurate location of the known locations.  Will return {@code null}
   * if no valid {@link Location} instances are provided.
   */
  public Location getBestLocation(Location... locations) {
    // A candidate replaces the best only when strictly better, so on a tie the earlier argument
    // wins. Null entries fail validity and are skipped. No arguments, or none valid, gives null.
    Location bestLocation = null;

    for (Location location : locations) {
      if (isBetterLocation(bestLocation, location)) {
        bestLocation = location;
      }
    }

    return bestLocation;
  }

  /**
   * Determines whether one Location reading is better than the current Location fix
   *
   * @param currentBestLocation The current Location fix, to which you want to compare the new one
   * @param location The new Location that you want to evaluate
   * @return true if it is considered an improvement, false if the location is not valid
   */
  boolean isBetterLocation(Location currentBestLocation, Location location) {
    if (!isValidLocation(location)) return false;

    if (currentBestLocation == null) {
      // A new location is always better than no location
      return true;
    }

    // Check whether the new location fix is newer or older
    long timeDelta;

    // Elapsed-realtime is used only when both fixes carry it. A 0 on either side falls back to
    // wall-clock getTime().
    if (location.getElapsedRealtimeNanos() != 0
        && currentBestLocation.getElapsedRealtimeNanos() != 0) {
      // Nanoseconds to milliseconds: a 90,000,000,000 ns gap gives 90,000 ms, which is past the
      // 60,000 ms threshold.
      timeDelta = (location.getElapsedRealtimeNanos() - currentBestLocation.getElapsedRealtimeNanos())
          / 1000000l;
    } else {
      // otherwise, fallback to using 'Time()'
      timeDelta = location.getTime() - currentBestLocation.getTime();
    }

    boolean isSignificantlyNewer = timeDelta > TIME_DELTA_THRESHOLD_MS;
    boolean isSignificantlyOlder = timeDelta < -TIME_DELTA_THRESHOLD_MS;
    boolean isNewer = timeDelta > 0;

    // If it's been more than TIME_DELTA_THRESHOLD_MS since the current location,
    // use the new location
    // because the user has likely moved
    if (isSignificantlyNewer) {
      return true;
      // If the new location is more than TIME_DELTA_THRESHOLD_MS older, it must be worse
    } else if (isSignificantlyOlder) {
      return false;
    }

    // Check whether the new location fix is more or less accurate
    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
    // The int cast truncates toward zero, so any gap under one unit yields 0. For example, 10.9 -
    // 10.0 gives 0, and 9.5 - 10.0 gives 0, not -1.
    boolean isLessAccurate = accuracyDelta == 0;
    boolean isMoreAccurate = accuracyDelta < 0;

    // Check if the old and new location are from the same provider
    boolean isFromSameProvider =
        isSameProvider(location.getProvider(), currentBestLocation.getProvider());

    // Determine location quality using a combination of timeDelta, accuracy, equality, and
    // source
    if (isMoreAccurate) {
      return true;
    } else if (isNewer && isLessAccurate) {
      return true;
    } else if (isNewer && isFromSameProvider) {
      return true;
    }
    // Reaching here means there is no accuracy gain, and the fix is either not newer, or newer
    // from a different provider with a different accuracy.
    return false;
  }

  /**
   * Reports on whether a {@link Location} matches constraints for being operated on by this class.
   * If a {@code null} {@link Location} is passed, false is returned.
   *
   * @param location to evaluate based on {@link LocationConstraint} instances configured when the
   * class was initialized
   * @return {@code true} for a suitable location, {@code false} for a location that should be
   * ignored or {@code null} was supplied.
   */
  public boolean isValidLocation(Location location) {
    return (location != null) && constraints.isSatisfied(location);
  }

  /**
   * Checks whether two providers are the same
   */
  private boolean isSameProvider(String provider1, String provider2) {
    // Two null providers count as the same provider.
    if (provider1 == null) {
      return provider2 == null;
    }
    return provider1.equals(provider2);
  }
}
