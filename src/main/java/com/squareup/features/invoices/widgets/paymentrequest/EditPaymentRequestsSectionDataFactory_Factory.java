/*
 * Creates EditPaymentRequestsSectionDataFactory objects for Dagger from four providers: a money
 * formatter, a java.text.DateFormat, a clock and resources. The providers are stored at
 * construction and resolved only inside get(). Each get() call asks each provider once, in that
 * order, and builds a new object through newInstance().
 */
package com.squareup.features.invoices.widgets.paymentrequest;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class EditPaymentRequestsSectionDataFactory_Factory implements Factory<EditPaymentRequestsSectionDataFactory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * java.text.DateFormat is not synchronized, so it matters whether this provider hands out a
   * shared instance or a fresh one.
   */
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Res> resProvider;

  public EditPaymentRequestsSectionDataFactory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.clockProvider = clockProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EditPaymentRequestsSectionDataFactory get() {
    // If any provider throws, the exception propagates out of get() and no object is built.
    return newInstance(moneyFormatterProvider.get(), dateFormatProvider.get(), clockProvider.get(), resProvider.get());
  }

  public static EditPaymentRequestsSectionDataFactory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    return new EditPaymentRequestsSectionDataFactory_Factory(moneyFormatterProvider, dateFormatProvider, clockProvider, resProvider);
  }

  /**
   * Builds the object directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static EditPaymentRequestsSectionDataFactory newInstance(
      Formatter<Money> moneyFormatter, DateFormat dateFormat, Clock clock, Res res) {
    return new EditPaymentRequestsSectionDataFactory(moneyFormatter, dateFormat, clock, res);
  }
}
