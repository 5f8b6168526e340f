/*
 * Builds RealExportReportWorkflow objects for Dagger from eight Providers, one for each
 * constructor argument: a print payload factory, a printing dispatcher, analytics, the current
 * time zone, a Retrofit queue, account status settings, the include-items boolean preference and a
 * device name string. The constructor and the static create only store the providers, so nothing
 * is resolved at that point. Each get() asks every provider for its value and hands the results to
 * newInstance, which calls the workflow constructor with the same argument order. newInstance can
 * also be called directly with values already in hand, without any providers.
 */
package com.squareup.salesreport.export;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.salesreport.analytics.SalesReportAnalytics;
import com.squareup.salesreport.print.SalesReportPrintingDispatcher;
import com.squareup.salesreport.printing.SalesReportPrintPayloadFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.time.CurrentTimeZone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealExportReportWorkflow_Factory implements Factory<RealExportReportWorkflow> {
  /**
   * Providers are kept rather than their values, so each get() uses whatever every provider
   * returns at that moment and not a value captured when this factory was built.
   */
  private final Provider<SalesReportPrintPayloadFactory> salesReportPrintPayloadFactoryProvider;
  private final Provider<SalesReportPrintingDispatcher> printerDispatcherProvider;
  private final Provider<SalesReportAnalytics> salesReportAnalyticsProvider;
  private final Provider<CurrentTimeZone> currentTimeZoneProvider;
  private final Provider<RetrofitQueue> taskQueueProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<Preference<Boolean>> includeItemsInReportPreferenceProvider;
  private final Provider<String> deviceNameProvider;

  /**
   * No null checks are made here. A null provider shows up only as a NullPointerException when
   * get() later calls it.
   */
  public RealExportReportWorkflow_Factory(
      Provider<SalesReportPrintPayloadFactory> salesReportPrintPayloadFactoryProvider,
      Provider<SalesReportPrintingDispatcher> printerDispatcherProvider,
      Provider<SalesReportAnalytics> salesReportAnalyticsProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> includeItemsInReportPreferenceProvider,
      Provider<String> deviceNameProvider) {
    this.salesReportPrintPayloadFactoryProvider = salesReportPrintPayloadFactoryProvider;
    this.printerDispatcherProvider = printerDispatcherProvider;
    this.salesReportAnalyticsProvider = salesReportAnalyticsProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.includeItemsInReportPreferenceProvider = includeItemsInReportPreferenceProvider;
    this.deviceNameProvider = deviceNameProvider;
  }

  /**
   * Resolves all eight providers in declaration order on every call and builds a new
   * RealExportReportWorkflow from them. Whether the dependencies are shared between calls depends
   * on what each provider returns. If any provider throws, no workflow is built.
   */
  @Override public RealExportReportWorkflow get() {
    return newInstance(salesReportPrintPayloadFactoryProvider.get(),
        printerDispatcherProvider.get(),
        salesReportAnalyticsProvider.get(),
        currentTimeZoneProvider.get(),
        taskQueueProvider.get(),
        accountStatusSettingsProvider.get(),
        includeItemsInReportPreferenceProvider.get(),
        deviceNameProvider.get());
  }

  /**
   * Static form of the constructor, taking the same eight providers in the same order.
   */
  public static RealExportReportWorkflow_Factory create(
      Provider<SalesReportPrintPayloadFactory> salesReportPrintPayloadFactoryProvider,
      Provider<SalesReportPrintingDispatcher> printerDispatcherProvider,
      Provider<SalesReportAnalytics> salesReportAnalyticsProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> includeItemsInReportPreferenceProvider,
      Provider<String> deviceNameProvider) {
    return new RealExportReportWorkflow_Factory(salesReportPrintPayloadFactoryProvider,
        printerDispatcherProvider,
        salesReportAnalyticsProvider,
        currentTimeZoneProvider,
        taskQueueProvider,
        accountStatusSettingsProvider,
        includeItemsInReportPreferenceProvider,
        deviceNameProvider);
  }

  /**
   * Arguments go positionally to the workflow constructor, so this order must match it. The
   * include-items setting is handed over as the Preference object itself, not as a Boolean read at
   * construction time.
   */
  public static RealExportReportWorkflow newInstance(
      SalesReportPrintPayloadFactory salesReportPrintPayloadFactory,
      SalesReportPrintingDispatcher printerDispatcher,
      SalesReportAnalytics salesReportAnalytics,
      CurrentTimeZone currentTimeZone,
      RetrofitQueue taskQueue,
      AccountStatusSettings accountStatusSettings,
      Preference<Boolean> includeItemsInReportPreference,
      String deviceName) {
    return new RealExportReportWorkflow(salesReportPrintPayloadFactory,
        printerDispatcher,
        salesReportAnalytics,
        currentTimeZone,
        taskQueue,
        accountStatusSettings,
        includeItemsInReportPreference,
        deviceName);
  }
}
