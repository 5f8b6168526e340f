/*
 * Creates ValidatedLocationCacheProvider objects for Dagger from providers of a continuous
 * location monitor, a last-best-location store and a location comparer. The providers are only
 * stored at construction; get() resolves all three and passes them to newInstance, which calls the
 * constructor.
 */
package com.squareup.location;

import com.squareup.core.location.LastBestLocationStore;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatedLocationCacheProvider_Factory implements Factory<ValidatedLocationCacheProvider> {
  /**
   * Typed as the ContinuousLocationMonitor interface, which AndroidGeoLocationMonitor implements,
   * so the monitor that arrives depends entirely on the component's binding.
   */
  private final Provider<ContinuousLocationMonitor> locationMonitorProvider;

  private final Provider<LastBestLocationStore> lastBestLocationStoreProvider;

  private final Provider<LocationComparer> comparerProvider;

  public ValidatedLocationCacheProvider_Factory(Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<LastBestLocationStore> lastBestLocationStoreProvider, Provider<LocationComparer> comparerProvider) {
    this.locationMonitorProvider = locationMonitorProvider;
    this.lastBestLocationStoreProvider = lastBestLocationStoreProvider;
    this.comparerProvider = comparerProvider;
  }

  @Override
  public ValidatedLocationCacheProvider get() {
    // Each call fetches fresh values from all three providers, so the cache provider and any other
    // user of the monitor share one instance only if that binding is scoped.
    return newInstance(locationMonitorProvider.get(),
        lastBestLocationStoreProvider.get(),
        comparerProvider.get());
  }

  public static ValidatedLocationCacheProvider_Factory create(Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<LastBestLocationStore> lastBestLocationStoreProvider, Provider<LocationComparer> comparerProvider) {
    return new ValidatedLocationCacheProvider_Factory(locationMonitorProvider, lastBestLocationStoreProvider,
        comparerProvider);
  }

  public static ValidatedLocationCacheProvider newInstance(ContinuousLocationMonitor locationMonitor,
      LastBestLocationStore lastBestLocationStore, LocationComparer comparer) {
    // Static entry that skips the providers, taking the three values in the same order as the
    // constructor.
    return new ValidatedLocationCacheProvider(locationMonitor, lastBestLocationStore, comparer);
  }
}
