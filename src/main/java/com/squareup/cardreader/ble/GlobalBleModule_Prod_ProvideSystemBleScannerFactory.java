/*
 * Builds a SystemBleScanner by calling the Prod module's provideSystemBleScanner with its
 * dependencies, and throws if that method returns null. BluetoothUtils and BleScanFilter are
 * resolved on each get() call. The BluetoothLeScanner and BleScanner providers are handed over
 * unresolved, so the module decides when, or whether, to look them up.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.le.BluetoothLeScanner;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.ble.GlobalBleModule.Prod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_Prod_ProvideSystemBleScannerFactory implements Factory<SystemBleScanner> {
  private final Prod module;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<BluetoothLeScanner> leScannerProvider;

  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<BleScanFilter> bleScanFilterProvider;

  public GlobalBleModule_Prod_ProvideSystemBleScannerFactory(Prod module,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BluetoothLeScanner> leScannerProvider, Provider<BleScanner> bleScannerProvider,
      Provider<BleScanFilter> bleScanFilterProvider) {
    this.module = module;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.leScannerProvider = leScannerProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.bleScanFilterProvider = bleScanFilterProvider;
  }

  @Override
  public SystemBleScanner get() {
    // Resolving bleScannerProvider here would loop, because the BleScanner factory itself asks for
    // a SystemBleScanner; passing the provider lets both objects be built without recursion.
    return provideSystemBleScanner(module, bluetoothUtilsProvider.get(), leScannerProvider, bleScannerProvider, bleScanFilterProvider.get());
  }

  public static GlobalBleModule_Prod_ProvideSystemBleScannerFactory create(Prod module,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BluetoothLeScanner> leScannerProvider, Provider<BleScanner> bleScannerProvider,
      Provider<BleScanFilter> bleScanFilterProvider) {
    return new GlobalBleModule_Prod_ProvideSystemBleScannerFactory(module, bluetoothUtilsProvider, leScannerProvider, bleScannerProvider, bleScanFilterProvider);
  }

  public static SystemBleScanner provideSystemBleScanner(Prod instance,
      BluetoothUtils bluetoothUtils, Provider<BluetoothLeScanner> leScanner,
      Provider<BleScanner> bleScanner, BleScanFilter bleScanFilter) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null scanner.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemBleScanner(bluetoothUtils, leScanner, bleScanner, bleScanFilter));
  }
}
