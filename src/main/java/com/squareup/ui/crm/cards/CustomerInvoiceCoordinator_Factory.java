/*
 * Dagger factory for CustomerInvoiceCoordinator. It holds one provider per constructor argument,
 * and get pulls a value from each provider and passes it to newInstance, which calls the
 * package-private constructor in argument order.
 */
package com.squareup.ui.crm.cards;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class CustomerInvoiceCoordinator_Factory
    implements Factory<CustomerInvoiceCoordinator> {
  private final Provider<CustomerInvoiceScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public CustomerInvoiceCoordinator_Factory(
      Provider<CustomerInvoiceScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public CustomerInvoiceCoordinator get() {
    // The coordinator is built anew on every call, and each dependency comes from its provider at
    // that moment.
    return newInstance(
        runnerProvider.get(),
        resProvider.get(),
        moneyFormatterProvider.get(),
        dateFormatProvider.get(),
        threadEnforcerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static CustomerInvoiceCoordinator_Factory create(
      Provider<CustomerInvoiceScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CustomerInvoiceCoordinator_Factory(
        runnerProvider,
        resProvider,
        moneyFormatterProvider,
        dateFormatProvider,
        threadEnforcerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a coordinator directly. The argument
   * order must match the constructor's.
   */
  public static CustomerInvoiceCoordinator newInstance(
      CustomerInvoiceScreen.Runner runner,
      Res res,
      Formatter<Money> moneyFormatter,
      DateFormat dateFormat,
      ThreadEnforcer threadEnforcer) {
    return new CustomerInvoiceCoordinator(
        runner,
        res,
        moneyFormatter,
        dateFormat,
        threadEnforcer);
  }
}
