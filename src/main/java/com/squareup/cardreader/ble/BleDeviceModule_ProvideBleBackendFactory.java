/*
 * Builds the BLE backend for dependency injection by gathering ten dependencies and passing them
 * to the static BleDeviceModule.provideBleBackend method. The constructor and create only store
 * providers, and nothing is resolved until get() runs. At that point six providers are turned into
 * instances. The listener, connector, dispatch and session providers are passed through
 * unresolved, so the module can look them up later. The backend that comes back is null-checked
 * before it is returned.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class BleDeviceModule_ProvideBleBackendFactory implements Factory<BleBackendLegacy> {
  /**
   * Passed to the module unresolved because the listener is built from a BleBackendListenerV2, and
   * that listener's factory itself resolves a BleBackendLegacy. Resolving it eagerly here would
   * make building the backend depend on first building the backend.
   */
  private final Provider<BleBackendLegacy.Listener> listenerProvider;

  private final Provider<CardReaderInfo> cardReaderInfoProvider;

  private final Provider<CardReaderConnector> cardReaderConnectorProvider;

  private final Provider<CardReaderDispatch> cardReaderDispatchProvider;

  /**
   * Supplies the CardReaderPointer under the name session. Like the listener, connector and
   * dispatch providers, it is handed over as a Provider and never resolved in this class.
   */
  private final Provider<CardReaderPointer> sessionProvider;

  private final Provider<ExecutorService> lcrExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<BleBackendNativeInterface> bleBackendNativeProvider;

  private final Provider<CardreaderNativeInterface> cardreaderNativeProvider;

  private final Provider<TmnTimings> tmnTimingsProvider;

  public BleDeviceModule_ProvideBleBackendFactory(
      Provider<BleBackendLegacy.Listener> listenerProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<CardReaderConnector> cardReaderConnectorProvider,
      Provider<CardReaderDispatch> cardReaderDispatchProvider,
      Provider<CardReaderPointer> sessionProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BleBackendNativeInterface> bleBackendNativeProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeProvider,
      Provider<TmnTimings> tmnTimingsProvider) {
    this.listenerProvider = listenerProvider;
    this.cardReaderInfoProvider = cardReaderInfoProvider;
    this.cardReaderConnectorProvider = cardReaderConnectorProvider;
    this.cardReaderDispatchProvider = cardReaderDispatchProvider;
    this.sessionProvider = sessionProvider;
    this.lcrExecutorProvider = lcrExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.bleBackendNativeProvider = bleBackendNativeProvider;
    this.cardreaderNativeProvider = cardreaderNativeProvider;
    this.tmnTimingsProvider = tmnTimingsProvider;
  }

  @Override
  public BleBackendLegacy get() {
    // Each call resolves the six eager providers again and calls the module method anew. This
    // factory keeps no instance, so any reuse depends on how the providers it was given are wired.
    return provideBleBackend(listenerProvider, cardReaderInfoProvider.get(), cardReaderConnectorProvider, cardReaderDispatchProvider, sessionProvider, lcrExecutorProvider.get(), mainThreadProvider.get(), bleBackendNativeProvider.get(), cardreaderNativeProvider.get(), tmnTimingsProvider.get());
  }

  /**
   * Static entry point that forwards all ten providers to the constructor in the same order.
   */
  public static BleDeviceModule_ProvideBleBackendFactory create(
      Provider<BleBackendLegacy.Listener> listenerProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<CardReaderConnector> cardReaderConnectorProvider,
      Provider<CardReaderDispatch> cardReaderDispatchProvider,
      Provider<CardReaderPointer> sessionProvider,
      Provider<ExecutorService> lcrExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BleBackendNativeInterface> bleBackendNativeProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeProvider,
      Provider<TmnTimings> tmnTimingsProvider) {
    return new BleDeviceModule_ProvideBleBackendFactory(listenerProvider, cardReaderInfoProvider, cardReaderConnectorProvider, cardReaderDispatchProvider, sessionProvider, lcrExecutorProvider, mainThreadProvider, bleBackendNativeProvider, cardreaderNativeProvider, tmnTimingsProvider);
  }

  public static BleBackendLegacy provideBleBackend(
      Provider<BleBackendLegacy.Listener> listener, CardReaderInfo cardReaderInfo,
      Provider<CardReaderConnector> cardReaderConnector,
      Provider<CardReaderDispatch> cardReaderDispatch, Provider<CardReaderPointer> session,
      ExecutorService lcrExecutor, MainThread mainThread,
      BleBackendNativeInterface bleBackendNative, CardreaderNativeInterface cardreaderNative,
      TmnTimings tmnTimings) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out a null backend. The module method is static, so this factory needs no
    // module instance.
    return Preconditions.checkNotNullFromProvides(BleDeviceModule.provideBleBackend(listener, cardReaderInfo, cardReaderConnector, cardReaderDispatch, session, lcrExecutor, mainThread, bleBackendNative, cardreaderNative, tmnTimings));
  }
}
