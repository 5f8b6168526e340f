/*
 * Dagger factory for HardwarePrintersAnalyticsLogger. It holds one provider per constructor
 * argument, and get() asks each for a value and hands them to newInstance. create() wraps four
 * providers into a factory. newInstance calls the package-private constructor directly with ready
 * values, which compiles because this factory sits in the same package.
 */
package com.squareup.print;

import com.squareup.cdx.analytics.PrinterAnalyticsLogger;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwarePrintersAnalyticsLogger_Factory
    implements Factory<HardwarePrintersAnalyticsLogger> {
  private final Provider<HardwarePrinterTrackerV2>
      hardwarePrinterTrackerProvider;

  private final Provider<PrinterAnalyticsLogger> printerAnalyticsLoggerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  public HardwarePrintersAnalyticsLogger_Factory(
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<PrinterAnalyticsLogger> printerAnalyticsLoggerProvider,
      Provider<Features> featuresProvider,
      Provider<PrinterStations> printerStationsProvider) {
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.printerAnalyticsLoggerProvider = printerAnalyticsLoggerProvider;
    this.featuresProvider = featuresProvider;
    this.printerStationsProvider = printerStationsProvider;
  }

  @Override
  public HardwarePrintersAnalyticsLogger get() {
    // Each call asks every provider again and builds a new logger, so two calls return two
    // distinct loggers. Any sharing has to come from the surrounding component, not from this
    // factory.
    return newInstance(
        hardwarePrinterTrackerProvider.get(),
        printerAnalyticsLoggerProvider.get(),
        featuresProvider.get(),
        printerStationsProvider.get());
  }

  public static HardwarePrintersAnalyticsLogger_Factory create(
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<PrinterAnalyticsLogger> printerAnalyticsLoggerProvider,
      Provider<Features> featuresProvider,
      Provider<PrinterStations> printerStationsProvider) {
    return new HardwarePrintersAnalyticsLogger_Factory(
        hardwarePrinterTrackerProvider,
        printerAnalyticsLoggerProvider,
        featuresProvider,
        printerStationsProvider);
  }

  public static HardwarePrintersAnalyticsLogger newInstance(
      HardwarePrinterTrackerV2 hardwarePrinterTracker,
      PrinterAnalyticsLogger printerAnalyticsLogger,
      Features features,
      PrinterStations printerStations) {
    // Argument order follows the constructor: tracker, analytics logger, features, stations.
    return new HardwarePrintersAnalyticsLogger(
        hardwarePrinterTracker, printerAnalyticsLogger, features, printerStations);
  }
}
