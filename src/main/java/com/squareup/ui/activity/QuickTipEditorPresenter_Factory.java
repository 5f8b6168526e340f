/*
 * Dagger factory that builds QuickTipEditorPresenter from five providers. get() asks every
 * provider for a value on each call and constructs a new presenter, so any sharing of instances is
 * left to the providers. create only wraps the providers, and newInstance calls the
 * package-private @Inject constructor, which works because this class is in the same package.
 */
package com.squareup.ui.activity;

import com.squareup.billhistory.model.TenderHistoryTippingCalculator;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.tipping.TipOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickTipEditorPresenter_Factory implements Factory<QuickTipEditorPresenter> {
  /**
   * Each provider field matches one constructor parameter, in the same order.
   */
  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<TipOptions> tipOptionsProvider;

  private final Provider<TenderHistoryTippingCalculator> tippingCalculatorProvider;

  public QuickTipEditorPresenter_Factory(
      Provider<CurrencyCode> currencyProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<TipOptions> tipOptionsProvider,
      Provider<TenderHistoryTippingCalculator> tippingCalculatorProvider) {
    this.currencyProvider = currencyProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.tipOptionsProvider = tipOptionsProvider;
    this.tippingCalculatorProvider = tippingCalculatorProvider;
  }

  @Override
  public QuickTipEditorPresenter get() {
    // Values are taken from the providers on every call, never cached in this factory.
    return newInstance(
        currencyProvider.get(),
        moneyFormatterProvider.get(),
        priceLocaleHelperProvider.get(),
        tipOptionsProvider.get(),
        tippingCalculatorProvider.get());
  }

  public static QuickTipEditorPresenter_Factory create(
      Provider<CurrencyCode> currencyProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<TipOptions> tipOptionsProvider,
      Provider<TenderHistoryTippingCalculator> tippingCalculatorProvider) {
    return new QuickTipEditorPresenter_Factory(
        currencyProvider,
        moneyFormatterProvider,
        priceLocaleHelperProvider,
        tipOptionsProvider,
        tippingCalculatorProvider);
  }

  public static QuickTipEditorPresenter newInstance(
      CurrencyCode currencyCode,
      Formatter<Money> formatter,
      PriceLocaleHelper priceLocaleHelper,
      TipOptions tipOptions,
      TenderHistoryTippingCalculator tippingCalculator) {
    // The argument order must match the constructor: currency, formatter, price locale helper, tip
    // options, tipping calculator.
    return new QuickTipEditorPresenter(
        currencyCode, formatter, priceLocaleHelper, tipOptions, tippingCalculator);
  }
}
