/*
 * A Dagger factory for InvoiceBillHistoryScopeRunner that holds one provider for each of the
 * runner's six constructor parameters. create only stores the providers, and nothing is resolved
 * until get. Each get resolves all six providers in constructor order and passes the values to
 * newInstance, which calls the package-private injected constructor. Every get therefore builds a
 * new runner, and the runner shares its Flow, loader and printer with other objects only as far as
 * the providers hand out shared instances.
 */
package com.squareup.invoices.ui;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class InvoiceBillHistoryScopeRunner_Factory
    implements Factory<InvoiceBillHistoryScopeRunner> {
  private final Provider<Flow> flowProvider;
  private final Provider<Res> resProvider;
  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<HudToaster> hudToasterProvider;
  /**
   * The field keeps the constructor parameter's name, invoiceBillHistoryLoader, though its type is
   * InvoiceBillLoader. The runner stores the value it yields as invoiceBillLoader.
   */
  private final Provider<InvoiceBillLoader> invoiceBillHistoryLoaderProvider;
  private final Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider;

  public InvoiceBillHistoryScopeRunner_Factory(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<InvoiceBillLoader> invoiceBillHistoryLoaderProvider,
      Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.invoiceBillHistoryLoaderProvider = invoiceBillHistoryLoaderProvider;
    this.invoiceIssueRefundStarterProvider = invoiceIssueRefundStarterProvider;
  }

  @Override
  public InvoiceBillHistoryScopeRunner get() {
    // The arguments must follow the runner constructor's order. All six types differ, so putting
    // one in the wrong place fails to compile instead of mixing up values.
    return newInstance(
        flowProvider.get(),
        resProvider.get(),
        orderPrintingDispatcherProvider.get(),
        hudToasterProvider.get(),
        invoiceBillHistoryLoaderProvider.get(),
        invoiceIssueRefundStarterProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so building the factory has no side effects
   * on the dependency graph.
   */
  public static InvoiceBillHistoryScopeRunner_Factory create(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<InvoiceBillLoader> invoiceBillHistoryLoaderProvider,
      Provider<InvoiceIssueRefundStarter> invoiceIssueRefundStarterProvider) {
    return new InvoiceBillHistoryScopeRunner_Factory(
        flowProvider,
        resProvider,
        orderPrintingDispatcherProvider,
        hudToasterProvider,
        invoiceBillHistoryLoaderProvider,
        invoiceIssueRefundStarterProvider);
  }

  /**
   * Builds a runner straight from ready values. get uses it, and callers can use it to bypass the
   * providers.
   */
  public static InvoiceBillHistoryScopeRunner newInstance(
      Flow flow,
      Res res,
      OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster,
      InvoiceBillLoader invoiceBillHistoryLoader,
      InvoiceIssueRefundStarter invoiceIssueRefundStarter) {
    return new InvoiceBillHistoryScopeRunner(
        flow,
        res,
        orderPrintingDispatcher,
        hudToaster,
        invoiceBillHistoryLoader,
        invoiceIssueRefundStarter);
  }
}
