/*
 * Dagger Factory for PaymentRequestData.Factory. It needs Res, a money formatter, a date format
 * and a PaymentRequestDisplayState.Factory, so a binding for the display-state factory must exist
 * in the same graph. get() resolves the providers and builds through newInstance.
 */
package com.squareup.invoices;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class PaymentRequestData_Factory_Factory implements Factory<PaymentRequestData.Factory> {
  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DateFormat> dateFormatProvider;

  /**
   * Supplies the display-state factory, which becomes the fourth constructor argument.
   */
  private final Provider<PaymentRequestDisplayState.Factory> displayStateFactoryProvider;

  public PaymentRequestData_Factory_Factory(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<PaymentRequestDisplayState.Factory> displayStateFactoryProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.displayStateFactoryProvider = displayStateFactoryProvider;
  }

  @Override
  public PaymentRequestData.Factory get() {
    // All four providers are resolved on every call, and a new PaymentRequestData.Factory is
    // returned each time.
    return newInstance(
        resProvider.get(),
        moneyFormatterProvider.get(),
        dateFormatProvider.get(),
        displayStateFactoryProvider.get());
  }

  public static PaymentRequestData_Factory_Factory create(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<PaymentRequestDisplayState.Factory> displayStateFactoryProvider) {
    return new PaymentRequestData_Factory_Factory(
        resProvider, moneyFormatterProvider, dateFormatProvider, displayStateFactoryProvider);
  }

  public static PaymentRequestData.Factory newInstance(
      Res res,
      Formatter<Money> moneyFormatter,
      DateFormat dateFormat,
      PaymentRequestDisplayState.Factory displayStateFactory) {
    // Passes Res, the money formatter, the date format and the display-state factory in
    // constructor order.
    return new PaymentRequestData.Factory(
        res, moneyFormatter, dateFormat, displayStateFactory);
  }
}
