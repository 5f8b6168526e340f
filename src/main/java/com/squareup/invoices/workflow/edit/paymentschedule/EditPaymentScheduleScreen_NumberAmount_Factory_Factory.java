/*
 * Supplies EditPaymentScheduleScreen.NumberAmount.Factory objects built from a money formatter and
 * a percentage formatter, the same two inputs the balance split helper text factory takes. The
 * providers are stored at construction and read only in get, money first and then percentage, once
 * per call. newInstance always constructs a new NumberAmount.Factory, so repeated get calls on
 * this class never return the same object.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScheduleScreen_NumberAmount_Factory_Factory implements Factory<EditPaymentScheduleScreen.NumberAmount.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public EditPaymentScheduleScreen_NumberAmount_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  @Override
  public EditPaymentScheduleScreen.NumberAmount.Factory get() {
    return newInstance(moneyFormatterProvider.get(), percentageFormatterProvider.get());
  }

  public static EditPaymentScheduleScreen_NumberAmount_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new EditPaymentScheduleScreen_NumberAmount_Factory_Factory(moneyFormatterProvider, percentageFormatterProvider);
  }

  public static EditPaymentScheduleScreen.NumberAmount.Factory newInstance(Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter) {
    return new EditPaymentScheduleScreen.NumberAmount.Factory(moneyFormatter, percentageFormatter);
  }
}
