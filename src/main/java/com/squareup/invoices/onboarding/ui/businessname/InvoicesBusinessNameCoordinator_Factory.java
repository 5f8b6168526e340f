/*
 * Creates InvoicesBusinessNameCoordinator objects for Dagger. The constructor keeps four
 * providers. get() resolves them in the order runner, res, analytics, invoicesCdpLogger and passes
 * the values to newInstance, which calls the coordinator's constructor.
 */
package com.squareup.invoices.onboarding.ui.businessname;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesBusinessNameCoordinator_Factory implements Factory<InvoicesBusinessNameCoordinator> {
  /**
   * Typed by the nested InvoicesBusinessNameScreen.Runner type rather than a concrete runner
   * class, so the coordinator receives whatever binding exists for that type.
   */
  private final Provider<InvoicesBusinessNameScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public InvoicesBusinessNameCoordinator_Factory(
      Provider<InvoicesBusinessNameScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public InvoicesBusinessNameCoordinator get() {
    // Resolution happens anew on every call, so whether coordinators share one runner depends on
    // how its provider is scoped.
    return newInstance(runnerProvider.get(), resProvider.get(), analyticsProvider.get(), invoicesCdpLoggerProvider.get());
  }

  public static InvoicesBusinessNameCoordinator_Factory create(
      Provider<InvoicesBusinessNameScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new InvoicesBusinessNameCoordinator_Factory(runnerProvider, resProvider, analyticsProvider, invoicesCdpLoggerProvider);
  }

  public static InvoicesBusinessNameCoordinator newInstance(
      InvoicesBusinessNameScreen.Runner runner, Res res, Analytics analytics,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new InvoicesBusinessNameCoordinator(runner, res, analytics, invoicesCdpLogger);
  }
}
