/*
 * Dagger factory for RealPrinterScoutSchedulerLegacy. It holds one provider for each of the four
 * constructor arguments. Each get pulls a current value from every provider and builds the
 * scheduler through newInstance. The static create and newInstance methods let the graph build a
 * factory or an instance directly.
 */
package com.squareup.print;

import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPrinterScoutSchedulerLegacy_Factory implements Factory<RealPrinterScoutSchedulerLegacy> {
  private final Provider<PrinterScoutsProvider> scoutsProvider;

  private final Provider<PrinterScoutResultCache> printerScoutResultCacheProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealPrinterScoutSchedulerLegacy_Factory(
      Provider<PrinterScoutsProvider> scoutsProvider,
      Provider<PrinterScoutResultCache> printerScoutResultCacheProvider,
      Provider<Features> featuresProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.scoutsProvider = scoutsProvider;
    this.printerScoutResultCacheProvider = printerScoutResultCacheProvider;
    this.featuresProvider = featuresProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealPrinterScoutSchedulerLegacy get() {
    // Each call builds a new scheduler and caches nothing; any sharing depends on how the graph
    // scopes this binding.
    return newInstance(scoutsProvider.get(), printerScoutResultCacheProvider.get(), featuresProvider.get(), threadEnforcerProvider.get());
  }

  public static RealPrinterScoutSchedulerLegacy_Factory create(
      Provider<PrinterScoutsProvider> scoutsProvider,
      Provider<PrinterScoutResultCache> printerScoutResultCacheProvider,
      Provider<Features> featuresProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealPrinterScoutSchedulerLegacy_Factory(scoutsProvider, printerScoutResultCacheProvider, featuresProvider, threadEnforcerProvider);
  }

  public static RealPrinterScoutSchedulerLegacy newInstance(PrinterScoutsProvider scoutsProvider, PrinterScoutResultCache printerScoutResultCache, Features features, ThreadEnforcer threadEnforcer) {
    return new RealPrinterScoutSchedulerLegacy(scoutsProvider, printerScoutResultCache, features, threadEnforcer);
  }
}
