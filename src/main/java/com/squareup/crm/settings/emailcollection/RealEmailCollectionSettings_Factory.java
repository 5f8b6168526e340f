/*
 * Creates RealEmailCollectionSettings for dependency injection. The object is built from an
 * EmailCollectionEnabledSetting and a Features instance, each taken from its own Provider. create
 * wraps the providers, and newInstance builds directly from plain values.
 */
package com.squareup.crm.settings.emailcollection;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmailCollectionSettings_Factory implements Factory<RealEmailCollectionSettings> {
  private final Provider<EmailCollectionEnabledSetting> emailCollectionEnabledProvider;

  private final Provider<Features> featuresProvider;

  public RealEmailCollectionSettings_Factory(
      Provider<EmailCollectionEnabledSetting> emailCollectionEnabledProvider,
      Provider<Features> featuresProvider) {
    this.emailCollectionEnabledProvider = emailCollectionEnabledProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealEmailCollectionSettings get() {
    // Both providers are asked again on every get() call, and a new RealEmailCollectionSettings is
    // built each time.
    return newInstance(emailCollectionEnabledProvider.get(), featuresProvider.get());
  }

  public static RealEmailCollectionSettings_Factory create(
      Provider<EmailCollectionEnabledSetting> emailCollectionEnabledProvider,
      Provider<Features> featuresProvider) {
    return new RealEmailCollectionSettings_Factory(emailCollectionEnabledProvider, featuresProvider);
  }

  /**
   * Arguments are passed to the constructor in order: the enabled setting first, then Features.
   */
  public static RealEmailCollectionSettings newInstance(
      EmailCollectionEnabledSetting emailCollectionEnabled, Features features) {
    return new RealEmailCollectionSettings(emailCollectionEnabled, features);
  }
}
