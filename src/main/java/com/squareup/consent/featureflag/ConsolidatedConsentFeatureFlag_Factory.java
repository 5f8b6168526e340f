/*
 * Builds ConsolidatedConsentFeatureFlag objects from the Features value held by featuresProvider,
 * with get() resolving the provider and passing the value to newInstance(), the single place that
 * calls the constructor.
 */
package com.squareup.consent.featureflag;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsolidatedConsentFeatureFlag_Factory implements Factory<ConsolidatedConsentFeatureFlag> {
  private final Provider<Features> featuresProvider;

  public ConsolidatedConsentFeatureFlag_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override public ConsolidatedConsentFeatureFlag get() {
    // Features is fetched on each call rather than stored, so each new flag object wraps whatever
    // the provider returns at that time.
    return newInstance(featuresProvider.get());
  }

  public static ConsolidatedConsentFeatureFlag_Factory create(
      Provider<Features> featuresProvider) {
    return new ConsolidatedConsentFeatureFlag_Factory(featuresProvider);
  }

  public static ConsolidatedConsentFeatureFlag newInstance(Features features) {
    return new ConsolidatedConsentFeatureFlag(features);
  }
}
