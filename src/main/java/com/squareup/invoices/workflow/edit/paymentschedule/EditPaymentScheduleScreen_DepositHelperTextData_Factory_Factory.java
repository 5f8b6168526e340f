/*
 * Supplies DepositHelperTextData.Factory objects, nested in EditPaymentScheduleScreen, whose only
 * dependency is a Formatter of Money. Each get call fetches the formatter from its provider and
 * passes it to newInstance, which constructs a new factory every time. Unlike the balance split
 * and number amount factories, this one takes no percentage formatter. create wraps a provider,
 * and newInstance takes a ready formatter.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScheduleScreen_DepositHelperTextData_Factory_Factory implements Factory<com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public EditPaymentScheduleScreen_DepositHelperTextData_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory get() {
    return newInstance(moneyFormatterProvider.get());
  }

  public static EditPaymentScheduleScreen_DepositHelperTextData_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new EditPaymentScheduleScreen_DepositHelperTextData_Factory_Factory(moneyFormatterProvider);
  }

  public static com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory newInstance(
      Formatter<Money> moneyFormatter) {
    return new com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory(moneyFormatter);
  }
}
