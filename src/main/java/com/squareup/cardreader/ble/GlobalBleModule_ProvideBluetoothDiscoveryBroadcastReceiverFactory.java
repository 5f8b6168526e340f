/*
 * Supplies the BluetoothDiscoveryBroadcastReceiver by resolving a BluetoothDiscoverer and passing
 * it to GlobalBleModule's provideBluetoothDiscoveryBroadcastReceiver, rejecting a null result with
 * a NullPointerException.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalBleModule_ProvideBluetoothDiscoveryBroadcastReceiverFactory implements Factory<BluetoothDiscoveryBroadcastReceiver> {
  private final GlobalBleModule module;

  /**
   * The Prod WirelessSearcher factory also takes the BluetoothDiscoverer type. Whether both
   * consumers share one instance depends on how the discoverer is provided, since this field is
   * called on each get().
   */
  private final Provider<BluetoothDiscoverer> bluetoothDiscovererProvider;

  public GlobalBleModule_ProvideBluetoothDiscoveryBroadcastReceiverFactory(GlobalBleModule module,
      Provider<BluetoothDiscoverer> bluetoothDiscovererProvider) {
    this.module = module;
    this.bluetoothDiscovererProvider = bluetoothDiscovererProvider;
  }

  @Override
  public BluetoothDiscoveryBroadcastReceiver get() {
    return provideBluetoothDiscoveryBroadcastReceiver(module, bluetoothDiscovererProvider.get());
  }

  public static GlobalBleModule_ProvideBluetoothDiscoveryBroadcastReceiverFactory create(
      GlobalBleModule module, Provider<BluetoothDiscoverer> bluetoothDiscovererProvider) {
    return new GlobalBleModule_ProvideBluetoothDiscoveryBroadcastReceiverFactory(module, bluetoothDiscovererProvider);
  }

  public static BluetoothDiscoveryBroadcastReceiver provideBluetoothDiscoveryBroadcastReceiver(
      GlobalBleModule instance, BluetoothDiscoverer bluetoothDiscoverer) {
    // The module is called again on each get(), and this factory stores no receiver.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothDiscoveryBroadcastReceiver(bluetoothDiscoverer));
  }
}
