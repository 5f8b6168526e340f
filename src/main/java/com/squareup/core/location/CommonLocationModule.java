/*
 * Declares Dagger bindings for location services. Requests for a LocationProvider are served by
 * ValidatedLocationCacheProvider. The last-best location store is built over a string file in the
 * app data directory, and its writes go to the file-thread executor. The location comparer gets a
 * maximum-age check on top of the checks it builds in itself.
 */
package com.squareup.core.location;

import com.google.gson.Gson;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.constraint.MaxAgeConstraint;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.gson.SimpleGson;
import com.squareup.location.LocationProvider;
import com.squareup.location.ValidatedLocationCacheProvider;
import com.squareup.persistent.PersistentFactory;
import com.squareup.thread.FileThread;
import com.squareup.util.Clock;
import com.squareup.util.Data;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Dagger module for the core/location services.
 */
@Module public abstract class CommonLocationModule {

  @Binds abstract LocationProvider provideLocation(
      ValidatedLocationCacheProvider validatedLocationCacheProvider);

  @Provides static LastBestLocationStore provideLastBestLocationPersistent(@SimpleGson Gson gson,
      @Data File dataDirectory,
      PersistentFactory persistentFactory, @FileThread Executor fileThreadExecutor) {
    // The store's file is the last-best-location entry under the data directory; if this name
    // changes, a location stored under the old name is no longer read.
    File parent = new File(dataDirectory, "last-best-location");
    return new LastBestLocationStore(gson, persistentFactory.getStringFile(parent),
        fileThreadExecutor);
  }

  @Provides static LocationComparer provideLocationComparer(Clock clock) {
    return new LocationComparer(
        new MaxAgeConstraint(clock, ContinuousLocationMonitor.MAX_LOCATION_AGE));
  }
}
