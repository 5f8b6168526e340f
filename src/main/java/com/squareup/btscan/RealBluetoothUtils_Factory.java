/*
 * Dagger factory for RealBluetoothUtils, built from the Application and the system
 * BluetoothManager. get() reads both providers again on every call, application first, and
 * forwards them to newInstance, which can also be called directly when the two values are already
 * at hand. create() is the static counterpart of the constructor and stores the providers without
 * resolving them.
 */
package com.squareup.btscan;

import android.app.Application;
import android.bluetooth.BluetoothManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBluetoothUtils_Factory
    implements Factory<RealBluetoothUtils> {
  private final Provider<Application> applicationProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public RealBluetoothUtils_Factory(
      Provider<Application> applicationProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public RealBluetoothUtils get() {
    return newInstance(applicationProvider.get(), bluetoothManagerProvider.get());
  }

  public static RealBluetoothUtils_Factory create(
      Provider<Application> applicationProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new RealBluetoothUtils_Factory(applicationProvider, bluetoothManagerProvider);
  }

  public static RealBluetoothUtils newInstance(Application application,
      BluetoothManager bluetoothManager) {
    return new RealBluetoothUtils(application, bluetoothManager);
  }
}
