/*
 * Factory that builds a PaymentCounter from the CardReaderHub supplied by its provider.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCounter_Factory implements Factory<PaymentCounter> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  public PaymentCounter_Factory(Provider<CardReaderHub> cardReaderHubProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public PaymentCounter get() {
    // Each call builds a new PaymentCounter with its own empty count map, so counts are not shared
    // between instances from this factory.
    return newInstance(cardReaderHubProvider.get());
  }

  public static PaymentCounter_Factory create(Provider<CardReaderHub> cardReaderHubProvider) {
    return new PaymentCounter_Factory(cardReaderHubProvider);
  }

  public static PaymentCounter newInstance(CardReaderHub cardReaderHub) {
    return new PaymentCounter(cardReaderHub);
  }
}
