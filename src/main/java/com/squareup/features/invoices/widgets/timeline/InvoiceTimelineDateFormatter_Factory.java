/*
 * Supplies InvoiceTimelineDateFormatter instances for Dagger by resolving four providers (two
 * DateFormat objects, a Clock and a Res) and passing them to the formatter's constructor. create
 * builds the factory from providers, get() resolves them on each call, and newInstance lets
 * callers skip providers when they already hold the values.
 */
package com.squareup.features.invoices.widgets.timeline;

import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class InvoiceTimelineDateFormatter_Factory implements Factory<InvoiceTimelineDateFormatter> {
  /**
   * Both DateFormat providers share one type, so only their position in the constructor and in
   * newInstance tells the with-year format apart from the without-year one; swapping those two
   * arguments would still compile.
   */
  private final Provider<DateFormat> withYearFormatProvider;

  private final Provider<DateFormat> withoutYearFormatProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Res> resProvider;

  public InvoiceTimelineDateFormatter_Factory(Provider<DateFormat> withYearFormatProvider,
      Provider<DateFormat> withoutYearFormatProvider, Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    this.withYearFormatProvider = withYearFormatProvider;
    this.withoutYearFormatProvider = withoutYearFormatProvider;
    this.clockProvider = clockProvider;
    this.resProvider = resProvider;
  }

  @Override
  public InvoiceTimelineDateFormatter get() {
    return newInstance(withYearFormatProvider.get(), withoutYearFormatProvider.get(), clockProvider.get(), resProvider.get());
  }

  public static InvoiceTimelineDateFormatter_Factory create(
      Provider<DateFormat> withYearFormatProvider, Provider<DateFormat> withoutYearFormatProvider,
      Provider<Clock> clockProvider, Provider<Res> resProvider) {
    return new InvoiceTimelineDateFormatter_Factory(withYearFormatProvider, withoutYearFormatProvider, clockProvider, resProvider);
  }

  public static InvoiceTimelineDateFormatter newInstance(DateFormat withYearFormat,
      DateFormat withoutYearFormat, Clock clock, Res res) {
    return new InvoiceTimelineDateFormatter(withYearFormat, withoutYearFormat, clock, res);
  }
}
