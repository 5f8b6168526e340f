/*
 * Dagger factory that builds a RealOnboardingType from the AccountStatusSettings that its single
 * provider supplies when get() is called.
 */
package com.squareup.onboarding;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOnboardingType_Factory implements Factory<RealOnboardingType> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public RealOnboardingType_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealOnboardingType get() {
    // Reads the provider on each call and returns a new RealOnboardingType, so no instance is
    // cached here.
    return newInstance(settingsProvider.get());
  }

  public static RealOnboardingType_Factory create(Provider<AccountStatusSettings> settingsProvider) {
    return new RealOnboardingType_Factory(settingsProvider);
  }

  public static RealOnboardingType newInstance(AccountStatusSettings settings) {
    return new RealOnboardingType(settings);
  }
}
