/*
 * Produces a RealScalePeripheralMonitorScopeRunner for Dagger from a ScalePeripheralMonitor, a
 * Features and a PeripheralEventTable, each kept behind a provider. The factory returned by create
 * holds the providers. Every get call resolves all three and forwards them to newInstance, which
 * passes them unchanged to the runner constructor.
 */
package com.squareup.features.connected.peripheral.monitoring.scale;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.features.connected.peripheral.monitoring.RealScalePeripheralMonitorScopeRunner;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalePeripheralMonitorScopeRunner_Factory
    implements Factory<RealScalePeripheralMonitorScopeRunner> {
  private final Provider<ScalePeripheralMonitor> peripheralMonitorProvider;

  private final Provider<Features> featureProvider;

  private final Provider<PeripheralEventTable> tableProvider;

  /**
   * Resolution is deferred until get, so building this factory never touches the monitor, features
   * or table, and a null provider only surfaces later as a NullPointerException.
   */
  public ScalePeripheralMonitorScopeRunner_Factory(
      Provider<ScalePeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider, Provider<PeripheralEventTable> tableProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.featureProvider = featureProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public RealScalePeripheralMonitorScopeRunner get() {
    // Returns a fresh runner on each call. Whether its monitor and table are shared with earlier
    // runners depends only on what the providers return.
    return newInstance(peripheralMonitorProvider.get(), featureProvider.get(), tableProvider.get());
  }

  public static ScalePeripheralMonitorScopeRunner_Factory create(
      Provider<ScalePeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider, Provider<PeripheralEventTable> tableProvider) {
    return new ScalePeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider, featureProvider, tableProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three dependencies.
   */
  public static RealScalePeripheralMonitorScopeRunner newInstance(
      ScalePeripheralMonitor peripheralMonitor, Features feature, PeripheralEventTable table) {
    return new RealScalePeripheralMonitorScopeRunner(peripheralMonitor, feature, table);
  }
}
