/*
 * Produces StoreAndForwardSettingsEnableScreen.Presenter objects for Dagger from seven providers,
 * one per constructor parameter. get() pulls one value from each provider on every call and passes
 * them through newInstance, so each call builds a new presenter. The static create method wraps a
 * set of providers in a factory. newInstance lets a caller that already holds the dependencies
 * build a presenter without any providers.
 */
package com.squareup.ui.settings.offline.optin;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.locale.OfflineModeTextResolver;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class StoreAndForwardSettingsEnableScreen_Presenter_Factory implements Factory<StoreAndForwardSettingsEnableScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a Provider
   * rather than the country code provider itself.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<StoreAndForwardAnalytics> analyticsProvider;

  private final Provider<OfflineModeTextResolver> offlineModeTextResolverProvider;

  public StoreAndForwardSettingsEnableScreen_Presenter_Factory(Provider<Flow> flowProvider,
      Provider<Device> deviceProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    this.flowProvider = flowProvider;
    this.deviceProvider = deviceProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.offlineModeTextResolverProvider = offlineModeTextResolverProvider;
  }

  @Override
  public StoreAndForwardSettingsEnableScreen.Presenter get() {
    // The arguments follow the Presenter constructor's order: flow, device, country code provider,
    // res, settings, analytics, text resolver. Because every type differs, a swapped argument
    // fails to compile rather than silently mis-wiring.
    return newInstance(flowProvider.get(), deviceProvider.get(), merchantCountryCodeProvider.get(), resProvider.get(), settingsProvider.get(), analyticsProvider.get(), offlineModeTextResolverProvider.get());
  }

  public static StoreAndForwardSettingsEnableScreen_Presenter_Factory create(Provider<Flow> flowProvider, Provider<Device> deviceProvider, Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider, Provider<Res> resProvider, Provider<AccountStatusSettings> settingsProvider, Provider<StoreAndForwardAnalytics> analyticsProvider, Provider<OfflineModeTextResolver> offlineModeTextResolverProvider) {
    return new StoreAndForwardSettingsEnableScreen_Presenter_Factory(flowProvider, deviceProvider, merchantCountryCodeProvider, resProvider, settingsProvider, analyticsProvider, offlineModeTextResolverProvider);
  }

  public static StoreAndForwardSettingsEnableScreen.Presenter newInstance(Flow flow, Device device, MerchantCountryCodeProvider merchantCountryCodeProvider, Res res, AccountStatusSettings settings, StoreAndForwardAnalytics analytics, OfflineModeTextResolver offlineModeTextResolver) {
    return new StoreAndForwardSettingsEnableScreen.Presenter(flow, device, merchantCountryCodeProvider, res, settings, analytics, offlineModeTextResolver);
  }
}
