/*
 * Produces LoyaltyEnrollmentAnalytics objects from providers of an analytics sink, feature flags
 * and loyalty settings. Building this object through the constructor or create only captures the
 * providers. get() later reads each provider once and forwards the values to newInstance, which is
 * the only code here that calls the analytics constructor. Calling newInstance directly skips the
 * providers entirely.
 */
package com.squareup.loyalty.enrollment;

import com.squareup.analytics.Analytics;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyEnrollmentAnalytics_Factory implements Factory<LoyaltyEnrollmentAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  public LoyaltyEnrollmentAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<LoyaltySettings> loyaltySettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
  }

  /**
   * Every call yields a distinct analytics instance.
   */
  @Override
  public LoyaltyEnrollmentAnalytics get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get(), loyaltySettingsProvider.get());
  }

  public static LoyaltyEnrollmentAnalytics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<LoyaltySettings> loyaltySettingsProvider) {
    return new LoyaltyEnrollmentAnalytics_Factory(analyticsProvider, featuresProvider, loyaltySettingsProvider);
  }

  public static LoyaltyEnrollmentAnalytics newInstance(Analytics analytics, Features features,
      LoyaltySettings loyaltySettings) {
    return new LoyaltyEnrollmentAnalytics(analytics, features, loyaltySettings);
  }
}
