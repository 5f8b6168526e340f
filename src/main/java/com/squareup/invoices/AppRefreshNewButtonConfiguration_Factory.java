/*
 * Dagger factory that builds an AppRefreshNewButtonConfiguration from a Features provider: create
 * wraps the provider, and each get call pulls Features from it and hands that to newInstance.
 */
package com.squareup.invoices;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRefreshNewButtonConfiguration_Factory implements Factory<AppRefreshNewButtonConfiguration> {
  private final Provider<Features> featuresProvider;

  public AppRefreshNewButtonConfiguration_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public AppRefreshNewButtonConfiguration get() {
    // Features is looked up on each get, not when the factory is built, so each new instance
    // receives whatever the provider returns at that moment.
    return newInstance(featuresProvider.get());
  }

  public static AppRefreshNewButtonConfiguration_Factory create(
      Provider<Features> featuresProvider) {
    return new AppRefreshNewButtonConfiguration_Factory(featuresProvider);
  }

  public static AppRefreshNewButtonConfiguration newInstance(Features features) {
    return new AppRefreshNewButtonConfiguration(features);
  }
}
