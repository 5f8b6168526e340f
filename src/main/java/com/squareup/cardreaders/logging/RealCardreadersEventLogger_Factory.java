/*
 * Builds RealCardreadersEventLogger objects for Dagger from five providers: card reader listeners,
 * the reader event logger, Bluetooth utilities, hub utilities and the card reader hub. The
 * constructor and create only store the providers, so none is resolved until get(). get() resolves
 * each provider once, in argument order, and newInstance then passes the five values by position
 * to the RealCardreadersEventLogger constructor.
 */
package com.squareup.cardreaders.logging;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.log.ReaderEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardreadersEventLogger_Factory implements Factory<RealCardreadersEventLogger> {
  /**
   * Asks for the RealCardReaderListeners type, not CardReaderListeners as
   * LegacyCardreaders_Factory does, so the graph must be able to supply that exact type.
   */
  private final Provider<RealCardReaderListeners> cardReaderListenersProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  public RealCardreadersEventLogger_Factory(
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public RealCardreadersEventLogger get() {
    // A provider that throws stops the later ones from being asked, and each get() call asks all
    // five again.
    return newInstance(cardReaderListenersProvider.get(), readerEventLoggerProvider.get(), bluetoothUtilsProvider.get(), cardReaderHubUtilsProvider.get(), cardReaderHubProvider.get());
  }

  public static RealCardreadersEventLogger_Factory create(
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    return new RealCardreadersEventLogger_Factory(cardReaderListenersProvider, readerEventLoggerProvider, bluetoothUtilsProvider, cardReaderHubUtilsProvider, cardReaderHubProvider);
  }

  public static RealCardreadersEventLogger newInstance(RealCardReaderListeners cardReaderListeners,
      ReaderEventLogger readerEventLogger, BluetoothUtils bluetoothUtils,
      CardReaderHubUtils cardReaderHubUtils, CardReaderHub cardReaderHub) {
    // Positional call; the order must follow the RealCardreadersEventLogger constructor's
    // parameters.
    return new RealCardreadersEventLogger(cardReaderListeners, readerEventLogger, bluetoothUtils, cardReaderHubUtils, cardReaderHub);
  }
}
