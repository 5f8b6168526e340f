/*
 * Builds CardreaderPaymentWorkflowFactory objects for Dagger. The static create method wraps two
 * providers, and each get call takes one Cardreaders and one StateLoggerFactory from them and
 * hands both to newInstance, which calls the constructor directly.
 */
package com.squareup.cdx.payment;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.StateLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardreaderPaymentWorkflowFactory_Factory implements Factory<CardreaderPaymentWorkflowFactory> {
  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<StateLoggerFactory> loggerFactoryProvider;

  public CardreaderPaymentWorkflowFactory_Factory(
      Provider<Cardreaders> cardreadersProvider, Provider<StateLoggerFactory> loggerFactoryProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public CardreaderPaymentWorkflowFactory get() {
    // The providers are read on every call, not when this factory is built, so each get returns a
    // new object made from whatever the providers yield at that moment.
    return newInstance(cardreadersProvider.get(), loggerFactoryProvider.get());
  }

  public static CardreaderPaymentWorkflowFactory_Factory create(
      Provider<Cardreaders> cardreadersProvider, Provider<StateLoggerFactory> loggerFactoryProvider) {
    return new CardreaderPaymentWorkflowFactory_Factory(cardreadersProvider, loggerFactoryProvider);
  }

  /** Proxies {@link com.squareup.cdx.payment.CardreaderPaymentWorkflowFactory#CardreaderPaymentWorkflowFactory} */
  public static CardreaderPaymentWorkflowFactory newInstance(
      Cardreaders cardreaders, StateLoggerFactory loggerFactory) {
    return new CardreaderPaymentWorkflowFactory(cardreaders, loggerFactory);
  }
}
