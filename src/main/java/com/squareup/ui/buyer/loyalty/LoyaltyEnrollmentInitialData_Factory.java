/*
 * Builds LoyaltyEnrollmentInitialData from LoyaltySettings. The constructor only stores the
 * provider. Each get() asks it for settings at that moment and passes them to newInstance, so
 * every call returns a new object. newInstance can also be called directly with a settings value.
 */
package com.squareup.ui.buyer.loyalty;

import com.squareup.loyalty.LoyaltySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyEnrollmentInitialData_Factory implements Factory<LoyaltyEnrollmentInitialData> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  public LoyaltyEnrollmentInitialData_Factory(
      Provider<LoyaltySettings> loyaltySettingsProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
  }

  @Override
  public LoyaltyEnrollmentInitialData get() {
    // Settings are read each time get() is called, not when the factory is created.
    return newInstance(loyaltySettingsProvider.get());
  }

  public static LoyaltyEnrollmentInitialData_Factory create(
      Provider<LoyaltySettings> loyaltySettingsProvider) {
    return new LoyaltyEnrollmentInitialData_Factory(loyaltySettingsProvider);
  }

  public static LoyaltyEnrollmentInitialData newInstance(
      LoyaltySettings loyaltySettings) {
    return new LoyaltyEnrollmentInitialData(loyaltySettings);
  }
}
