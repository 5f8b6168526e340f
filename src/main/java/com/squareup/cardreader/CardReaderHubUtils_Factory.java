/*
 * Dagger factory for CardReaderHubUtils. get() pulls a hub from the provider on each call and
 * builds a new instance, since nothing is cached here; create wraps a provider, and newInstance
 * builds directly from a given hub.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderHubUtils_Factory implements Factory<CardReaderHubUtils> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  public CardReaderHubUtils_Factory(Provider<CardReaderHub> cardReaderHubProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public CardReaderHubUtils get() {
    return newInstance(cardReaderHubProvider.get());
  }

  public static CardReaderHubUtils_Factory create(Provider<CardReaderHub> cardReaderHubProvider) {
    return new CardReaderHubUtils_Factory(cardReaderHubProvider);
  }

  public static CardReaderHubUtils newInstance(CardReaderHub cardReaderHub) {
    return new CardReaderHubUtils(cardReaderHub);
  }
}
