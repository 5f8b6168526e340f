/*
 * Creates EditDiscountScreenModel.Builder instances for dependency injection from five providers.
 * Each get call asks every provider for a value and hands the values to the builder's injected
 * constructor, so every caller receives its own new builder to fill. create wraps providers in a
 * factory, and newInstance builds a builder directly from values.
 */
package com.squareup.ui.items;

import com.squareup.protos.common.Money;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class EditDiscountScreenModel_Builder_Factory implements Factory<EditDiscountScreenModel.Builder> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * Both this and timeFormatProvider supply DateFormat, so swapping them would still compile;
   * arguments must keep the short-date-then-time order of the Builder constructor.
   */
  private final Provider<DateFormat> shortDateFormatProvider;

  private final Provider<DateFormat> timeFormatProvider;

  private final Provider<Localizer> localizerProvider;

  private final Provider<Res> resProvider;

  public EditDiscountScreenModel_Builder_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> shortDateFormatProvider, Provider<DateFormat> timeFormatProvider,
      Provider<Localizer> localizerProvider, Provider<Res> resProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.shortDateFormatProvider = shortDateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.localizerProvider = localizerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EditDiscountScreenModel.Builder get() {
    // Providers are queried in constructor parameter order on every call, never once in advance.
    return newInstance(moneyFormatterProvider.get(), shortDateFormatProvider.get(), timeFormatProvider.get(), localizerProvider.get(), resProvider.get());
  }

  public static EditDiscountScreenModel_Builder_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> shortDateFormatProvider, Provider<DateFormat> timeFormatProvider,
      Provider<Localizer> localizerProvider, Provider<Res> resProvider) {
    return new EditDiscountScreenModel_Builder_Factory(moneyFormatterProvider, shortDateFormatProvider, timeFormatProvider, localizerProvider, resProvider);
  }

  public static EditDiscountScreenModel.Builder newInstance(Formatter<Money> moneyFormatter,
      DateFormat shortDateFormat, DateFormat timeFormat, Localizer localizer, Res res) {
    return new EditDiscountScreenModel.Builder(moneyFormatter, shortDateFormat, timeFormat, localizer, res);
  }
}
