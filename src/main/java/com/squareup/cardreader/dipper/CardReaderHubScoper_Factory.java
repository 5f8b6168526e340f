/*
 * Dagger factory that reads the CardReaderHub provider on each get and passes the hub to the
 * CardReaderHubScoper constructor. create wraps a provider in a new factory, and newInstance
 * builds the scoper directly from a hub.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderHubScoper_Factory implements Factory<CardReaderHubScoper> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  public CardReaderHubScoper_Factory(Provider<CardReaderHub> cardReaderHubProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public CardReaderHubScoper get() {
    return newInstance(cardReaderHubProvider.get());
  }

  public static CardReaderHubScoper_Factory create(Provider<CardReaderHub> cardReaderHubProvider) {
    return new CardReaderHubScoper_Factory(cardReaderHubProvider);
  }

  public static CardReaderHubScoper newInstance(CardReaderHub cardReaderHub) {
    return new CardReaderHubScoper(cardReaderHub);
  }
}
