/*
 * Fills the three field-injected dependencies of CashManagementSettingsPresenterHelper from
 * providers. injectMembers reads each provider once and delegates to static setters, which the
 * factory also calls directly with values it already holds.
 */
package com.squareup.settings.cashmanagement;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashManagementSettingsPresenterHelper_MembersInjector
    implements MembersInjector<CashManagementSettingsPresenterHelper> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  public CashManagementSettingsPresenterHelper_MembersInjector(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
  }

  public static MembersInjector<CashManagementSettingsPresenterHelper> create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider) {
    return new CashManagementSettingsPresenterHelper_MembersInjector(moneyFormatterProvider, currencyCodeProvider, priceLocaleHelperProvider);
  }

  @Override
  public void injectMembers(CashManagementSettingsPresenterHelper instance) {
    // Sets the formatter, then the currency, then the locale helper, each from a fresh provider
    // read.
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectCurrencyCode(instance, currencyCodeProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
  }

  /**
   * Writes the field directly, which works because the target field is package-visible and this
   * class shares its package.
   */
  public static void injectMoneyFormatter(CashManagementSettingsPresenterHelper instance,
      Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectCurrencyCode(CashManagementSettingsPresenterHelper instance,
      CurrencyCode currencyCode) {
    instance.currencyCode = currencyCode;
  }

  public static void injectPriceLocaleHelper(CashManagementSettingsPresenterHelper instance,
      PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }
}
