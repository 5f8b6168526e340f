/*
 * Dagger factory for ImpersonatingBanner. Each get() reads the AccountStatusSettings and the
 * Impersonating boolean from their providers and passes them to the banner's constructor through
 * newInstance, which makes a new banner on every call.
 */
package com.squareup.ui.main;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpersonatingBanner_Factory implements Factory<ImpersonatingBanner> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Boolean> isImpersonatingProvider;

  public ImpersonatingBanner_Factory(Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Boolean> isImpersonatingProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.isImpersonatingProvider = isImpersonatingProvider;
  }

  @Override
  public ImpersonatingBanner get() {
    // The Boolean from the provider is unboxed for the boolean parameter, so a null value would
    // throw a NullPointerException here.
    return newInstance(accountStatusSettingsProvider.get(), isImpersonatingProvider.get());
  }

  public static ImpersonatingBanner_Factory create(Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Boolean> isImpersonatingProvider) {
    return new ImpersonatingBanner_Factory(accountStatusSettingsProvider, isImpersonatingProvider);
  }

  public static ImpersonatingBanner newInstance(AccountStatusSettings accountStatusSettings,
      boolean isImpersonating) {
    return new ImpersonatingBanner(accountStatusSettings, isImpersonating);
  }
}
