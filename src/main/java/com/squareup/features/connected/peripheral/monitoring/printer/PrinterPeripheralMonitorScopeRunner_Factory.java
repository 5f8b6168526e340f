/*
 * Builds a RealPrinterPeripheralMonitorScopeRunner for Dagger from a PrinterPeripheralMonitor, a
 * Features and a PeripheralEventTable, each held behind an injected provider. The static create
 * method wraps the three providers in a factory. Each later get call asks every provider for a
 * value and passes the values to newInstance, which calls the runner constructor directly.
 */
package com.squareup.features.connected.peripheral.monitoring.printer;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.features.connected.peripheral.monitoring.RealPrinterPeripheralMonitorScopeRunner;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterPeripheralMonitorScopeRunner_Factory
    implements Factory<RealPrinterPeripheralMonitorScopeRunner> {
  private final Provider<PrinterPeripheralMonitor> peripheralMonitorProvider;

  private final Provider<Features> featureProvider;

  private final Provider<PeripheralEventTable> tableProvider;

  /**
   * The providers are stored as given and are not resolved here, so a null provider only fails,
   * with a NullPointerException, when get first runs.
   */
  public PrinterPeripheralMonitorScopeRunner_Factory(
      Provider<PrinterPeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider, Provider<PeripheralEventTable> tableProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.featureProvider = featureProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public RealPrinterPeripheralMonitorScopeRunner get() {
    // The providers are read in constructor argument order, once per call. A provider that hands
    // out a new object on each get therefore gives each runner its own dependency.
    return newInstance(peripheralMonitorProvider.get(), featureProvider.get(), tableProvider.get());
  }

  public static PrinterPeripheralMonitorScopeRunner_Factory create(
      Provider<PrinterPeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider, Provider<PeripheralEventTable> tableProvider) {
    return new PrinterPeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider, featureProvider, tableProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the runner without going through
   * any provider.
   */
  public static RealPrinterPeripheralMonitorScopeRunner newInstance(
      PrinterPeripheralMonitor peripheralMonitor, Features feature, PeripheralEventTable table) {
    return new RealPrinterPeripheralMonitorScopeRunner(peripheralMonitor, feature, table);
  }
}
