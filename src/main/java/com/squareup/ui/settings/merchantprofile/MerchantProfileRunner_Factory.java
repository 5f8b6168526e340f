/*
 * Supplies MerchantProfileRunner objects through the Dagger Factory interface. The eight providers
 * it stores are resolved only when get is called. get fetches one value from each provider in
 * field order and passes them to newInstance, which calls the runner constructor, so each call
 * returns a new runner. create and newInstance are static equivalents of the constructor and of
 * get.
 */
package com.squareup.ui.settings.merchantprofile;

import android.content.res.Resources;

import com.squareup.analytics.Analytics;
import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.merchantprofile.MerchantProfileUpdater;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.settings.server.Features;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class MerchantProfileRunner_Factory implements Factory<MerchantProfileRunner> {
  private final Provider<Flow> flowProvider;
  private final Provider<RequestBusinessAddressMonitor> monitorProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * This provider yields a MerchantCountryCodeProvider object, and that object, not a country
   * code, is what reaches the runner.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;
  private final Provider<MerchantProfileState> stateProvider;
  private final Provider<MerchantProfileUpdater> updaterProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Features> featuresProvider;

  /**
   * The argument order must stay the same as in create, because create forwards its parameters
   * positionally.
   */
  public MerchantProfileRunner_Factory(
      Provider<Flow> flowProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<Resources> resourcesProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<MerchantProfileState> stateProvider,
      Provider<MerchantProfileUpdater> updaterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.flowProvider = flowProvider;
    this.monitorProvider = monitorProvider;
    this.resourcesProvider = resourcesProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.stateProvider = stateProvider;
    this.updaterProvider = updaterProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public MerchantProfileRunner get() {
    // If any provider throws, the exception escapes get and no runner is created.
    return newInstance(flowProvider.get(), monitorProvider.get(), resourcesProvider.get(), merchantCountryCodeProvider.get(), stateProvider.get(), updaterProvider.get(), analyticsProvider.get(), featuresProvider.get());
  }

  public static MerchantProfileRunner_Factory create(
      Provider<Flow> flowProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<Resources> resourcesProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<MerchantProfileState> stateProvider,
      Provider<MerchantProfileUpdater> updaterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    return new MerchantProfileRunner_Factory(flowProvider, monitorProvider, resourcesProvider, merchantCountryCodeProvider, stateProvider, updaterProvider, analyticsProvider, featuresProvider);
  }

  public static MerchantProfileRunner newInstance(Flow flow,
      RequestBusinessAddressMonitor monitor, Resources resources,
      MerchantCountryCodeProvider merchantCountryCodeProvider, MerchantProfileState state,
      MerchantProfileUpdater updater, Analytics analytics, Features features) {
    // Forwards the arguments unchanged and in declaration order to the runner constructor.
    return new MerchantProfileRunner(flow, monitor, resources, merchantCountryCodeProvider, state, updater, analytics, features);
  }
}
