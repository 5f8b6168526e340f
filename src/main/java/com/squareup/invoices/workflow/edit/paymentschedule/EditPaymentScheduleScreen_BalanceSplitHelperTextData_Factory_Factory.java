/*
 * Supplies EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory objects, which need a
 * money formatter and a percentage formatter. On each call, get reads both providers, money first
 * and then percentage, and passes them to newInstance, which builds a new helper text factory each
 * time. create wraps the two providers. The product is one of the inputs taken by
 * EditPaymentScheduleScreenFactory's constructor.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScheduleScreen_BalanceSplitHelperTextData_Factory_Factory implements Factory<EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public EditPaymentScheduleScreen_BalanceSplitHelperTextData_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  @Override
  public EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory get() {
    return newInstance(moneyFormatterProvider.get(), percentageFormatterProvider.get());
  }

  public static EditPaymentScheduleScreen_BalanceSplitHelperTextData_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new EditPaymentScheduleScreen_BalanceSplitHelperTextData_Factory_Factory(moneyFormatterProvider, percentageFormatterProvider);
  }

  /**
   * Both parameters are Formatter instances that differ only in their type argument. Generics
   * reject a swapped Money and Percentage formatter at compile time.
   */
  public static EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory newInstance(Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter) {
    return new EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory(moneyFormatter, percentageFormatter);
  }
}
