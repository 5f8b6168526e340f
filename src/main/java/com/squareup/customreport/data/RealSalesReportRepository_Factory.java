/*
 * Supplies RealSalesReportRepository instances through Dagger's Factory interface. get resolves
 * the current time, time zone, remote store and features providers. It passes the Locale provider
 * itself, not a resolved Locale. The repository can therefore read the locale each time it uses
 * it, not once at construction.
 */
package com.squareup.customreport.data;

import com.squareup.customreport.data.service.RemoteCustomReportStore;
import com.squareup.settings.server.Features;
import com.squareup.time.CurrentTime;
import com.squareup.time.CurrentTimeZone;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealSalesReportRepository_Factory implements Factory<RealSalesReportRepository> {
  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<RemoteCustomReportStore> remoteStoreProvider;

  private final Provider<Features> featuresProvider;

  /**
   * This provider is handed through to the repository unresolved rather than read in get.
   */
  private final Provider<Locale> localeProvider;

  public RealSalesReportRepository_Factory(Provider<CurrentTime> currentTimeProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<RemoteCustomReportStore> remoteStoreProvider, Provider<Features> featuresProvider,
      Provider<Locale> localeProvider) {
    this.currentTimeProvider = currentTimeProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.featuresProvider = featuresProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public RealSalesReportRepository get() {
    // Four providers are read here, once per call. The locale provider is passed as is, so a
    // locale change after construction can still be seen.
    return newInstance(currentTimeProvider.get(), currentTimeZoneProvider.get(), remoteStoreProvider.get(), featuresProvider.get(), localeProvider);
  }

  public static RealSalesReportRepository_Factory create(Provider<CurrentTime> currentTimeProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<RemoteCustomReportStore> remoteStoreProvider, Provider<Features> featuresProvider,
      Provider<Locale> localeProvider) {
    return new RealSalesReportRepository_Factory(currentTimeProvider, currentTimeZoneProvider, remoteStoreProvider, featuresProvider, localeProvider);
  }

  /**
   * Unlike the other four parameters, localeProvider stays a Provider so the constructor signature
   * matches.
   */
  public static RealSalesReportRepository newInstance(CurrentTime currentTime,
      CurrentTimeZone currentTimeZone, RemoteCustomReportStore remoteStore, Features features,
      Provider<Locale> localeProvider) {
    return new RealSalesReportRepository(currentTime, currentTimeZone, remoteStore, features, localeProvider);
  }
}
