/*
 * Creates ConnectedCardReadersLoggingProvider objects around a CardReaderHub. create keeps the hub
 * provider, and get reads it once per call and hands it to newInstance, which calls the
 * constructor.
 */
package com.squareup.connectedperipherals;

import com.squareup.cardreader.CardReaderHub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedCardReadersLoggingProvider_Factory implements Factory<ConnectedCardReadersLoggingProvider> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  public ConnectedCardReadersLoggingProvider_Factory(
      Provider<CardReaderHub> cardReaderHubProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public ConnectedCardReadersLoggingProvider get() {
    return newInstance(cardReaderHubProvider.get());
  }

  public static ConnectedCardReadersLoggingProvider_Factory create(
      Provider<CardReaderHub> cardReaderHubProvider) {
    return new ConnectedCardReadersLoggingProvider_Factory(cardReaderHubProvider);
  }

  /**
   * Static so a caller that already has a hub can build the logging provider directly, without a
   * Provider wrapper.
   */
  public static ConnectedCardReadersLoggingProvider newInstance(CardReaderHub cardReaderHub) {
    return new ConnectedCardReadersLoggingProvider(cardReaderHub);
  }
}
