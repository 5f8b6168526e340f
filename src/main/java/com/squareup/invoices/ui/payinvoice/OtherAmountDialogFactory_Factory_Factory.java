/*
 * Supplies OtherAmountDialogFactory.Factory instances for Dagger. Currency code and money
 * formatter are resolved once per get(), while the PriceLocaleHelper provider is passed through
 * unresolved, so the Factory decides whether and when to obtain a PriceLocaleHelper.
 */
package com.squareup.invoices.ui.payinvoice;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherAmountDialogFactory_Factory_Factory
    implements Factory<OtherAmountDialogFactory.Factory> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  /**
   * Kept as a Provider and handed on as is, unlike the other two fields.
   */
  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public OtherAmountDialogFactory_Factory_Factory(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public OtherAmountDialogFactory.Factory get() {
    // Only currency code and formatter are resolved here; because priceLocaleHelperProvider itself
    // is passed on, no PriceLocaleHelper is created during this call.
    return newInstance(
        currencyCodeProvider.get(), priceLocaleHelperProvider, moneyFormatterProvider.get());
  }

  public static OtherAmountDialogFactory_Factory_Factory create(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new OtherAmountDialogFactory_Factory_Factory(
        currencyCodeProvider, priceLocaleHelperProvider, moneyFormatterProvider);
  }

  /**
   * Takes a Provider for the locale helper, so direct callers must supply one rather than an
   * instance.
   */
  public static OtherAmountDialogFactory.Factory newInstance(
      CurrencyCode currencyCode,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Formatter<Money> moneyFormatter) {
    return new OtherAmountDialogFactory.Factory(
        currencyCode, priceLocaleHelperProvider, moneyFormatter);
  }
}
