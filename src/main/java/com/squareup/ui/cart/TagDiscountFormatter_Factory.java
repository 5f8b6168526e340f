/*
 * Dagger factory for TagDiscountFormatter, holding providers for a percentage formatter, a short
 * money formatter, the currency code and resources. Each get call resolves all four providers and
 * passes them to newInstance, which calls the constructor, so every get returns a new formatter.
 * The currency is read at each get, so a formatter built later gets whatever currency the binding
 * supplies at that moment, while a formatter already built keeps the currency it was given.
 */
package com.squareup.ui.cart;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDiscountFormatter_Factory implements Factory<TagDiscountFormatter> {
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  /**
   * Supplies the formatter used for the amounts of FIXED amount discounts.
   */
  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  /**
   * Supplies the currency whose symbol the built formatter shows for non-FIXED amount discounts.
   */
  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<Res> resProvider;

  public TagDiscountFormatter_Factory(
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<Res> resProvider) {
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.currencyProvider = currencyProvider;
    this.resProvider = resProvider;
  }

  @Override
  public TagDiscountFormatter get() {
    // Arguments follow the constructor order: percentage formatter, short money formatter,
    // currency, then resources.
    return newInstance(percentageFormatterProvider.get(), shortMoneyFormatterProvider.get(), currencyProvider.get(), resProvider.get());
  }

  public static TagDiscountFormatter_Factory create(
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<Res> resProvider) {
    // Only stores the four providers; none is resolved here.
    return new TagDiscountFormatter_Factory(percentageFormatterProvider, shortMoneyFormatterProvider, currencyProvider, resProvider);
  }

  /** Proxies {@link TagDiscountFormatter#TagDiscountFormatter}. */
  public static TagDiscountFormatter newInstance(
      Formatter<Percentage> percentageFormatter, Formatter<Money> shortMoneyFormatter,
      CurrencyCode currency, Res res) {
    return new TagDiscountFormatter(percentageFormatter, shortMoneyFormatter, currency, res);
  }
}
