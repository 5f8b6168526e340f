/*
 * Supplies a WirelessSearcher by resolving one BluetoothDiscoverer and passing it to the Prod
 * module's provideWirelessSearcher, failing with a NullPointerException if the module returns
 * null.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.ble.GlobalBleModule.Prod;
import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_Prod_ProvideWirelessSearcherFactory implements Factory<WirelessSearcher> {
  private final Prod module;

  private final Provider<BluetoothDiscoverer> bluetoothDiscovererProvider;

  public GlobalBleModule_Prod_ProvideWirelessSearcherFactory(Prod module,
      Provider<BluetoothDiscoverer> bluetoothDiscovererProvider) {
    this.module = module;
    this.bluetoothDiscovererProvider = bluetoothDiscovererProvider;
  }

  @Override
  public WirelessSearcher get() {
    // Each call resolves the discoverer provider again and calls the module again, so this factory
    // caches nothing; whether the same searcher comes back depends on the provider and module
    // methods.
    return provideWirelessSearcher(module, bluetoothDiscovererProvider.get());
  }

  public static GlobalBleModule_Prod_ProvideWirelessSearcherFactory create(Prod module,
      Provider<BluetoothDiscoverer> bluetoothDiscovererProvider) {
    return new GlobalBleModule_Prod_ProvideWirelessSearcherFactory(module, bluetoothDiscovererProvider);
  }

  public static WirelessSearcher provideWirelessSearcher(Prod instance,
      BluetoothDiscoverer bluetoothDiscoverer) {
    return Preconditions.checkNotNullFromProvides(instance.provideWirelessSearcher(bluetoothDiscoverer));
  }
}
