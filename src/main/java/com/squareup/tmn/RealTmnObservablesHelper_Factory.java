/*
 * Dagger Factory for RealTmnObservablesHelper, whose one dependency is CardReaderListeners; get()
 * resolves the provider each time and hands the result to newInstance, which calls the
 * constructor.
 */
package com.squareup.tmn;

import com.squareup.cardreader.CardReaderListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTmnObservablesHelper_Factory implements Factory<RealTmnObservablesHelper> {
  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  public RealTmnObservablesHelper_Factory(
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    this.cardReaderListenersProvider = cardReaderListenersProvider;
  }

  @Override
  public RealTmnObservablesHelper get() {
    // No helper is kept between calls, so whether the listeners are shared is up to the provider.
    return newInstance(cardReaderListenersProvider.get());
  }

  public static RealTmnObservablesHelper_Factory create(
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    return new RealTmnObservablesHelper_Factory(cardReaderListenersProvider);
  }

  public static RealTmnObservablesHelper newInstance(CardReaderListeners cardReaderListeners) {
    return new RealTmnObservablesHelper(cardReaderListeners);
  }
}
