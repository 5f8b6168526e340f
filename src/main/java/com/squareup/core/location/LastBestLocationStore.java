package com.squareup.core.location;

import android.location.Location;

import com.google.gson.Gson;
import com.squareup.persistent.Persistent;

import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * A persistent store for the last-best known {@link Location}.
 *
 * <p>The location is memoized to avoid unnecessary conversion churn. {@link #get()} only converts
 * the stored JSON on cache miss. {@link #set(Location)} ignores a location that is the same
 * instance as the currently stored one.
 *
 * <p><i>Thread safety:</i> both {@link #get()} and {@link #set(Location)} are synchronized, so
 * they can each be called by multiple threads simultaneously.
 */
public class LastBestLocationStore {
  private final Gson gson;
  private final Persistent<String> delegate;
  private final Executor fileThreadExecutor;
  private Location location;
  private boolean locationSet = false;

  public LastBestLocationStore(Gson gson, Persistent<String> delegate,
      Executor fileThreadExecutor) {
    this.gson = gson;
    this.delegate = delegate;
    this.fileThreadExecutor = fileThreadExecutor;
  }

  /** Retrieve the location. This call will synchronously convert the store JSON, if necessary. */
  public synchronized Location get() {
    // The first get() reads the file synchronously on the caller's thread. After that, or after
    // any set(), only the memo answers. A missing or unparsable file memoizes null and is not read
    // again.
    if (!locationSet) {
      location = locationFromString(delegate.getSynchronous());
      locationSet = true;
    }

    return location;
  }

  /**
   * Store the given location. If it differs from the memoized one, it is converted to JSON and
   * written on the file thread.
   */
  public synchronized void set(final Location value) {
    // This compares identity, not equals, so a distinct Location with equal fields is still
    // written. The first set() always writes, even a null value.
    if (!locationSet || location != value) {
      locationSet = true;
      location = value;
      // The memo changes at once, while the disk write happens later on the file thread.
      fileThreadExecutor.execute(() -> delegate.setSynchronous(locationToString(value)));
    }
  }

  private String locationToString(Location location) {
    if (location == null) return null;

    return gson.toJson(new LocationStruct(location));
  }

  private Location locationFromString(String locationString) {
    if (locationString == null) return null;

    try {
      return gson.fromJson(locationString, LocationStruct.class).toLocation();
    } catch (Throwable e) {
      Timber.tag("LastBestLocationStore").d("Ignoring incompatible JSON: %s", locationString);
      return null;
    }
  }

  /**
   * Only these five fields persist. A restored Location has elapsed-realtime 0, so
   * LocationComparer compares it by getTime().
   */
  static class LocationStruct {
    final double latitude, longitude;
    final float accuracy;
    final String provider;
    final long time;

    LocationStruct(Location location) {
      this.latitude = location.getLatitude();
      this.longitude = location.getLongitude();
      this.accuracy = location.getAccuracy();
      this.provider = location.getProvider();
      this.time = location.getTime();
    }

    Location toLocation() {
      Location result = new Location(provider);
      result.setAccuracy(accuracy);
      result.setLatitude(latitude);
      result.setLongitude(longitude);
      result.setTime(time);
      return result;
    }
  }
}
