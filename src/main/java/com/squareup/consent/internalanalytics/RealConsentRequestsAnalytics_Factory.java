/*
 * Supplies RealConsentRequestsAnalytics objects built from four dependencies: the Analytics sink,
 * a ConsentDataInitializer, LatestConsentData and ConsentFeatureFlags. create() and the
 * constructor only store providers, so nothing is resolved until get() runs. Each get() resolves
 * all four providers and hands the values to newInstance(), which holds the only constructor call,
 * so every call produces a new analytics object.
 */
package com.squareup.consent.internalanalytics;

import com.squareup.analytics.Analytics;
import com.squareup.consent.ConsentDataInitializer;
import com.squareup.consent.LatestConsentData;
import com.squareup.consent.featureflag.ConsentFeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConsentRequestsAnalytics_Factory implements Factory<RealConsentRequestsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * This provider yields a ConsentDataInitializer, and its value becomes the constructor's
   * consentInitializationStatus argument.
   */
  private final Provider<ConsentDataInitializer> consentInitializationStatusProvider;

  private final Provider<LatestConsentData> latestConsentDataProvider;

  private final Provider<ConsentFeatureFlags> consentFeatureFlagsProvider;

  public RealConsentRequestsAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<ConsentDataInitializer> consentInitializationStatusProvider,
      Provider<LatestConsentData> latestConsentDataProvider,
      Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.consentInitializationStatusProvider = consentInitializationStatusProvider;
    this.latestConsentDataProvider = latestConsentDataProvider;
    this.consentFeatureFlagsProvider = consentFeatureFlagsProvider;
  }

  @Override
  public RealConsentRequestsAnalytics get() {
    // The providers are queried left to right in declaration order, and an exception from any one
    // of them ends the build before the later providers are touched.
    return newInstance(analyticsProvider.get(), consentInitializationStatusProvider.get(), latestConsentDataProvider.get(), consentFeatureFlagsProvider.get());
  }

  public static RealConsentRequestsAnalytics_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<ConsentDataInitializer> consentInitializationStatusProvider,
      Provider<LatestConsentData> latestConsentDataProvider,
      Provider<ConsentFeatureFlags> consentFeatureFlagsProvider) {
    return new RealConsentRequestsAnalytics_Factory(analyticsProvider, consentInitializationStatusProvider, latestConsentDataProvider, consentFeatureFlagsProvider);
  }

  /**
   * Takes dependencies that are already built, so it skips the provider lookup, and its argument
   * order matches the constructor call below.
   */
  public static RealConsentRequestsAnalytics newInstance(Analytics analytics,
      ConsentDataInitializer consentInitializationStatus, LatestConsentData latestConsentData,
      ConsentFeatureFlags consentFeatureFlags) {
    return new RealConsentRequestsAnalytics(analytics, consentInitializationStatus, latestConsentData, consentFeatureFlags);
  }
}
