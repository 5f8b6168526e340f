/*
 * Builds BluetoothAclConnectionReceiver objects for injection from three providers: the card
 * reader listeners, a Bluetooth devices count initializer and the Application. The providers are
 * stored unresolved by create() or the constructor, and each get() resolves all three and passes
 * them to newInstance(), which calls the receiver's constructor. No receiver is kept, so every
 * get() returns a new one.
 */
package com.squareup.logging;

import android.app.Application;

import com.squareup.cardreader.RealCardReaderListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluetoothAclConnectionReceiver_Factory implements Factory<BluetoothAclConnectionReceiver> {
  private final Provider<RealCardReaderListeners> cardReaderListenersProvider;

  // Its field name says init helper, but the provided type is BluetoothDevicesCountInitializer;
  // newInstance() passes it on unchanged.
  private final Provider<BluetoothDevicesCountInitializer> bluetoothDevicesCountInitHelperProvider;

  private final Provider<Application> applicationProvider;

  public BluetoothAclConnectionReceiver_Factory(
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<BluetoothDevicesCountInitializer> bluetoothDevicesCountInitHelperProvider,
      Provider<Application> applicationProvider) {
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.bluetoothDevicesCountInitHelperProvider = bluetoothDevicesCountInitHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BluetoothAclConnectionReceiver get() {
    // Resolution order is listeners, count initializer, then Application, matching the
    // constructor's parameter order.
    return newInstance(cardReaderListenersProvider.get(), bluetoothDevicesCountInitHelperProvider.get(), applicationProvider.get());
  }

  public static BluetoothAclConnectionReceiver_Factory create(
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<BluetoothDevicesCountInitializer> bluetoothDevicesCountInitHelperProvider,
      Provider<Application> applicationProvider) {
    return new BluetoothAclConnectionReceiver_Factory(cardReaderListenersProvider, bluetoothDevicesCountInitHelperProvider, applicationProvider);
  }

  // Direct construction path for callers holding the dependencies already; no provider is
  // involved.
  public static BluetoothAclConnectionReceiver newInstance(
      RealCardReaderListeners cardReaderListeners,
      BluetoothDevicesCountInitializer bluetoothDevicesCountInitHelper, Application application) {
    return new BluetoothAclConnectionReceiver(cardReaderListeners, bluetoothDevicesCountInitHelper, application);
  }
}
