/*
 * Builds HomeResultHandler objects for Dagger from twelve providers. They cover navigation through
 * Flow, the balance, invoices and estimates applets, the invoice and estimate edit gateways, the
 * default state filters, and the loggers and rating gatekeeping. The constructor or create stores
 * the providers. Each get() resolves every provider once, in declaration order, and passes the
 * values by position to newInstance, which forwards them to the HomeResultHandler constructor. The
 * only state kept between calls is the stored providers themselves.
 */
package com.squareup.invoices.home;

import com.squareup.analytics.Analytics;
import com.squareup.estimates.edit.EditEstimateGateway;
import com.squareup.inapprating.InAppRatingGatekeeping;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.edit.EditInvoiceGateway;
import com.squareup.invoices.estimates.DefaultEstimatesStateFilter;
import com.squareup.invoices.estimates.EstimatesApplet;
import com.squareup.invoices.ui.DefaultInvoicesStateFilter;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.setupguide.SetupGuideLogger;
import com.squareup.ui.balance.BalanceAppletGateway;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class HomeResultHandler_Factory implements Factory<HomeResultHandler> {
  /**
   * Each provider field is final and set once in the constructor, and it is read only inside
   * get(). A provider therefore only has to be usable by the time get() is first called, not when
   * this factory is built.
   */
  private final Provider<Flow> flowProvider;
  private final Provider<BalanceAppletGateway> balanceAppletProvider;
  private final Provider<InvoicesApplet> invoicesAppletProvider;
  private final Provider<EstimatesApplet> estimatesAppletProvider;
  private final Provider<EditInvoiceGateway> editInvoiceGatewayProvider;
  private final Provider<EditEstimateGateway> editEstimateGatewayProvider;
  private final Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider;
  private final Provider<DefaultEstimatesStateFilter> defaultEstimatesStateFilterProvider;
  private final Provider<SetupGuideLogger> setupGuideLoggerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;
  private final Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider;

  /**
   * Takes the providers in the same order as the HomeResultHandler constructor parameters. A null
   * provider is stored as is and fails with a NullPointerException only when get() dereferences
   * it.
   */
  public HomeResultHandler_Factory(
      Provider<Flow> flowProvider,
      Provider<BalanceAppletGateway> balanceAppletProvider,
      Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<EditEstimateGateway> editEstimateGatewayProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<DefaultEstimatesStateFilter> defaultEstimatesStateFilterProvider,
      Provider<SetupGuideLogger> setupGuideLoggerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider) {
    this.flowProvider = flowProvider;
    this.balanceAppletProvider = balanceAppletProvider;
    this.invoicesAppletProvider = invoicesAppletProvider;
    this.estimatesAppletProvider = estimatesAppletProvider;
    this.editInvoiceGatewayProvider = editInvoiceGatewayProvider;
    this.editEstimateGatewayProvider = editEstimateGatewayProvider;
    this.defaultInvoicesStateFilterProvider = defaultInvoicesStateFilterProvider;
    this.defaultEstimatesStateFilterProvider = defaultEstimatesStateFilterProvider;
    this.setupGuideLoggerProvider = setupGuideLoggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
    this.inAppRatingGatekeepingProvider = inAppRatingGatekeepingProvider;
  }

  @Override
  public HomeResultHandler get() {
    // Every provider's get() runs on each call, left to right from Flow to InAppRatingGatekeeping,
    // so a provider that builds a fresh object yields a fresh dependency per handler. If any
    // provider throws, the later ones are not queried, no handler is created and the exception
    // propagates.
    return newInstance(
        flowProvider.get(),
        balanceAppletProvider.get(),
        invoicesAppletProvider.get(),
        estimatesAppletProvider.get(),
        editInvoiceGatewayProvider.get(),
        editEstimateGatewayProvider.get(),
        defaultInvoicesStateFilterProvider.get(),
        defaultEstimatesStateFilterProvider.get(),
        setupGuideLoggerProvider.get(),
        analyticsProvider.get(),
        invoicesCdpLoggerProvider.get(),
        inAppRatingGatekeepingProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks or caching.
   */
  public static HomeResultHandler_Factory create(
      Provider<Flow> flowProvider,
      Provider<BalanceAppletGateway> balanceAppletProvider,
      Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<EditEstimateGateway> editEstimateGatewayProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<DefaultEstimatesStateFilter> defaultEstimatesStateFilterProvider,
      Provider<SetupGuideLogger> setupGuideLoggerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider) {
    return new HomeResultHandler_Factory(
        flowProvider,
        balanceAppletProvider,
        invoicesAppletProvider,
        estimatesAppletProvider,
        editInvoiceGatewayProvider,
        editEstimateGatewayProvider,
        defaultInvoicesStateFilterProvider,
        defaultEstimatesStateFilterProvider,
        setupGuideLoggerProvider,
        analyticsProvider,
        invoicesCdpLoggerProvider,
        inAppRatingGatekeepingProvider);
  }

  /**
   * Builds a handler directly from values that are already resolved, bypassing providers, so any
   * caller can construct one with dependencies of its own choosing.
   */
  public static HomeResultHandler newInstance(
      Flow flow,
      BalanceAppletGateway balanceApplet,
      InvoicesApplet invoicesApplet,
      EstimatesApplet estimatesApplet,
      EditInvoiceGateway editInvoiceGateway,
      EditEstimateGateway editEstimateGateway,
      DefaultInvoicesStateFilter defaultInvoicesStateFilter,
      DefaultEstimatesStateFilter defaultEstimatesStateFilter,
      SetupGuideLogger setupGuideLogger,
      Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger,
      InAppRatingGatekeeping inAppRatingGatekeeping) {
    // The arguments are passed by position, so their order here must stay aligned with the
    // HomeResultHandler constructor parameters.
    return new HomeResultHandler(
        flow,
        balanceApplet,
        invoicesApplet,
        estimatesApplet,
        editInvoiceGateway,
        editEstimateGateway,
        defaultInvoicesStateFilter,
        defaultEstimatesStateFilter,
        setupGuideLogger,
        analytics,
        invoicesCdpLogger,
        inAppRatingGatekeeping);
  }
}
