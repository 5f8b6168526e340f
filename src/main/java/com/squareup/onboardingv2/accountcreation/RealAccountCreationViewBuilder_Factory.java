/*
 * Produces RealAccountCreationViewBuilder instances from a ConfigProvider. get() resolves the
 * provider and calls newInstance, which calls the constructor.
 */
package com.squareup.onboardingv2.accountcreation;

import com.squareup.onboardingv2.internal.config.ConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAccountCreationViewBuilder_Factory
    implements Factory<RealAccountCreationViewBuilder> {
  private final Provider<ConfigProvider> configProvider;

  public RealAccountCreationViewBuilder_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public RealAccountCreationViewBuilder get() {
    // The ConfigProvider is fetched on every call, so each new view builder receives whatever the
    // binding currently returns.
    return newInstance(configProvider.get());
  }

  public static RealAccountCreationViewBuilder_Factory create(
      Provider<ConfigProvider> configProvider) {
    return new RealAccountCreationViewBuilder_Factory(configProvider);
  }

  public static RealAccountCreationViewBuilder newInstance(ConfigProvider configProvider) {
    return new RealAccountCreationViewBuilder(configProvider);
  }
}
