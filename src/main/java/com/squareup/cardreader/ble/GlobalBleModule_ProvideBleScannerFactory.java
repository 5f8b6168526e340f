/*
 * Builds the BleScanner by passing five resolved dependencies to GlobalBleModule's
 * provideBleScanner: BluetoothUtils, MainThread, the SystemBleScanner, a BleScanFilter and a
 * ThreadEnforcer. The SystemBleScanner factory receives only a Provider<BleScanner>, but this
 * factory resolves the SystemBleScanner eagerly. So when a BleScanner is requested, the
 * SystemBleScanner is constructed first and the cycle between the two scanners never recurses.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_ProvideBleScannerFactory implements Factory<BleScanner> {
  private final GlobalBleModule module;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Resolved on each get(); its own factory receives a Provider for BleScanner rather than an
   * instance, which is what keeps this lookup from recursing.
   */
  private final Provider<SystemBleScanner> systemBleScannerProvider;

  private final Provider<BleScanFilter> bleScanFilterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GlobalBleModule_ProvideBleScannerFactory(GlobalBleModule module,
      Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<MainThread> mainThreadProvider,
      Provider<SystemBleScanner> systemBleScannerProvider,
      Provider<BleScanFilter> bleScanFilterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.module = module;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.systemBleScannerProvider = systemBleScannerProvider;
    this.bleScanFilterProvider = bleScanFilterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public BleScanner get() {
    // All five providers are resolved left to right before the module is called, so a failure in
    // any of them stops construction before provideBleScanner runs.
    return provideBleScanner(module, bluetoothUtilsProvider.get(), mainThreadProvider.get(), systemBleScannerProvider.get(), bleScanFilterProvider.get(), threadEnforcerProvider.get());
  }

  public static GlobalBleModule_ProvideBleScannerFactory create(GlobalBleModule module,
      Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<MainThread> mainThreadProvider,
      Provider<SystemBleScanner> systemBleScannerProvider,
      Provider<BleScanFilter> bleScanFilterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GlobalBleModule_ProvideBleScannerFactory(module, bluetoothUtilsProvider, mainThreadProvider, systemBleScannerProvider, bleScanFilterProvider, threadEnforcerProvider);
  }

  public static BleScanner provideBleScanner(GlobalBleModule instance,
      BluetoothUtils bluetoothUtils, MainThread mainThread, SystemBleScanner systemBleScanner,
      BleScanFilter bleScanFilter, ThreadEnforcer threadEnforcer) {
    // A null scanner from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBleScanner(bluetoothUtils, mainThread, systemBleScanner, bleScanFilter, threadEnforcer));
  }
}
