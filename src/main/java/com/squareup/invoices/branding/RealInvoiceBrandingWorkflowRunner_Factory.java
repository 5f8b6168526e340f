/*
 * Supplies RealInvoiceBrandingWorkflowRunner to Dagger from four providers: the branding workflow,
 * the POS container, the setup guide integration runner and a view builder. get resolves every
 * provider on each call and passes the results to newInstance, which forwards them to the runner's
 * constructor in that order. create mirrors the constructor, and newInstance builds a runner
 * directly from ready-made dependencies.
 */
package com.squareup.invoices.branding;

import com.squareup.setupguide.SetupGuideIntegrationRunner;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoiceBrandingWorkflowRunner_Factory implements Factory<RealInvoiceBrandingWorkflowRunner> {
  private final Provider<InvoiceBrandingWorkflow> invoiceBrandingWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider;

  /**
   * Typed as InvoiceBrandingViewBuilder rather than a specific builder class, so the runner gets
   * whatever the graph binds to that type. The value reaches the runner as its viewFactory
   * argument.
   */
  private final Provider<InvoiceBrandingViewBuilder> viewFactoryProvider;

  public RealInvoiceBrandingWorkflowRunner_Factory(
      Provider<InvoiceBrandingWorkflow> invoiceBrandingWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<InvoiceBrandingViewBuilder> viewFactoryProvider) {
    this.invoiceBrandingWorkflowProvider = invoiceBrandingWorkflowProvider;
    this.containerProvider = containerProvider;
    this.setupGuideIntegrationRunnerProvider = setupGuideIntegrationRunnerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public RealInvoiceBrandingWorkflowRunner get() {
    // Each call asks all four providers for a value before the runner is built, so no dependency
    // is held between calls.
    return newInstance(invoiceBrandingWorkflowProvider.get(), containerProvider.get(), setupGuideIntegrationRunnerProvider.get(), viewFactoryProvider.get());
  }

  public static RealInvoiceBrandingWorkflowRunner_Factory create(
      Provider<InvoiceBrandingWorkflow> invoiceBrandingWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<InvoiceBrandingViewBuilder> viewFactoryProvider) {
    return new RealInvoiceBrandingWorkflowRunner_Factory(invoiceBrandingWorkflowProvider, containerProvider, setupGuideIntegrationRunnerProvider, viewFactoryProvider);
  }

  public static RealInvoiceBrandingWorkflowRunner newInstance(
      InvoiceBrandingWorkflow invoiceBrandingWorkflow, PosContainer container,
      SetupGuideIntegrationRunner setupGuideIntegrationRunner,
      InvoiceBrandingViewBuilder viewFactory) {
    return new RealInvoiceBrandingWorkflowRunner(invoiceBrandingWorkflow, container, setupGuideIntegrationRunner, viewFactory);
  }
}
