/*
 * Supplies RealInvoiceHistoryWorkflow instances, which receive the list, filter and detail child
 * workflows together with device info, the history view configuration, deep-link conversion, a
 * Unique source, the default state filter, Analytics and the InvoicesCdpLogger. create() wraps ten
 * providers into a factory. get() asks each provider for a value, and newInstance() hands those
 * values straight to the workflow's constructor. Nothing is read from a provider before get(), and
 * the factory holds no state beyond the provider fields, so one factory can serve any number of
 * get() calls.
 */
package com.squareup.invoices.history;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.InvoiceHistoryViewConfiguration;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.detail.InvoiceDetailWorkflow;
import com.squareup.invoices.history.filter.InvoiceFilterWorkflow;
import com.squareup.invoices.history.list.InvoiceListWorkflow;
import com.squareup.invoices.ui.DefaultInvoicesStateFilter;
import com.squareup.invoices.ui.InvoiceToDeepLink;
import com.squareup.util.Device;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoiceHistoryWorkflow_Factory implements Factory<RealInvoiceHistoryWorkflow> {
  /**
   * The list, filter and detail child workflows each sit behind their own provider, so this
   * factory does not decide whether they are shared with other parents.
   */
  private final Provider<InvoiceListWorkflow> invoiceListWorkflowProvider;

  private final Provider<InvoiceFilterWorkflow> invoiceFilterWorkflowProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<InvoiceHistoryViewConfiguration> viewConfigurationProvider;

  private final Provider<InvoiceDetailWorkflow> invoiceDetailWorkflowProvider;

  private final Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider;

  /**
   * Supplies the Unique instance passed through to the workflow; this factory never uses it
   * itself.
   */
  private final Provider<Unique> uniqueProvider;

  private final Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * Assigns the ten providers without resolving them, so constructing the factory has no effect on
   * the dependencies.
   */
  public RealInvoiceHistoryWorkflow_Factory(
      Provider<InvoiceListWorkflow> invoiceListWorkflowProvider,
      Provider<InvoiceFilterWorkflow> invoiceFilterWorkflowProvider,
      Provider<Device> deviceProvider,
      Provider<InvoiceHistoryViewConfiguration> viewConfigurationProvider,
      Provider<InvoiceDetailWorkflow> invoiceDetailWorkflowProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider, Provider<Unique> uniqueProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.invoiceListWorkflowProvider = invoiceListWorkflowProvider;
    this.invoiceFilterWorkflowProvider = invoiceFilterWorkflowProvider;
    this.deviceProvider = deviceProvider;
    this.viewConfigurationProvider = viewConfigurationProvider;
    this.invoiceDetailWorkflowProvider = invoiceDetailWorkflowProvider;
    this.invoiceToDeepLinkProvider = invoiceToDeepLinkProvider;
    this.uniqueProvider = uniqueProvider;
    this.defaultInvoicesStateFilterProvider = defaultInvoicesStateFilterProvider;
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  /**
   * Resolves providers left to right: list workflow, filter workflow, device, view configuration,
   * detail workflow, deep-link converter, Unique, default state filter, analytics, then
   * InvoicesCdpLogger. Any provider that throws stops construction before the workflow exists.
   */
  @Override
  public RealInvoiceHistoryWorkflow get() {
    return newInstance(invoiceListWorkflowProvider.get(),
        invoiceFilterWorkflowProvider.get(), deviceProvider.get(), viewConfigurationProvider.get(),
        invoiceDetailWorkflowProvider.get(), invoiceToDeepLinkProvider.get(),
        uniqueProvider.get(), defaultInvoicesStateFilterProvider.get(), analyticsProvider.get(),
        invoicesCdpLoggerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same ten providers in the same order.
   */
  public static RealInvoiceHistoryWorkflow_Factory create(
      Provider<InvoiceListWorkflow> invoiceListWorkflowProvider,
      Provider<InvoiceFilterWorkflow> invoiceFilterWorkflowProvider,
      Provider<Device> deviceProvider,
      Provider<InvoiceHistoryViewConfiguration> viewConfigurationProvider,
      Provider<InvoiceDetailWorkflow> invoiceDetailWorkflowProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider, Provider<Unique> uniqueProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new RealInvoiceHistoryWorkflow_Factory(invoiceListWorkflowProvider,
        invoiceFilterWorkflowProvider, deviceProvider, viewConfigurationProvider,
        invoiceDetailWorkflowProvider, invoiceToDeepLinkProvider, uniqueProvider,
        defaultInvoicesStateFilterProvider, analyticsProvider, invoicesCdpLoggerProvider);
  }

  /**
   * Builds the workflow from values already in hand and passes them by position, so the parameter
   * order must stay in step with RealInvoiceHistoryWorkflow's constructor.
   */
  public static RealInvoiceHistoryWorkflow newInstance(InvoiceListWorkflow invoiceListWorkflow,
      InvoiceFilterWorkflow invoiceFilterWorkflow, Device device,
      InvoiceHistoryViewConfiguration viewConfiguration,
      InvoiceDetailWorkflow invoiceDetailWorkflow, InvoiceToDeepLink invoiceToDeepLink,
      Unique unique, DefaultInvoicesStateFilter defaultInvoicesStateFilter, Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new RealInvoiceHistoryWorkflow(invoiceListWorkflow, invoiceFilterWorkflow, device,
        viewConfiguration, invoiceDetailWorkflow, invoiceToDeepLink, unique,
        defaultInvoicesStateFilter, analytics, invoicesCdpLogger);
  }
}
