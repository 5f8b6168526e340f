/*
 * Supplies the nested PairingLayoutRunner.Factory class for injection. get() resolves a
 * PairingRecyclerFactory and a CardReaderMessages from their providers, in that order, and passes
 * both to newInstance, which constructs a fresh PairingLayoutRunner.Factory on every call; create
 * wraps the two providers without resolving either.
 */
package com.squareup.cdx.blepairing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingLayoutRunner_Factory_Factory implements Factory<PairingLayoutRunner.Factory> {
  private final Provider<PairingRecyclerFactory> pairingRecyclerFactoryProvider;

  private final Provider<CardReaderMessages> cardReaderMessagesProvider;

  public PairingLayoutRunner_Factory_Factory(
      Provider<PairingRecyclerFactory> pairingRecyclerFactoryProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider) {
    this.pairingRecyclerFactoryProvider = pairingRecyclerFactoryProvider;
    this.cardReaderMessagesProvider = cardReaderMessagesProvider;
  }

  @Override
  public PairingLayoutRunner.Factory get() {
    // Arguments go positionally to the constructor; the two types differ, so swapping them would
    // fail to compile rather than miswire.
    return newInstance(pairingRecyclerFactoryProvider.get(), cardReaderMessagesProvider.get());
  }

  public static PairingLayoutRunner_Factory_Factory create(
      Provider<PairingRecyclerFactory> pairingRecyclerFactoryProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider) {
    return new PairingLayoutRunner_Factory_Factory(pairingRecyclerFactoryProvider, cardReaderMessagesProvider);
  }

  public static PairingLayoutRunner.Factory newInstance(
      PairingRecyclerFactory pairingRecyclerFactory, CardReaderMessages cardReaderMessages) {
    return new PairingLayoutRunner.Factory(pairingRecyclerFactory, cardReaderMessages);
  }
}
