/*
 * Supplies RealRemoteCustomReportStore instances through Dagger's Factory interface from five
 * injected providers. create only stores the providers; each later get call reads every provider
 * and passes the values to newInstance, which calls the constructor. Nothing is cached, so each
 * get returns a new store built from whatever the providers yield at that moment.
 */
package com.squareup.customreport.data;

import com.squareup.customreport.data.service.CustomReportService;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.time.CurrentTimeZone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRemoteCustomReportStore_Factory implements Factory<RealRemoteCustomReportStore> {
  /**
   * Both token providers have the type Provider<String>, so the compiler cannot tell them apart;
   * the user token must stay first and the merchant token second in every argument list, or the
   * store will receive them swapped.
   */
  private final Provider<String> userTokenProvider;

  private final Provider<String> merchantTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<CustomReportService> customReportServiceProvider;

  public RealRemoteCustomReportStore_Factory(Provider<String> userTokenProvider,
      Provider<String> merchantTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<CustomReportService> customReportServiceProvider) {
    this.userTokenProvider = userTokenProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.customReportServiceProvider = customReportServiceProvider;
  }

  @Override
  public RealRemoteCustomReportStore get() {
    // Providers are read in constructor argument order, and each is read once per call.
    return newInstance(userTokenProvider.get(), merchantTokenProvider.get(), deviceIdProvider.get(), currentTimeZoneProvider.get(), customReportServiceProvider.get());
  }

  public static RealRemoteCustomReportStore_Factory create(
      Provider<String> userTokenProvider, Provider<String> merchantTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<CustomReportService> customReportServiceProvider) {
    return new RealRemoteCustomReportStore_Factory(userTokenProvider, merchantTokenProvider, deviceIdProvider, currentTimeZoneProvider, customReportServiceProvider);
  }

  /**
   * Builds the store directly from resolved values, with no providers involved.
   */
  public static RealRemoteCustomReportStore newInstance(String userToken, String merchantToken,
      DeviceIdProvider deviceIdProvider, CurrentTimeZone currentTimeZone,
      CustomReportService customReportService) {
    return new RealRemoteCustomReportStore(userToken, merchantToken, deviceIdProvider, currentTimeZone, customReportService);
  }
}
