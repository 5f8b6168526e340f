/*
 * Supplies Dagger with EmailReportCoordinator.Factory instances built from a connectivity monitor,
 * a local time formatter, the main Scheduler, Res and a Locale provider. Each get() resolves the
 * first four providers but passes the Locale Provider through unresolved, so the created factory
 * decides when to obtain a Locale. The constructor and create only store providers, and
 * newInstance does the actual construction.
 */
package com.squareup.salesreport.export.email;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.salesreport.util.LocalTimeFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Locale;

import javax.inject.Provider;

public final class EmailReportCoordinator_Factory_Factory
    implements Factory<EmailReportCoordinator.Factory> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  private final Provider<LocalTimeFormatter> localTimeFormatterProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Res> resProvider;
  private final Provider<Locale> localeProvider;

  public EmailReportCoordinator_Factory_Factory(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocalTimeFormatter> localTimeFormatterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Res> resProvider,
      Provider<Locale> localeProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.localTimeFormatterProvider = localTimeFormatterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Unlike the other four arguments, localeProvider is not called here. It is forwarded as a
   * Provider, while the rest are turned into values on every get().
   */
  @Override public EmailReportCoordinator.Factory get() {
    return newInstance(connectivityMonitorProvider.get(),
        localTimeFormatterProvider.get(),
        mainSchedulerProvider.get(),
        resProvider.get(),
        localeProvider);
  }

  public static EmailReportCoordinator_Factory_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocalTimeFormatter> localTimeFormatterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Res> resProvider,
      Provider<Locale> localeProvider) {
    return new EmailReportCoordinator_Factory_Factory(connectivityMonitorProvider,
        localTimeFormatterProvider,
        mainSchedulerProvider,
        resProvider,
        localeProvider);
  }

  /**
   * Takes the Locale as a Provider while the other arguments are plain values, in the same order
   * as the EmailReportCoordinator.Factory constructor.
   */
  public static EmailReportCoordinator.Factory newInstance(
      ConnectivityMonitor connectivityMonitor,
      LocalTimeFormatter localTimeFormatter,
      Scheduler mainScheduler,
      Res res,
      Provider<Locale> localeProvider) {
    return new EmailReportCoordinator.Factory(connectivityMonitor,
        localTimeFormatter,
        mainScheduler,
        res,
        localeProvider);
  }
}
