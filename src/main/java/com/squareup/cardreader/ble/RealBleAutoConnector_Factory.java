/*
 * Builds RealBleAutoConnector instances for dependency injection, using one Provider per
 * constructor argument. create() and the constructor only store the eleven providers. get() pulls
 * a value from each provider and passes them to newInstance, which calls the connector constructor
 * in the same argument order. The Bluetooth adapter is the exception: its Provider itself is
 * passed on, so the connector looks the adapter up at each use rather than once at construction.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothAdapter;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;

import javax.inject.Provider;

/**
 * No instance is cached: every get() call constructs a new connector, and each one adds its own
 * subscriptions once it is initialized.
 */
public final class RealBleAutoConnector_Factory implements dagger.internal.Factory<RealBleAutoConnector> {
  private final Provider<BleEventLogFilter> bleEventLogFilterProvider;
  /**
   * Passed through unresolved in get(), unlike the other ten providers.
   */
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  private final Provider<BleBondingBroadcastReceiver> bleBondingBroadcastReceiverProvider;
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;
  private final Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider;
  private final Provider<CardReaderFactory> cardReaderFactoryProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<CardReaderOracle> cardReaderOracleProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<LibraryLoader> libraryLoaderProvider;
  private final Provider<StoredCardReaders> storedCardReadersProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until get() runs.
   */
  public RealBleAutoConnector_Factory(
      Provider<BleEventLogFilter> bleEventLogFilterProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BleBondingBroadcastReceiver> bleBondingBroadcastReceiverProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Features> featuresProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<StoredCardReaders> storedCardReadersProvider) {
    this.bleEventLogFilterProvider = bleEventLogFilterProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bleBondingBroadcastReceiverProvider = bleBondingBroadcastReceiverProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.bluetoothStatusReceiverProvider = bluetoothStatusReceiverProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.featuresProvider = featuresProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
  }

  @Override 
  public RealBleAutoConnector get() {
    // Argument order must match newInstance, whose parameters mirror the RealBleAutoConnector
    // constructor; moving the adapter provider into a value would change when the adapter is
    // looked up.
    return newInstance(
        bleEventLogFilterProvider.get(), 
        bluetoothAdapterProvider, 
        bleBondingBroadcastReceiverProvider.get(), 
        bluetoothUtilsProvider.get(), 
        bluetoothStatusReceiverProvider.get(), 
        cardReaderFactoryProvider.get(), 
        cardReaderListenersProvider.get(), 
        cardReaderOracleProvider.get(), 
        featuresProvider.get(), 
        libraryLoaderProvider.get(), 
        storedCardReadersProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static RealBleAutoConnector_Factory create(
      Provider<BleEventLogFilter> bleEventLogFilterProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BleBondingBroadcastReceiver> bleBondingBroadcastReceiverProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Features> featuresProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<StoredCardReaders> storedCardReadersProvider) {
    return new RealBleAutoConnector_Factory(bleEventLogFilterProvider, bluetoothAdapterProvider, bleBondingBroadcastReceiverProvider, bluetoothUtilsProvider, bluetoothStatusReceiverProvider, cardReaderFactoryProvider, cardReaderListenersProvider, cardReaderOracleProvider, featuresProvider, libraryLoaderProvider, storedCardReadersProvider);
  }

  /**
   * Builds a connector directly from already-resolved dependencies, bypassing the providers,
   * except for the adapter, which still arrives as a Provider.
   */
  public static RealBleAutoConnector newInstance(
      BleEventLogFilter bleEventLogFilter,
      Provider<BluetoothAdapter> bluetoothAdapter,
      BleBondingBroadcastReceiver bleBondingBroadcastReceiver,
      BluetoothUtils bluetoothUtils,
      BluetoothStatusReceiver bluetoothStatusReceiver,
      CardReaderFactory cardReaderFactory,
      CardReaderListeners cardReaderListeners,
      CardReaderOracle cardReaderOracle,
      Features features,
      LibraryLoader libraryLoader,
      StoredCardReaders storedCardReaders) {
    return new RealBleAutoConnector(bleEventLogFilter, bluetoothAdapter, bleBondingBroadcastReceiver, bluetoothUtils, bluetoothStatusReceiver, cardReaderFactory, cardReaderListeners, cardReaderOracle, features, libraryLoader, storedCardReaders);
  }
}
