/*
 * Supplies ExpiryCalculator objects to dependency injection. get() asks the account-status
 * settings, paper-signature settings and clock providers for one value each, then passes them in
 * that order to newInstance, which calls the ExpiryCalculator constructor.
 */
package com.squareup.activity;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiryCalculator_Factory implements Factory<ExpiryCalculator> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<Clock> clockProvider;

  public ExpiryCalculator_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Clock> clockProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ExpiryCalculator get() {
    // A new calculator is built on every call, holding whatever settings and clock the providers
    // return at that moment; its expiry checks read the current time from that clock.
    return newInstance(accountStatusSettingsProvider.get(), paperSignatureSettingsProvider.get(), clockProvider.get());
  }

  public static ExpiryCalculator_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Clock> clockProvider) {
    return new ExpiryCalculator_Factory(accountStatusSettingsProvider, paperSignatureSettingsProvider, clockProvider);
  }

  /**
   * The ExpiryCalculator constructor has no access modifier, so it is package-private; this method
   * can call it only because this class is in the same package.
   */
  public static ExpiryCalculator newInstance(AccountStatusSettings accountStatusSettings,
      PaperSignatureSettings paperSignatureSettings, Clock clock) {
    return new ExpiryCalculator(accountStatusSettings, paperSignatureSettings, clock);
  }
}
