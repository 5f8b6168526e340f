/*
 * Supplies InvoicesPaymentFlowHistoryFactory objects to Dagger. On each get() it resolves an
 * InvoicesAppletRunner and a Home and hands them to newInstance. The resulting object throws
 * UnsupportedOperationException from historyToPaymentFlowBackground unless the runner reports that
 * an invoice payment is in progress. This factory only wires the object together and adds no
 * checks of its own.
 */
package com.squareup.invoices.home;

import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.ui.main.Home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesPaymentFlowHistoryFactory_Factory implements Factory<InvoicesPaymentFlowHistoryFactory> {
  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;
  private final Provider<Home> homeProvider;

  public InvoicesPaymentFlowHistoryFactory_Factory(
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<Home> homeProvider) {
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.homeProvider = homeProvider;
  }

  @Override
  public InvoicesPaymentFlowHistoryFactory get() {
    return newInstance(invoicesAppletRunnerProvider.get(), homeProvider.get());
  }

  public static InvoicesPaymentFlowHistoryFactory_Factory create(
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<Home> homeProvider) {
    return new InvoicesPaymentFlowHistoryFactory_Factory(invoicesAppletRunnerProvider, homeProvider);
  }

  /**
   * The target constructor has package access, and this public static method lets any caller build
   * an instance from ready values without providers.
   */
  public static InvoicesPaymentFlowHistoryFactory newInstance(InvoicesAppletRunner invoicesAppletRunner,
      Home home) {
    return new InvoicesPaymentFlowHistoryFactory(invoicesAppletRunner, home);
  }
}
