/*
 * Builds BluetoothStatusReceiver instances for dependency injection, resolving CardReaderListeners
 * and BluetoothUtils from their providers on each get(), so each call yields a new receiver with
 * its own listener set and enabled flag.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothStatusReceiver_Factory implements Factory<BluetoothStatusReceiver> {
  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  public BluetoothStatusReceiver_Factory(
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
  }

  @Override
  public BluetoothStatusReceiver get() {
    // Both providers are queried on every call; their own scoping decides whether the dependencies
    // are shared between receivers.
    return newInstance(
        cardReaderListenersProvider.get(), bluetoothUtilsProvider.get());
  }

  public static BluetoothStatusReceiver_Factory create(
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider) {
    return new BluetoothStatusReceiver_Factory(
        cardReaderListenersProvider, bluetoothUtilsProvider);
  }

  public static BluetoothStatusReceiver newInstance(
      CardReaderListeners cardReaderListeners, BluetoothUtils bluetoothUtils) {
    return new BluetoothStatusReceiver(cardReaderListeners, bluetoothUtils);
  }
}
