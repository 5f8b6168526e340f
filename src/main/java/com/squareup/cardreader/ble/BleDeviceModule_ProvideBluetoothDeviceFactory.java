/*
 * Supplies the BluetoothDevice returned by the BleDeviceModule instance. It needs no other
 * dependencies and turns a null result into a NullPointerException.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleDeviceModule_ProvideBluetoothDeviceFactory implements Factory<BluetoothDevice> {
  private final BleDeviceModule module;

  public BleDeviceModule_ProvideBluetoothDeviceFactory(BleDeviceModule module) {
    this.module = module;
  }

  @Override
  public BluetoothDevice get() {
    return provideBluetoothDevice(module);
  }

  public static BleDeviceModule_ProvideBluetoothDeviceFactory create(BleDeviceModule module) {
    return new BleDeviceModule_ProvideBluetoothDeviceFactory(module);
  }

  public static BluetoothDevice provideBluetoothDevice(BleDeviceModule instance) {
    // Called on every get(), so any caching of the device is up to the module.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothDevice());
  }
}
