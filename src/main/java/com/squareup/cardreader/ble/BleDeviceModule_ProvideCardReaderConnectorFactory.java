/*
 * Builds the CardReaderConnector for the BLE device. It resolves the card reader context, the
 * mutable card reader hub and the main thread, then passes them to the static
 * BleDeviceModule.provideCardReaderConnector method. No module instance is stored because that
 * method is static.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderContext;
import com.squareup.cardreader.MutableCardReaderHub;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleDeviceModule_ProvideCardReaderConnectorFactory implements Factory<CardReaderConnector> {
  private final Provider<CardReaderContext> cardReaderContextProvider;

  /**
   * Typed as MutableCardReaderHub, not the CardReaderHub type the V2 listener factory asks for.
   * Changing it to that type would change what the module method receives.
   */
  private final Provider<MutableCardReaderHub> cardReaderHubProvider;

  private final Provider<MainThread> mainThreadProvider;

  public BleDeviceModule_ProvideCardReaderConnectorFactory(
      Provider<CardReaderContext> cardReaderContextProvider,
      Provider<MutableCardReaderHub> cardReaderHubProvider,
      Provider<MainThread> mainThreadProvider) {
    this.cardReaderContextProvider = cardReaderContextProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CardReaderConnector get() {
    // Resolves all three providers on each call and builds a new connector through the module;
    // nothing is cached here.
    return provideCardReaderConnector(cardReaderContextProvider.get(), cardReaderHubProvider.get(), mainThreadProvider.get());
  }

  public static BleDeviceModule_ProvideCardReaderConnectorFactory create(
      Provider<CardReaderContext> cardReaderContextProvider,
      Provider<MutableCardReaderHub> cardReaderHubProvider,
      Provider<MainThread> mainThreadProvider) {
    return new BleDeviceModule_ProvideCardReaderConnectorFactory(cardReaderContextProvider, cardReaderHubProvider, mainThreadProvider);
  }

  public static CardReaderConnector provideCardReaderConnector(
      CardReaderContext cardReaderContext, MutableCardReaderHub cardReaderHub,
      MainThread mainThread) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(BleDeviceModule.provideCardReaderConnector(cardReaderContext, cardReaderHub, mainThread));
  }
}
