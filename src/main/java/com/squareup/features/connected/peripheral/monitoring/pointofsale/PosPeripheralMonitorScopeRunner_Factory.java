/*
 * Builds PosPeripheralMonitorScopeRunner instances for dependency injection by keeping one
 * Provider for each constructor argument and resolving them when a runner is requested. get()
 * takes the monitor, feature settings and event table from their providers and passes them to
 * newInstance, the only place here that calls the runner's constructor.
 */
package com.squareup.features.connected.peripheral.monitoring.pointofsale;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPeripheralMonitorScopeRunner_Factory implements Factory<PosPeripheralMonitorScopeRunner> {
  private final Provider<PosPeripheralMonitor> peripheralMonitorProvider;

  private final Provider<Features> featureProvider;

  private final Provider<PeripheralEventTable> tableProvider;

  public PosPeripheralMonitorScopeRunner_Factory(
      Provider<PosPeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider,
      Provider<PeripheralEventTable> tableProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.featureProvider = featureProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public PosPeripheralMonitorScopeRunner get() {
    // Each call resolves all three providers again and constructs a new runner, passing the
    // arguments in the constructor's order: monitor, features, table.
    return newInstance(peripheralMonitorProvider.get(), featureProvider.get(), tableProvider.get());
  }

  public static PosPeripheralMonitorScopeRunner_Factory create(
      Provider<PosPeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider,
      Provider<PeripheralEventTable> tableProvider) {
    return new PosPeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider, featureProvider, tableProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a runner directly, without going
   * through providers.
   */
  public static PosPeripheralMonitorScopeRunner newInstance(PosPeripheralMonitor peripheralMonitor,
      Features feature, PeripheralEventTable table) {
    return new PosPeripheralMonitorScopeRunner(peripheralMonitor, feature, table);
  }
}
