/*
 * Dagger factory that creates a BannerButtonResolver from account status settings, a bank-linking
 * starter and stored-balance-as-default settings, each taken from its own provider. get() reads
 * the providers on every call, create() builds the factory from providers, and newInstance()
 * builds the resolver directly from values.
 */
package com.squareup.onboarding;

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings;
import com.squareup.banklinking.BankLinkingStarter;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerButtonResolver_Factory implements Factory<BannerButtonResolver> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<BankLinkingStarter> bankLinkingStarterProvider;

  private final Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider;

  public BannerButtonResolver_Factory(Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.bankLinkingStarterProvider = bankLinkingStarterProvider;
    this.storedBalanceAsDefaultSettingsProvider = storedBalanceAsDefaultSettingsProvider;
  }

  @Override
  public BannerButtonResolver get() {
    // Values are fetched in constructor order. Because the three types are distinct, passing them
    // in the wrong order would fail to compile rather than bind the wrong object.
    return newInstance(accountStatusSettingsProvider.get(),
        bankLinkingStarterProvider.get(), storedBalanceAsDefaultSettingsProvider.get());
  }

  public static BannerButtonResolver_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<BankLinkingStarter> bankLinkingStarterProvider,
      Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider) {
    return new BannerButtonResolver_Factory(accountStatusSettingsProvider,
        bankLinkingStarterProvider, storedBalanceAsDefaultSettingsProvider);
  }

  public static BannerButtonResolver newInstance(
      AccountStatusSettings accountStatusSettings,
      BankLinkingStarter bankLinkingStarter,
      StoredBalanceAsDefaultSettings storedBalanceAsDefaultSettings) {
    // Returns a new resolver on each call. Whether callers share the settings objects depends on
    // the values passed in.
    return new BannerButtonResolver(accountStatusSettings, bankLinkingStarter,
        storedBalanceAsDefaultSettings);
  }
}
