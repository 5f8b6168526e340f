/*
 * Supplies RealSalesReportWorkflowRunner instances by holding five providers and, on each get,
 * resolving all of them and handing the results to the runner's constructor through newInstance.
 * The static create method wraps the constructor so callers can build the factory from providers.
 * newInstance lets code that already holds the five dependencies skip providers entirely. The
 * stored providers are the only state kept between calls.
 */
package com.squareup.reports.applet.sales.v2;

import com.squareup.feetutorial.FeeTutorial;
import com.squareup.salesreport.SalesReportStatus;
import com.squareup.salesreport.SalesReportViewBuilder;
import com.squareup.salesreport.SalesReportWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSalesReportWorkflowRunner_Factory implements Factory<RealSalesReportWorkflowRunner> {
  private final Provider<SalesReportViewBuilder> viewFactoryProvider;

  private final Provider<SalesReportWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<FeeTutorial> feeTutorialProvider;

  private final Provider<SalesReportStatus> salesReportStatusProvider;

  public RealSalesReportWorkflowRunner_Factory(Provider<SalesReportViewBuilder> viewFactoryProvider,
      Provider<SalesReportWorkflow> workflowProvider, Provider<PosContainer> containerProvider,
      Provider<FeeTutorial> feeTutorialProvider,
      Provider<SalesReportStatus> salesReportStatusProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.feeTutorialProvider = feeTutorialProvider;
    this.salesReportStatusProvider = salesReportStatusProvider;
  }

  @Override
  public RealSalesReportWorkflowRunner get() {
    // Each call resolves all five providers again in the order the constructor expects. This
    // factory caches nothing, so whether two runners share a dependency depends only on how each
    // provider is scoped.
    return newInstance(viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get(), feeTutorialProvider.get(), salesReportStatusProvider.get());
  }

  public static RealSalesReportWorkflowRunner_Factory create(
      Provider<SalesReportViewBuilder> viewFactoryProvider,
      Provider<SalesReportWorkflow> workflowProvider, Provider<PosContainer> containerProvider,
      Provider<FeeTutorial> feeTutorialProvider,
      Provider<SalesReportStatus> salesReportStatusProvider) {
    return new RealSalesReportWorkflowRunner_Factory(viewFactoryProvider, workflowProvider, containerProvider, feeTutorialProvider, salesReportStatusProvider);
  }

  /**
   * Values are passed through by position, so the parameter order here must match the
   * RealSalesReportWorkflowRunner constructor.
   */
  public static RealSalesReportWorkflowRunner newInstance(SalesReportViewBuilder viewFactory,
      SalesReportWorkflow workflow, PosContainer container, FeeTutorial feeTutorial,
      SalesReportStatus salesReportStatus) {
    return new RealSalesReportWorkflowRunner(viewFactory, workflow, container, feeTutorial, salesReportStatus);
  }
}
