/*
 * A Dagger Factory that builds LegacyCardReaderInitializer from ten providers covering the BLE
 * connector, library loading, reader creation, headset state, features, listeners, event logging
 * and a parent context. Construction and create() only keep the providers. get() asks each one for
 * a value in field order and hands them to newInstance, so every call returns a new initializer. A
 * provider that throws stops get() before any initializer exists. Sharing of the dependencies
 * between initializers follows each provider's scoping.
 */
package com.squareup.cardreaders;

import com.squareup.cardreader.CardReaderContextParent;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.HeadsetStateDispatcher;
import com.squareup.cardreader.ble.BleAutoConnector;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.ms.MsFactory;
import com.squareup.settings.server.Features;
import com.squareup.wavpool.swipe.Headset;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyCardReaderInitializer_Factory
    implements Factory<LegacyCardReaderInitializer> {
  private final Provider<BleAutoConnector> bleAutoConnectorProvider;

  private final Provider<LibraryLoader> libraryLoaderProvider;

  private final Provider<MsFactory> msFactoryProvider;

  private final Provider<CardReaderFactory> cardReaderFactoryProvider;

  /**
   * Supplies the Headset itself, which is kept apart from the HeadsetStateDispatcher supplied by
   * the next field. Both are passed to the initializer.
   */
  private final Provider<Headset> headsetProvider;

  private final Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  /**
   * The field is named cardreaderParentProvider but is a provider of CardReaderContextParent. It
   * is passed on last, matching the constructor's final parameter.
   */
  private final Provider<CardReaderContextParent> cardreaderParentProvider;

  /**
   * Stores the providers without calling them, so building the factory does no work and cannot
   * fail on a dependency.
   */
  public LegacyCardReaderInitializer_Factory(
      Provider<BleAutoConnector> bleAutoConnectorProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<MsFactory> msFactoryProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<Headset> headsetProvider,
      Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider,
      Provider<Features> featuresProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<CardReaderContextParent> cardreaderParentProvider) {
    this.bleAutoConnectorProvider = bleAutoConnectorProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.msFactoryProvider = msFactoryProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.headsetProvider = headsetProvider;
    this.headsetStateDispatcherProvider = headsetStateDispatcherProvider;
    this.featuresProvider = featuresProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.cardreaderParentProvider = cardreaderParentProvider;
  }

  /**
   * Resolves all ten providers on each call, left to right as listed, then delegates to
   * newInstance. Nothing is cached between calls.
   */
  @Override
  public LegacyCardReaderInitializer get() {
    return newInstance(
        bleAutoConnectorProvider.get(),
        libraryLoaderProvider.get(),
        msFactoryProvider.get(),
        cardReaderFactoryProvider.get(),
        headsetProvider.get(),
        headsetStateDispatcherProvider.get(),
        featuresProvider.get(),
        cardReaderListenersProvider.get(),
        readerEventLoggerProvider.get(),
        cardreaderParentProvider.get());
  }

  /**
   * Static wiring entry equal to the constructor, with the parameter order matching the fields.
   */
  public static LegacyCardReaderInitializer_Factory create(
      Provider<BleAutoConnector> bleAutoConnectorProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<MsFactory> msFactoryProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<Headset> headsetProvider,
      Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider,
      Provider<Features> featuresProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<CardReaderContextParent> cardreaderParentProvider) {
    return new LegacyCardReaderInitializer_Factory(
        bleAutoConnectorProvider,
        libraryLoaderProvider,
        msFactoryProvider,
        cardReaderFactoryProvider,
        headsetProvider,
        headsetStateDispatcherProvider,
        featuresProvider,
        cardReaderListenersProvider,
        readerEventLoggerProvider,
        cardreaderParentProvider);
  }

  /**
   * Constructs the initializer straight from resolved values, usable without providers. The
   * argument order here must stay aligned with get() and with the LegacyCardReaderInitializer
   * constructor.
   */
  public static LegacyCardReaderInitializer newInstance(
      BleAutoConnector bleAutoConnector,
      LibraryLoader libraryLoader,
      MsFactory msFactory,
      CardReaderFactory cardReaderFactory,
      Headset headset,
      HeadsetStateDispatcher headsetStateDispatcher,
      Features features,
      CardReaderListeners cardReaderListeners,
      ReaderEventLogger readerEventLogger,
      CardReaderContextParent cardreaderParent) {
    // Every call creates a new LegacyCardReaderInitializer; no instance is reused between calls.
    return new LegacyCardReaderInitializer(
        bleAutoConnector,
        libraryLoader,
        msFactory,
        cardReaderFactory,
        headset,
        headsetStateDispatcher,
        features,
        cardReaderListeners,
        readerEventLogger,
        cardreaderParent);
  }
}
