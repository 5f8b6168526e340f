/*
 * Dagger factory that builds a BluetoothStatusReceiver from a BluetoothUtils and an Application.
 * The two providers are stored at construction and read only when get() runs, so each get() call
 * asks both providers again and creates a new receiver.
 */
package com.squareup.btscan;

import android.app.Application;

import com.squareup.cardreader.BluetoothUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothStatusReceiver_Factory
    implements Factory<BluetoothStatusReceiver> {
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<Application> applicationProvider;

  public BluetoothStatusReceiver_Factory(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<Application> applicationProvider) {
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BluetoothStatusReceiver get() {
    // Both providers are queried in argument order, bluetoothUtils first, then application, and
    // the values go through newInstance so direct and injected construction share one path.
    return newInstance(bluetoothUtilsProvider.get(), applicationProvider.get());
  }

  public static BluetoothStatusReceiver_Factory create(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<Application> applicationProvider) {
    return new BluetoothStatusReceiver_Factory(bluetoothUtilsProvider, applicationProvider);
  }

  public static BluetoothStatusReceiver newInstance(BluetoothUtils bluetoothUtils,
      Application application) {
    return new BluetoothStatusReceiver(bluetoothUtils, application);
  }
}
