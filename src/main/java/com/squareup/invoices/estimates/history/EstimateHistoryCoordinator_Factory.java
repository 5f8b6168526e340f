/*
 * Assembles EstimateHistoryCoordinator from ten dependencies: the screen runner, a history helper,
 * a money formatter, feature flags, a filter drop-down presenter, a scheduler, resources,
 * analytics, a recycler factory and an invoices CDP logger. The constructor and create store the
 * ten providers without resolving them. get resolves all ten in declaration order and passes them
 * to newInstance, which calls the coordinator constructor in that same order. Since Factory
 * extends Provider, the helper dependency can come from EstimateHistoryHelper_Factory.
 */
package com.squareup.invoices.estimates.history;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.estimates.history.dropdown.EstimateFilterDropDownPresenter;
import com.squareup.protos.common.Money;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EstimateHistoryCoordinator_Factory implements Factory<EstimateHistoryCoordinator> {
  private final Provider<EstimateHistoryScreen.Runner> runnerProvider;

  private final Provider<EstimateHistoryHelper> estimateHistoryHelperProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EstimateFilterDropDownPresenter> filterDropDownPresenterProvider;

  /**
   * The Scheduler type alone does not say which thread work runs on; the binding behind this
   * provider decides that.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * The ten providers are taken positionally, but every parameter type here is distinct, so
   * passing them in the wrong order fails to compile rather than silently miswiring.
   */
  public EstimateHistoryCoordinator_Factory(Provider<EstimateHistoryScreen.Runner> runnerProvider,
      Provider<EstimateHistoryHelper> estimateHistoryHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Features> featuresProvider,
      Provider<EstimateFilterDropDownPresenter> filterDropDownPresenterProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.runnerProvider = runnerProvider;
    this.estimateHistoryHelperProvider = estimateHistoryHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.featuresProvider = featuresProvider;
    this.filterDropDownPresenterProvider = filterDropDownPresenterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public EstimateHistoryCoordinator get() {
    // Every call resolves all ten providers anew, so one coordinator costs ten lookups. If any
    // provider throws, the exception leaves get and no coordinator is created.
    return newInstance(runnerProvider.get(), estimateHistoryHelperProvider.get(), moneyFormatterProvider.get(), featuresProvider.get(), filterDropDownPresenterProvider.get(), mainSchedulerProvider.get(), resProvider.get(), analyticsProvider.get(), recyclerFactoryProvider.get(), invoicesCdpLoggerProvider.get());
  }

  public static EstimateHistoryCoordinator_Factory create(
      Provider<EstimateHistoryScreen.Runner> runnerProvider,
      Provider<EstimateHistoryHelper> estimateHistoryHelperProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Features> featuresProvider,
      Provider<EstimateFilterDropDownPresenter> filterDropDownPresenterProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider, Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new EstimateHistoryCoordinator_Factory(runnerProvider, estimateHistoryHelperProvider, moneyFormatterProvider, featuresProvider, filterDropDownPresenterProvider, mainSchedulerProvider, resProvider, analyticsProvider, recyclerFactoryProvider, invoicesCdpLoggerProvider);
  }

  public static EstimateHistoryCoordinator newInstance(EstimateHistoryScreen.Runner runner,
      EstimateHistoryHelper estimateHistoryHelper, Formatter<Money> moneyFormatter,
      Features features, EstimateFilterDropDownPresenter filterDropDownPresenter,
      Scheduler mainScheduler, Res res, Analytics analytics, RecyclerFactory recyclerFactory,
      InvoicesCdpLogger invoicesCdpLogger) {
    // Argument order must follow the EstimateHistoryCoordinator constructor. Adding a dependency
    // means changing the field list, both parameter lists, get and this call together.
    return new EstimateHistoryCoordinator(runner, estimateHistoryHelper, moneyFormatter, features, filterDropDownPresenter, mainScheduler, res, analytics, recyclerFactory, invoicesCdpLogger);
  }
}
