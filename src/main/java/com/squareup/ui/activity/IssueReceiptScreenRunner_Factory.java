/*
 * Builds `IssueReceiptScreenRunner` instances for Dagger from thirteen providers, one per
 * constructor parameter. `get` pulls a value from each provider on every call and passes them, in
 * constructor order, to `newInstance`. `create` is the static way to build a factory from a set of
 * providers. The factory caches nothing, so each `get` call builds a new runner, and
 * one-per-screen scoping is left to the component that holds this factory.
 */
package com.squareup.ui.activity;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStations;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receipt.ReceiptAnalytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class IssueReceiptScreenRunner_Factory implements Factory<IssueReceiptScreenRunner> {
  private final Provider<Features> featuresProvider;

  private final Provider<AbstractActivityCardPresenter.Runner> runnerProvider;

  private final Provider<ReceiptAnalytics> analyticsProvider;

  /**
   * This is a provider of the merchant country code provider, not of the country code itself.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Must yield the main-thread enforcer for the same reason; together with the scheduler it builds
   * the runner's watchdog.
   */
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<RetrofitQueue> tasksProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<Res> resProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * Only stores the providers; no dependency is resolved until `get` is called.
   */
  public IssueReceiptScreenRunner_Factory(
      Provider<Features> featuresProvider,
      Provider<AbstractActivityCardPresenter.Runner> runnerProvider,
      Provider<ReceiptAnalytics> analyticsProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.featuresProvider = featuresProvider;
    this.runnerProvider = runnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.settingsProvider = settingsProvider;
    this.tasksProvider = tasksProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.resProvider = resProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public IssueReceiptScreenRunner get() {
    // Each provider's `get` runs in argument order on every call. Whether a dependency is shared
    // or new each time therefore depends on how its provider is bound.
    return newInstance(
        featuresProvider.get(),
        runnerProvider.get(),
        analyticsProvider.get(),
        countryCodeProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get(),
        settingsProvider.get(),
        tasksProvider.get(),
        printerStationsProvider.get(),
        orderPrintingDispatcherProvider.get(),
        resProvider.get(),
        phoneNumberHelperProvider.get(),
        buyerLocaleOverrideProvider.get());
  }

  /**
   * Static entry point that only wraps the providers. It has the same parameter order as the
   * constructor, so callers can build the factory without `new`.
   */
  public static IssueReceiptScreenRunner_Factory create(
      Provider<Features> featuresProvider,
      Provider<AbstractActivityCardPresenter.Runner> runnerProvider,
      Provider<ReceiptAnalytics> analyticsProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new IssueReceiptScreenRunner_Factory(
        featuresProvider,
        runnerProvider,
        analyticsProvider,
        countryCodeProvider,
        mainSchedulerProvider,
        threadEnforcerProvider,
        settingsProvider,
        tasksProvider,
        printerStationsProvider,
        orderPrintingDispatcherProvider,
        resProvider,
        phoneNumberHelperProvider,
        buyerLocaleOverrideProvider);
  }

  /**
   * Builds a runner from values that are already resolved, skipping the providers. Every argument
   * goes straight to the runner's package-private constructor in the same order.
   */
  public static IssueReceiptScreenRunner newInstance(
      Features features,
      AbstractActivityCardPresenter.Runner runner,
      ReceiptAnalytics analytics,
      MerchantCountryCodeProvider countryCodeProvider,
      Scheduler mainScheduler,
      ThreadEnforcer mainEnforcer,
      AccountStatusSettings settings,
      RetrofitQueue tasks,
      PrinterStations printerStations,
      OrderPrintingDispatcher orderPrintingDispatcher,
      Res res,
      PhoneNumberHelper phoneNumberHelper,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new IssueReceiptScreenRunner(
        features,
        runner,
        analytics,
        countryCodeProvider,
        mainScheduler,
        mainEnforcer,
        settings,
        tasks,
        printerStations,
        orderPrintingDispatcher,
        res,
        phoneNumberHelper,
        buyerLocaleOverride);
  }
}
