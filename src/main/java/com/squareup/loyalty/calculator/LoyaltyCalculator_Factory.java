/*
 * Builds LoyaltyCalculator objects for dagger.internal.Factory users. The factory keeps a Provider
 * of LoyaltySettings, and each get() reads the settings from it and hands them through newInstance
 * to the LoyaltyCalculator constructor.
 */
package com.squareup.loyalty.calculator;

import com.squareup.loyalty.LoyaltySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCalculator_Factory implements Factory<LoyaltyCalculator> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  public LoyaltyCalculator_Factory(Provider<LoyaltySettings> loyaltySettingsProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
  }

  @Override
  public LoyaltyCalculator get() {
    // Each call asks the provider again and constructs a new calculator, so nothing is cached in
    // this factory.
    return newInstance(loyaltySettingsProvider.get());
  }

  public static LoyaltyCalculator_Factory create(
      Provider<LoyaltySettings> loyaltySettingsProvider) {
    return new LoyaltyCalculator_Factory(loyaltySettingsProvider);
  }

  public static LoyaltyCalculator newInstance(LoyaltySettings loyaltySettings) {
    return new LoyaltyCalculator(loyaltySettings);
  }
}
