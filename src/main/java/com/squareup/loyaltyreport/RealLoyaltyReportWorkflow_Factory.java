/*
 * Supplies RealLoyaltyReportWorkflow objects to Dagger from six providers that the constructor
 * stores once. get() reads one value from each provider and forwards them through newInstance to
 * the workflow constructor. create builds the factory from the same six providers, and newInstance
 * builds a workflow straight from ready objects when no provider is involved.
 */
package com.squareup.loyaltyreport;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyaltyreport.daterangeselector.DateRangeSelectorWorkflow;
import com.squareup.loyaltyreport.model.LoyaltyReportDateRangeService;
import com.squareup.loyaltyreport.model.LoyaltyReportTransformer;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoyaltyReportWorkflow_Factory
    implements Factory<RealLoyaltyReportWorkflow> {
  /**
   * Every field is final and assigned only in the constructor, so a factory keeps the providers it
   * was built with for its whole life.
   */
  private final Provider<LoyaltyReportDateRangeService> loyaltyReportDateRangeServiceProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider;

  private final Provider<LoyaltyReportTransformer> loyaltyReportTransformerProvider;

  private final Provider<DateRangeSelectorWorkflow> dateRangeSelectorWorkflowProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Res> resProvider;

  public RealLoyaltyReportWorkflow_Factory(
      Provider<LoyaltyReportDateRangeService> loyaltyReportDateRangeServiceProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<LoyaltyReportTransformer> loyaltyReportTransformerProvider,
      Provider<DateRangeSelectorWorkflow> dateRangeSelectorWorkflowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Res> resProvider) {
    this.loyaltyReportDateRangeServiceProvider = loyaltyReportDateRangeServiceProvider;
    this.loyaltyServiceHelperProvider = loyaltyServiceHelperProvider;
    this.loyaltyReportTransformerProvider = loyaltyReportTransformerProvider;
    this.dateRangeSelectorWorkflowProvider = dateRangeSelectorWorkflowProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealLoyaltyReportWorkflow get() {
    // Each call yields a fresh workflow and queries all six providers anew; none of their values
    // is cached here, so a provider that returns new objects gives each workflow its own.
    return newInstance(
        loyaltyReportDateRangeServiceProvider.get(),
        loyaltyServiceHelperProvider.get(),
        loyaltyReportTransformerProvider.get(),
        dateRangeSelectorWorkflowProvider.get(),
        browserLauncherProvider.get(),
        resProvider.get());
  }

  public static RealLoyaltyReportWorkflow_Factory create(
      Provider<LoyaltyReportDateRangeService> loyaltyReportDateRangeServiceProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<LoyaltyReportTransformer> loyaltyReportTransformerProvider,
      Provider<DateRangeSelectorWorkflow> dateRangeSelectorWorkflowProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Res> resProvider) {
    // Only wraps the providers; nothing is fetched from them until get() runs.
    return new RealLoyaltyReportWorkflow_Factory(loyaltyReportDateRangeServiceProvider, loyaltyServiceHelperProvider, loyaltyReportTransformerProvider, dateRangeSelectorWorkflowProvider, browserLauncherProvider, resProvider);
  }

  public static RealLoyaltyReportWorkflow newInstance(
      LoyaltyReportDateRangeService loyaltyReportDateRangeService,
      LoyaltyServiceHelper loyaltyServiceHelper,
      LoyaltyReportTransformer loyaltyReportTransformer,
      DateRangeSelectorWorkflow dateRangeSelectorWorkflow,
      BrowserLauncher browserLauncher,
      Res res) {
    // Arguments go to the constructor in parameter order; nothing is checked for null here, so a
    // null argument reaches the constructor as is.
    return new RealLoyaltyReportWorkflow(loyaltyReportDateRangeService, loyaltyServiceHelper, loyaltyReportTransformer, dateRangeSelectorWorkflow, browserLauncher, res);
  }
}
