/*
 * Ties the bond, discovery and Bluetooth-status broadcast receivers to a Mortar scope: entering
 * the scope initializes all three with the application context, and leaving it destroys them with
 * that same context.
 */
package com.squareup.cardreader.ble;

import android.app.Application;
import android.content.Context;

import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Sets up and tears down broadcast receivers that capture various state.
 */
public class ScopedBluetoothReceivers implements Scoped {
  private final Context context;
  private final BleBondingBroadcastReceiver bleBondingBroadcastReceiver;
  private final BluetoothDiscoveryBroadcastReceiver bluetoothDiscoveryBroadcastReceiver;
  private final BluetoothStatusReceiver bluetoothStatusReceiver;

  /**
   * The Application is kept rather than a shorter-lived context, so the receivers stay registered
   * for as long as the scope lasts.
   */
  @Inject public ScopedBluetoothReceivers(
      Application context,
      BleBondingBroadcastReceiver bleBondingBroadcastReceiver,
      BluetoothDiscoveryBroadcastReceiver bluetoothDiscoveryBroadcastReceiver,
      BluetoothStatusReceiver bluetoothStatusReceiver) {
    this.context = context;
    this.bleBondingBroadcastReceiver = bleBondingBroadcastReceiver;
    this.bluetoothDiscoveryBroadcastReceiver = bluetoothDiscoveryBroadcastReceiver;
    this.bluetoothStatusReceiver = bluetoothStatusReceiver;
  }

  @Override public void onEnterScope(MortarScope scope) {
    bleBondingBroadcastReceiver.initialize(this.context);
    bluetoothDiscoveryBroadcastReceiver.initialize(this.context);
    bluetoothStatusReceiver.initialize(this.context);
  }

  /**
   * Uses the stored context, so each receiver is torn down against the context it was initialized
   * with.
   */
  @Override public void onExitScope() {
    bleBondingBroadcastReceiver.destroy(this.context);
    bluetoothDiscoveryBroadcastReceiver.destroy(this.context);
    bluetoothStatusReceiver.destroy(this.context);
  }
}
