/*
 * Builds EditPaymentScheduleCoordinator.Factory objects for dependency injection from three
 * providers: a currency code, a money digits key listener factory and a per-unit formatter. The
 * providers are stored at construction and read only when get runs. Each get call then pulls one
 * value from each provider and passes them to newInstance, which calls the constructor. The static
 * create method wraps the providers, while newInstance lets callers skip providers and pass ready
 * values.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.money.MoneyDigitsKeyListenerFactory;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPaymentScheduleCoordinator_Factory_Factory implements Factory<EditPaymentScheduleCoordinator.Factory> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<MoneyDigitsKeyListenerFactory> moneyLocaleDigitsKeyListenerFactoryProvider;

  private final Provider<PerUnitFormatter> unitFormatterProvider;

  public EditPaymentScheduleCoordinator_Factory_Factory(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyDigitsKeyListenerFactory> moneyLocaleDigitsKeyListenerFactoryProvider,
      Provider<PerUnitFormatter> unitFormatterProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.moneyLocaleDigitsKeyListenerFactoryProvider = moneyLocaleDigitsKeyListenerFactoryProvider;
    this.unitFormatterProvider = unitFormatterProvider;
  }

  @Override
  public EditPaymentScheduleCoordinator.Factory get() {
    // Providers are resolved in argument order on every call, and newInstance uses new. Two get
    // calls therefore yield two distinct Factory objects, even when the providers return the same
    // values.
    return newInstance(currencyCodeProvider.get(), moneyLocaleDigitsKeyListenerFactoryProvider.get(), unitFormatterProvider.get());
  }

  public static EditPaymentScheduleCoordinator_Factory_Factory create(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyDigitsKeyListenerFactory> moneyLocaleDigitsKeyListenerFactoryProvider,
      Provider<PerUnitFormatter> unitFormatterProvider) {
    return new EditPaymentScheduleCoordinator_Factory_Factory(currencyCodeProvider, moneyLocaleDigitsKeyListenerFactoryProvider, unitFormatterProvider);
  }

  public static EditPaymentScheduleCoordinator.Factory newInstance(CurrencyCode currencyCode,
      MoneyDigitsKeyListenerFactory moneyLocaleDigitsKeyListenerFactory,
      PerUnitFormatter unitFormatter) {
    return new EditPaymentScheduleCoordinator.Factory(currencyCode, moneyLocaleDigitsKeyListenerFactory, unitFormatter);
  }
}
