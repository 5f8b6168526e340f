/*
 * Supplies RealLoyaltyReportWorkflowRunner objects to Dagger from four providers held in fields.
 * get() pulls one value from each provider and hands them to newInstance, which passes them to the
 * constructor in the same order. create is the static entry point that wraps the providers, and
 * newInstance lets callers build a runner from ready objects without any provider.
 */
package com.squareup.loyaltyreport;

import com.squareup.analytics.Analytics;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoyaltyReportWorkflowRunner_Factory
    implements Factory<RealLoyaltyReportWorkflowRunner> {
  /**
   * Supplies the LoyaltyReportViewBuilder that the runner's constructor receives as its
   * viewFactory argument.
   */
  private final Provider<LoyaltyReportViewBuilder> viewFactoryProvider;

  private final Provider<LoyaltyReportWorkflow> loyaltyReportWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealLoyaltyReportWorkflowRunner_Factory(
      Provider<LoyaltyReportViewBuilder> viewFactoryProvider,
      Provider<LoyaltyReportWorkflow> loyaltyReportWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<Analytics> analyticsProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.loyaltyReportWorkflowProvider = loyaltyReportWorkflowProvider;
    this.containerProvider = containerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealLoyaltyReportWorkflowRunner get() {
    // A new runner is built on each call, and every provider is asked again each time, in the
    // order the constructor takes its arguments.
    return newInstance(
        viewFactoryProvider.get(),
        loyaltyReportWorkflowProvider.get(),
        containerProvider.get(),
        analyticsProvider.get());
  }

  public static RealLoyaltyReportWorkflowRunner_Factory create(
      Provider<LoyaltyReportViewBuilder> viewFactoryProvider,
      Provider<LoyaltyReportWorkflow> loyaltyReportWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealLoyaltyReportWorkflowRunner_Factory(
        viewFactoryProvider, loyaltyReportWorkflowProvider, containerProvider, analyticsProvider);
  }

  public static RealLoyaltyReportWorkflowRunner newInstance(
      LoyaltyReportViewBuilder viewFactory,
      LoyaltyReportWorkflow loyaltyReportWorkflow,
      PosContainer container,
      Analytics analytics) {
    return new RealLoyaltyReportWorkflowRunner(
        viewFactory, loyaltyReportWorkflow, container, analytics);
  }
}
