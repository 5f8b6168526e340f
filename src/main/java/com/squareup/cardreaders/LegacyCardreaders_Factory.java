/*
 * Builds LegacyCardreaders objects for Dagger from sixteen providers, one for each argument that
 * newInstance passes to the LegacyCardreaders constructor. The constructor and create only store
 * the providers, so no dependency is resolved until get() runs. Each get() call asks every
 * provider for a value once, in field order, and hands the sixteen values to newInstance.
 * newInstance can also be called directly with objects already in hand, which skips the providers
 * entirely.
 */
package com.squareup.cardreaders;

import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.ble.BleScanner;
import com.squareup.ms.MsFactory;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be used anywhere a
 * Provider<LegacyCardreaders> is expected.
 */
public final class LegacyCardreaders_Factory implements Factory<LegacyCardreaders> {
  /**
   * Provider fields are final and never reassigned, so one factory always resolves through the
   * same sixteen sources; whether each get() yields a shared or a new object depends on the
   * provider, not on this class.
   */
  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderFactory> cardReaderFactoryProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<MsFactory> msFactoryProvider;

  private final Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider;

  private final Provider<LegacyCardReaderInitializer> legacyCardReaderInitializerProvider;

  private final Provider<CardreadersLifecycleListener> lifecycleListenerProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<BranRemoteCardReader> branRemoteCardReaderProvider;

  private final Provider<BluetoothStatusStream> bluetoothStatusStreamProvider;

  /**
   * Whatever Scheduler this provider yields is passed through unchanged; nothing here checks which
   * kind of scheduler it is.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<StoredCardReaders> storedCardReadersProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * fails, with a NullPointerException, when get() reaches it.
   */
  public LegacyCardreaders_Factory(
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BleScanner> bleScannerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Features> featuresProvider,
      Provider<MsFactory> msFactoryProvider,
      Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider,
      Provider<LegacyCardReaderInitializer> legacyCardReaderInitializerProvider,
      Provider<CardreadersLifecycleListener> lifecycleListenerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<BranRemoteCardReader> branRemoteCardReaderProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<StoredCardReaders> storedCardReadersProvider) {
    // Plain assignments with no other side effects, so building the factory is cheap even when the
    // dependencies themselves are costly to create.
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.featuresProvider = featuresProvider;
    this.msFactoryProvider = msFactoryProvider;
    this.cardReaderPauseAndResumerProvider = cardReaderPauseAndResumerProvider;
    this.legacyCardReaderInitializerProvider = legacyCardReaderInitializerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.branRemoteCardReaderProvider = branRemoteCardReaderProvider;
    this.bluetoothStatusStreamProvider = bluetoothStatusStreamProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
  }

  @Override
  public LegacyCardreaders get() {
    // Providers are called left to right in this argument list, so one that throws stops the later
    // ones from being asked and no LegacyCardreaders is built. Calling get() twice calls every
    // provider twice.
    return newInstance(cardReaderOracleProvider.get(), cardReaderHubProvider.get(), cardReaderFactoryProvider.get(), bluetoothUtilsProvider.get(), bleScannerProvider.get(), cardReaderListenersProvider.get(), featuresProvider.get(), msFactoryProvider.get(), cardReaderPauseAndResumerProvider.get(), legacyCardReaderInitializerProvider.get(), lifecycleListenerProvider.get(), dippedCardTrackerProvider.get(), branRemoteCardReaderProvider.get(), bluetoothStatusStreamProvider.get(), computationSchedulerProvider.get(), storedCardReadersProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no checks or
   * caching.
   */
  public static LegacyCardreaders_Factory create(
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<BleScanner> bleScannerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<Features> featuresProvider,
      Provider<MsFactory> msFactoryProvider,
      Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider,
      Provider<LegacyCardReaderInitializer> legacyCardReaderInitializerProvider,
      Provider<CardreadersLifecycleListener> lifecycleListenerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<BranRemoteCardReader> branRemoteCardReaderProvider,
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<StoredCardReaders> storedCardReadersProvider) {
    return new LegacyCardreaders_Factory(cardReaderOracleProvider, cardReaderHubProvider, cardReaderFactoryProvider, bluetoothUtilsProvider, bleScannerProvider, cardReaderListenersProvider, featuresProvider, msFactoryProvider, cardReaderPauseAndResumerProvider, legacyCardReaderInitializerProvider, lifecycleListenerProvider, dippedCardTrackerProvider, branRemoteCardReaderProvider, bluetoothStatusStreamProvider, computationSchedulerProvider, storedCardReadersProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding the objects can build a
   * LegacyCardreaders without wrapping each one in a Provider.
   */
  public static LegacyCardreaders newInstance(CardReaderOracle cardReaderOracle,
      CardReaderHub cardReaderHub, CardReaderFactory cardReaderFactory,
      BluetoothUtils bluetoothUtils, BleScanner bleScanner, CardReaderListeners cardReaderListeners,
      Features features, MsFactory msFactory, CardReaderPauseAndResumer cardReaderPauseAndResumer,
      LegacyCardReaderInitializer legacyCardReaderInitializer,
      CardreadersLifecycleListener lifecycleListener, DippedCardTracker dippedCardTracker,
      BranRemoteCardReader branRemoteCardReader, BluetoothStatusStream bluetoothStatusStream,
      Scheduler computationScheduler, StoredCardReaders storedCardReaders) {
    // Arguments reach the LegacyCardreaders constructor by position, so their order here must
    // follow that constructor's parameter order.
    return new LegacyCardreaders(cardReaderOracle, cardReaderHub, cardReaderFactory, bluetoothUtils, bleScanner, cardReaderListeners, features, msFactory, cardReaderPauseAndResumer, legacyCardReaderInitializer, lifecycleListener, dippedCardTracker, branRemoteCardReader, bluetoothStatusStream, computationScheduler, storedCardReaders);
  }
}
