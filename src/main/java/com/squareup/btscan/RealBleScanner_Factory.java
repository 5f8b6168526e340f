/*
 * Dagger factory for RealBleScanner, combining a MainThread, BluetoothUtils, a BleScanFilter, a
 * BluetoothLeScanner source and a ThreadEnforcer. get() resolves four of the five providers
 * immediately and passes the BluetoothLeScanner provider through unresolved, so obtaining the
 * scanner itself is left to RealBleScanner. create() and newInstance mirror the constructor and
 * the scanner's constructor for callers outside injection.
 */
package com.squareup.btscan;

import android.bluetooth.le.BluetoothLeScanner;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.ble.BleScanFilter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBleScanner_Factory implements Factory<RealBleScanner> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<BleScanFilter> bleScanFilterProvider;

  private final Provider<BluetoothLeScanner> bluetoothLeScannerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealBleScanner_Factory(
      Provider<MainThread> mainThreadProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BleScanFilter> bleScanFilterProvider,
      Provider<BluetoothLeScanner> bluetoothLeScannerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.bleScanFilterProvider = bleScanFilterProvider;
    this.bluetoothLeScannerProvider = bluetoothLeScannerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealBleScanner get() {
    // The fourth argument is the provider itself, not bluetoothLeScannerProvider.get(), so
    // building a RealBleScanner does not request a BluetoothLeScanner; switching to get() would
    // also no longer match newInstance, which expects a Provider.
    return newInstance(
        mainThreadProvider.get(),
        bluetoothUtilsProvider.get(),
        bleScanFilterProvider.get(),
        bluetoothLeScannerProvider,
        threadEnforcerProvider.get());
  }

  public static RealBleScanner_Factory create(
      Provider<MainThread> mainThreadProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BleScanFilter> bleScanFilterProvider,
      Provider<BluetoothLeScanner> bluetoothLeScannerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealBleScanner_Factory(
        mainThreadProvider,
        bluetoothUtilsProvider,
        bleScanFilterProvider,
        bluetoothLeScannerProvider,
        threadEnforcerProvider);
  }

  /**
   * Takes Provider<BluetoothLeScanner> while every other dependency is a plain value, in the same
   * argument order that get() supplies.
   */
  public static RealBleScanner newInstance(MainThread mainThread, BluetoothUtils bluetoothUtils,
      BleScanFilter bleScanFilter, Provider<BluetoothLeScanner> bluetoothLeScanner,
      ThreadEnforcer threadEnforcer) {
    return new RealBleScanner(mainThread, bluetoothUtils, bleScanFilter, bluetoothLeScanner, threadEnforcer);
  }
}
