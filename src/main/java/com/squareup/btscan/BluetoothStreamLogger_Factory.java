/*
 * Dagger factory for BluetoothStreamLogger, which needs a BluetoothStatusStream, an Analytics
 * instance and the system BluetoothManager. The constructor, or create(), stores three providers,
 * and get() resolves each one once per call and hands the results to newInstance, which calls the
 * logger's constructor directly. No instance is cached here, so any reuse of one logger must be
 * arranged outside this class.
 */
package com.squareup.btscan;

import android.bluetooth.BluetoothManager;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothStreamLogger_Factory
    implements Factory<BluetoothStreamLogger> {
  private final Provider<BluetoothStatusStream> bluetoothStatusStreamProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public BluetoothStreamLogger_Factory(
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.bluetoothStatusStreamProvider = bluetoothStatusStreamProvider;
    this.analyticsProvider = analyticsProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public BluetoothStreamLogger get() {
    return newInstance(
        bluetoothStatusStreamProvider.get(),
        analyticsProvider.get(),
        bluetoothManagerProvider.get());
  }

  public static BluetoothStreamLogger_Factory create(
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new BluetoothStreamLogger_Factory(
        bluetoothStatusStreamProvider,
        analyticsProvider,
        bluetoothManagerProvider);
  }

  /**
   * Builds a logger without providers, for callers that already hold the three dependencies.
   */
  public static BluetoothStreamLogger newInstance(BluetoothStatusStream bluetoothStatusStream,
      Analytics analytics, BluetoothManager bluetoothManager) {
    return new BluetoothStreamLogger(bluetoothStatusStream, analytics, bluetoothManager);
  }
}
