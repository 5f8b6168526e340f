/*
 * Creates ScalePeripheralMonitor objects from a single ScaleTracker provider: create stores the
 * provider, get resolves it on each call, and newInstance passes the tracker to the monitor
 * constructor.
 */
package com.squareup.features.connected.peripheral.monitoring.scale;

import com.squareup.scales.ScaleTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalePeripheralMonitor_Factory implements Factory<ScalePeripheralMonitor> {
  private final Provider<ScaleTracker> scaleTrackerProvider;

  public ScalePeripheralMonitor_Factory(Provider<ScaleTracker> scaleTrackerProvider) {
    this.scaleTrackerProvider = scaleTrackerProvider;
  }

  @Override
  public ScalePeripheralMonitor get() {
    // Nothing is cached, so each call builds a separate monitor around whatever tracker the
    // provider returns.
    return newInstance(scaleTrackerProvider.get());
  }

  public static ScalePeripheralMonitor_Factory create(
      Provider<ScaleTracker> scaleTrackerProvider) {
    return new ScalePeripheralMonitor_Factory(scaleTrackerProvider);
  }

  public static ScalePeripheralMonitor newInstance(ScaleTracker scaleTracker) {
    return new ScalePeripheralMonitor(scaleTracker);
  }
}
