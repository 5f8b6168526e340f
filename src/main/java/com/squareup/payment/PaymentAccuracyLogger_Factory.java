/*
 * Dagger factory for PaymentAccuracyLogger. get reads a GiftCards and an Analytics from the
 * providers each time it is called and builds a new logger from them, so it caches no instance
 * itself. create wraps two providers, and newInstance builds a logger directly from ready values.
 */
package com.squareup.payment;

import com.squareup.analytics.Analytics;
import com.squareup.giftcard.GiftCards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentAccuracyLogger_Factory implements Factory<PaymentAccuracyLogger> {
  private final Provider<GiftCards> giftCardsProvider;
  private final Provider<Analytics> analyticsProvider;

  public PaymentAccuracyLogger_Factory(Provider<GiftCards> giftCardsProvider, Provider<Analytics> analyticsProvider) {
    this.giftCardsProvider = giftCardsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentAccuracyLogger get() {
    return newInstance(giftCardsProvider.get(), analyticsProvider.get());
  }

  public static PaymentAccuracyLogger_Factory create(Provider<GiftCards> giftCardsProvider, Provider<Analytics> analyticsProvider) {
    return new PaymentAccuracyLogger_Factory(giftCardsProvider, analyticsProvider);
  }

  public static PaymentAccuracyLogger newInstance(GiftCards giftCards, Analytics analytics) {
    return new PaymentAccuracyLogger(giftCards, analytics);
  }
}
