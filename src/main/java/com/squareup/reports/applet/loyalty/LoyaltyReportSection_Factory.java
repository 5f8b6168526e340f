/*
 * A Dagger Factory for LoyaltyReportSection that takes the Features and LoyaltySettings providers.
 * Each get call takes a current value from both providers and builds a new section through
 * newInstance, so nothing is cached here. create wraps the providers, and newInstance calls the
 * constructor with values already in hand.
 */
package com.squareup.reports.applet.loyalty;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyReportSection_Factory implements Factory<LoyaltyReportSection> {
  private final Provider<Features> featuresProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  public LoyaltyReportSection_Factory(
      Provider<Features> featuresProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider) {
    this.featuresProvider = featuresProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
  }

  @Override
  public LoyaltyReportSection get() {
    // Argument order matches the LoyaltyReportSection constructor: features first, then loyalty
    // settings.
    return newInstance(featuresProvider.get(), loyaltySettingsProvider.get());
  }

  public static LoyaltyReportSection_Factory create(
      Provider<Features> featuresProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider) {
    return new LoyaltyReportSection_Factory(featuresProvider, loyaltySettingsProvider);
  }

  public static LoyaltyReportSection newInstance(Features features,
      LoyaltySettings loyaltySettings) {
    return new LoyaltyReportSection(features, loyaltySettings);
  }
}
