/*
 * Dagger factory for the deep link handler. It holds one Provider for each of the handler's six
 * constructor arguments and, on every get, asks each provider for a value and constructs a new
 * handler from them. create wraps the given providers in a new factory, and newInstance builds a
 * handler from ready values, so get and direct callers share one construction path.
 */
package com.squareup.ui.settings;

import com.squareup.settings.server.Features;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.instantdeposits.DepositsSection;
import com.squareup.ui.settings.onlinecheckout.OnlineCheckoutSettingsSection;
import com.squareup.ui.settings.quickamounts.QuickAmountsSettingsSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAppletDeepLinkHandler_Factory
    implements Factory<SettingsAppletDeepLinkHandler> {
  /**
   * Providers are read only inside get, so each handler receives the values supplied at that
   * moment, not values captured when the factory was built.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<DepositsSection> depositsSectionProvider;

  private final Provider<BankAccountSection> bankAccountSectionProvider;

  private final Provider<QuickAmountsSettingsSection> quickAmountsSectionProvider;

  private final Provider<OnlineCheckoutSettingsSection> onlineCheckoutSettingsSectionProvider;

  private final Provider<PairingHistoryFactory> pairingHistoryFactoryProvider;

  public SettingsAppletDeepLinkHandler_Factory(
      Provider<Features> featuresProvider,
      Provider<DepositsSection> depositsSectionProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<QuickAmountsSettingsSection> quickAmountsSectionProvider,
      Provider<OnlineCheckoutSettingsSection> onlineCheckoutSettingsSectionProvider,
      Provider<PairingHistoryFactory> pairingHistoryFactoryProvider) {
    this.featuresProvider = featuresProvider;
    this.depositsSectionProvider = depositsSectionProvider;
    this.bankAccountSectionProvider = bankAccountSectionProvider;
    this.quickAmountsSectionProvider = quickAmountsSectionProvider;
    this.onlineCheckoutSettingsSectionProvider = onlineCheckoutSettingsSectionProvider;
    this.pairingHistoryFactoryProvider = pairingHistoryFactoryProvider;
  }

  @Override
  public SettingsAppletDeepLinkHandler get() {
    // Arguments go in constructor order. Because all six types differ, a swapped argument fails to
    // compile rather than miswiring.
    return newInstance(
        featuresProvider.get(),
        depositsSectionProvider.get(),
        bankAccountSectionProvider.get(),
        quickAmountsSectionProvider.get(),
        onlineCheckoutSettingsSectionProvider.get(),
        pairingHistoryFactoryProvider.get());
  }

  /**
   * Keeps no cache, so each call yields a distinct factory around the given providers.
   */
  public static SettingsAppletDeepLinkHandler_Factory create(
      Provider<Features> featuresProvider,
      Provider<DepositsSection> depositsSectionProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<QuickAmountsSettingsSection> quickAmountsSectionProvider,
      Provider<OnlineCheckoutSettingsSection> onlineCheckoutSettingsSectionProvider,
      Provider<PairingHistoryFactory> pairingHistoryFactoryProvider) {
    return new SettingsAppletDeepLinkHandler_Factory(
        featuresProvider,
        depositsSectionProvider,
        bankAccountSectionProvider,
        quickAmountsSectionProvider,
        onlineCheckoutSettingsSectionProvider,
        pairingHistoryFactoryProvider);
  }

  public static SettingsAppletDeepLinkHandler newInstance(
      Features features,
      DepositsSection depositsSection,
      BankAccountSection bankAccountSection,
      QuickAmountsSettingsSection quickAmountsSection,
      OnlineCheckoutSettingsSection onlineCheckoutSettingsSection,
      PairingHistoryFactory pairingHistoryFactory) {
    return new SettingsAppletDeepLinkHandler(
        features,
        depositsSection,
        bankAccountSection,
        quickAmountsSection,
        onlineCheckoutSettingsSection,
        pairingHistoryFactory);
  }
}
