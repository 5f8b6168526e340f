/*
 * Supplies InvoicesLogoCoordinator objects to a Dagger graph. The constructor stores five
 * providers. Each get() call pulls one value from every provider and hands the values to
 * newInstance, which calls the coordinator's constructor. Nothing is cached, so every get() builds
 * a new coordinator from whatever the providers return at that moment.
 */
package com.squareup.invoices.onboarding.ui.logo;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesLogoCoordinator_Factory implements Factory<InvoicesLogoCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<InvoicesLogoScreen.Runner> runnerProvider;

  private final Provider<GlassSpinner> spinnerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public InvoicesLogoCoordinator_Factory(
      Provider<Res> resProvider,
      Provider<InvoicesLogoScreen.Runner> runnerProvider,
      Provider<GlassSpinner> spinnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.resProvider = resProvider;
    this.runnerProvider = runnerProvider;
    this.spinnerProvider = spinnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public InvoicesLogoCoordinator get() {
    // Each provider is asked once per call, in constructor parameter order. The five values are
    // positional, so any reordering here or in newInstance must follow the coordinator
    // constructor's parameter order.
    return newInstance(
        resProvider.get(),
        runnerProvider.get(),
        spinnerProvider.get(),
        analyticsProvider.get(),
        invoicesCdpLoggerProvider.get());
  }

  /**
   * Static wrapper over the constructor, so a component can obtain the factory without calling
   * new. Nothing is resolved until get() runs.
   */
  public static InvoicesLogoCoordinator_Factory create(
      Provider<Res> resProvider,
      Provider<InvoicesLogoScreen.Runner> runnerProvider,
      Provider<GlassSpinner> spinnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new InvoicesLogoCoordinator_Factory(
        resProvider,
        runnerProvider,
        spinnerProvider,
        analyticsProvider,
        invoicesCdpLoggerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies skip the providers entirely.
   */
  public static InvoicesLogoCoordinator newInstance(
      Res res,
      InvoicesLogoScreen.Runner runner,
      GlassSpinner spinner,
      Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new InvoicesLogoCoordinator(res, runner, spinner, analytics, invoicesCdpLogger);
  }
}
