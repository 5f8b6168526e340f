/*
 * Creates IposJediHelpSettings objects for Dagger, each built around the Features instance that
 * the stored provider returns when get() is called.
 */
package com.squareup.invoices.help;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposJediHelpSettings_Factory implements Factory<IposJediHelpSettings> {
  private final Provider<Features> featuresProvider;

  public IposJediHelpSettings_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public IposJediHelpSettings get() {
    return newInstance(featuresProvider.get());
  }

  public static IposJediHelpSettings_Factory create(Provider<Features> featuresProvider) {
    return new IposJediHelpSettings_Factory(featuresProvider);
  }

  /**
   * Static route for callers that already hold a Features instance, skipping the provider.
   */
  public static IposJediHelpSettings newInstance(Features features) {
    return new IposJediHelpSettings(features);
  }
}
