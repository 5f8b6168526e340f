/*
 * Supplies ScopedBluetoothReceivers for dependency injection from four providers, one per
 * constructor argument. create() and the constructor only store the providers. get() resolves each
 * provider anew and passes the values through newInstance to the ScopedBluetoothReceivers
 * constructor.
 */
package com.squareup.cardreader.ble;

import android.app.Application;

import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;

import javax.inject.Provider;

/**
 * No instance is cached, so each get() returns a new ScopedBluetoothReceivers; whether the
 * receivers inside it are shared depends on their own providers.
 */
public final class ScopedBluetoothReceivers_Factory implements dagger.internal.Factory<ScopedBluetoothReceivers> {
  private final Provider<Application> contextProvider;
  private final Provider<BleBondingBroadcastReceiver> bleBondingBroadcastReceiverProvider;
  private final Provider<BluetoothDiscoveryBroadcastReceiver> bluetoothDiscoveryBroadcastReceiverProvider;
  private final Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider;

  public ScopedBluetoothReceivers_Factory(
      Provider<Application> contextProvider,
      Provider<BleBondingBroadcastReceiver> bleBondingBroadcastReceiverProvider,
      Provider<BluetoothDiscoveryBroadcastReceiver> bluetoothDiscoveryBroadcastReceiverProvider,
      Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider) {
    this.contextProvider = contextProvider;
    this.bleBondingBroadcastReceiverProvider = bleBondingBroadcastReceiverProvider;
    this.bluetoothDiscoveryBroadcastReceiverProvider = bluetoothDiscoveryBroadcastReceiverProvider;
    this.bluetoothStatusReceiverProvider = bluetoothStatusReceiverProvider;
  }

  @Override 
  public ScopedBluetoothReceivers get() {
    // Argument order must match newInstance, whose parameters mirror the constructor.
    return newInstance(
        contextProvider.get(), 
        bleBondingBroadcastReceiverProvider.get(), 
        bluetoothDiscoveryBroadcastReceiverProvider.get(), 
        bluetoothStatusReceiverProvider.get());
  }

  public static ScopedBluetoothReceivers_Factory create(
      Provider<Application> contextProvider,
      Provider<BleBondingBroadcastReceiver> bleBondingBroadcastReceiverProvider,
      Provider<BluetoothDiscoveryBroadcastReceiver> bluetoothDiscoveryBroadcastReceiverProvider,
      Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider) {
    return new ScopedBluetoothReceivers_Factory(contextProvider, bleBondingBroadcastReceiverProvider, bluetoothDiscoveryBroadcastReceiverProvider, bluetoothStatusReceiverProvider);
  }

  /**
   * Direct construction from already-resolved dependencies, bypassing the providers.
   */
  public static ScopedBluetoothReceivers newInstance(
      Application context,
      BleBondingBroadcastReceiver bleBondingBroadcastReceiver,
      BluetoothDiscoveryBroadcastReceiver bluetoothDiscoveryBroadcastReceiver,
      BluetoothStatusReceiver bluetoothStatusReceiver) {
    return new ScopedBluetoothReceivers(context, bleBondingBroadcastReceiver, bluetoothDiscoveryBroadcastReceiver, bluetoothStatusReceiver);
  }
}
