/*
 * Dagger factory for BuyerSummaryDataRenderer. It keeps a Provider for each of the five
 * constructor parameters, and each get() pulls a fresh value from every one and passes them to
 * newInstance, which calls the constructor. create wraps a set of providers in a factory, and
 * newInstance builds a renderer from values already in hand. The DateFormat provider supplies the
 * renderer's only date formatter, used for the first-visit line.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class BuyerSummaryDataRenderer_Factory implements Factory<BuyerSummaryDataRenderer> {
  private final Provider<Res> resProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  public BuyerSummaryDataRenderer_Factory(Provider<Res> resProvider, Provider<Clock> clockProvider,
      Provider<Locale> localeProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatterProvider) {
    this.resProvider = resProvider;
    this.clockProvider = clockProvider;
    this.localeProvider = localeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public BuyerSummaryDataRenderer get() {
    // The arguments must follow the constructor's order: res, clock, locale, money formatter, date
    // formatter. Each call builds a new renderer.
    return newInstance(resProvider.get(), clockProvider.get(), localeProvider.get(), moneyFormatterProvider.get(), dateFormatterProvider.get());
  }

  public static BuyerSummaryDataRenderer_Factory create(Provider<Res> resProvider,
      Provider<Clock> clockProvider, Provider<Locale> localeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatterProvider) {
    return new BuyerSummaryDataRenderer_Factory(resProvider, clockProvider, localeProvider, moneyFormatterProvider, dateFormatterProvider);
  }

  public static BuyerSummaryDataRenderer newInstance(Res res, Clock clock, Locale locale,
      Formatter<Money> moneyFormatter, DateFormat dateFormatter) {
    return new BuyerSummaryDataRenderer(res, clock, locale, moneyFormatter, dateFormatter);
  }
}
