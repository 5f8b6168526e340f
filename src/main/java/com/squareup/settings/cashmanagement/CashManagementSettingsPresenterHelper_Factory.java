/*
 * Dagger factory for CashManagementSettingsPresenterHelper, which uses both constructor injection
 * and field injection. It holds six providers: three feed the constructor and three feed the
 * fields set afterward through the members injector's static setters. Each get builds a new, fully
 * populated instance.
 */
package com.squareup.settings.cashmanagement;

import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementSettingsPresenterHelper_Factory
    implements Factory<CashManagementSettingsPresenterHelper> {
  private final Provider<AccountStatusSettings> accountSettingsProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<CashManagementSettingsConfigurationHelper> configHelperProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  public CashManagementSettingsPresenterHelper_Factory(
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashManagementSettingsConfigurationHelper> configHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider) {
    this.accountSettingsProvider = accountSettingsProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.configHelperProvider = configHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
  }

  @Override
  public CashManagementSettingsPresenterHelper get() {
    // The constructor arguments come first, so the instance exists before its fields can be set.
    CashManagementSettingsPresenterHelper instance = newInstance(accountSettingsProvider.get(), cashManagementSettingsProvider.get(), configHelperProvider.get());
    // The three field injections reuse the members injector's static setters instead of a
    // MembersInjector instance. All three finish before the instance is returned, so callers of
    // get never see null fields.
    CashManagementSettingsPresenterHelper_MembersInjector.injectMoneyFormatter(instance, moneyFormatterProvider.get());
    CashManagementSettingsPresenterHelper_MembersInjector.injectCurrencyCode(instance, currencyCodeProvider.get());
    CashManagementSettingsPresenterHelper_MembersInjector.injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
    return instance;
  }

  /**
   * Stores the six providers without reading any of them.
   */
  public static CashManagementSettingsPresenterHelper_Factory create(
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashManagementSettingsConfigurationHelper> configHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider) {
    return new CashManagementSettingsPresenterHelper_Factory(accountSettingsProvider, cashManagementSettingsProvider, configHelperProvider, moneyFormatterProvider, currencyCodeProvider, priceLocaleHelperProvider);
  }

  /**
   * Builds the helper from constructor arguments only; its three injected fields stay null until
   * they are set separately.
   */
  public static CashManagementSettingsPresenterHelper newInstance(
      AccountStatusSettings accountSettings, CashManagementSettings cashManagementSettings,
      CashManagementSettingsConfigurationHelper configHelper) {
    return new CashManagementSettingsPresenterHelper(accountSettings, cashManagementSettings, configHelper);
  }
}
