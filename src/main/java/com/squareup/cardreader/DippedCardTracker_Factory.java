/*
 * Dagger factory that builds DippedCardTracker from providers of the reader hub and reader
 * listeners.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DippedCardTracker_Factory implements Factory<DippedCardTracker> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  public DippedCardTracker_Factory(
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
  }

  @Override
  public DippedCardTracker get() {
    // Resolves both providers on each call and builds a new tracker; this factory itself never
    // caches one.
    return newInstance(cardReaderHubProvider.get(), cardReaderListenersProvider.get());
  }

  public static DippedCardTracker_Factory create(
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider) {
    // Only wraps the providers; nothing is resolved until get().
    return new DippedCardTracker_Factory(cardReaderHubProvider, cardReaderListenersProvider);
  }

  public static DippedCardTracker newInstance(CardReaderHub cardReaderHub,
      CardReaderListeners cardReaderListeners) {
    // Builds from dependencies that are already resolved, bypassing the providers.
    return new DippedCardTracker(cardReaderHub, cardReaderListeners);
  }
}
