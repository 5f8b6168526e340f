/*
 * Produces EditPaymentScheduleScreenFactory instances from five providers: factories for number
 * amounts, balance split helper text and deposit helper text, plus Res and Features. On each call,
 * get resolves all five providers in field order and forwards the results to newInstance, which
 * constructs a fresh screen factory every time. The static create method wraps the providers,
 * while newInstance serves callers that hold concrete values. The three nested factory types it
 * takes are the types produced by the NumberAmount, BalanceSplitHelperTextData and
 * DepositHelperTextData factory classes in this package.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScheduleScreenFactory_Factory implements Factory<EditPaymentScheduleScreenFactory> {
  private final Provider<EditPaymentScheduleScreen.NumberAmount.Factory> numberAmountFactoryProvider;

  private final Provider<EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory> balanceSplitHelperTextFactoryProvider;

  /**
   * The fully qualified name denotes the same
   * EditPaymentScheduleScreen.DepositHelperTextData.Factory type in this package, so it is
   * interchangeable with the short form used by the other fields.
   */
  private final Provider<com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory> depositHelperTextFactoryProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  public EditPaymentScheduleScreenFactory_Factory(
      Provider<EditPaymentScheduleScreen.NumberAmount.Factory> numberAmountFactoryProvider,
      Provider<EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory> balanceSplitHelperTextFactoryProvider,
      Provider<com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory> depositHelperTextFactoryProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider) {
    this.numberAmountFactoryProvider = numberAmountFactoryProvider;
    this.balanceSplitHelperTextFactoryProvider = balanceSplitHelperTextFactoryProvider;
    this.depositHelperTextFactoryProvider = depositHelperTextFactoryProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public EditPaymentScheduleScreenFactory get() {
    // Java evaluates these arguments left to right, so the providers run in the order number
    // amount, balance split, deposit, res, features. If one of them throws, the later providers
    // are not called and no screen factory is built.
    return newInstance(numberAmountFactoryProvider.get(), balanceSplitHelperTextFactoryProvider.get(), depositHelperTextFactoryProvider.get(), resProvider.get(), featuresProvider.get());
  }

  public static EditPaymentScheduleScreenFactory_Factory create(
      Provider<EditPaymentScheduleScreen.NumberAmount.Factory> numberAmountFactoryProvider,
      Provider<EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory> balanceSplitHelperTextFactoryProvider,
      Provider<com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory> depositHelperTextFactoryProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider) {
    return new EditPaymentScheduleScreenFactory_Factory(numberAmountFactoryProvider, balanceSplitHelperTextFactoryProvider, depositHelperTextFactoryProvider, resProvider, featuresProvider);
  }

  public static EditPaymentScheduleScreenFactory newInstance(
      EditPaymentScheduleScreen.NumberAmount.Factory numberAmountFactory, EditPaymentScheduleScreen.BalanceSplitHelperTextData.Factory balanceSplitHelperTextFactory,
      com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData.Factory depositHelperTextFactory,
      Res res, Features features) {
    return new EditPaymentScheduleScreenFactory(numberAmountFactory, balanceSplitHelperTextFactory, depositHelperTextFactory, res, features);
  }
}
