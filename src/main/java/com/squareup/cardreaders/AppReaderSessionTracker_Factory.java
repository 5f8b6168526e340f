/*
 * A Dagger Factory that builds AppReaderSessionTracker from three providers. Each get() takes one
 * value from every provider, in field order, and hands them to newInstance, which calls the
 * constructor. Every call therefore returns a new tracker, while whether its dependencies are
 * shared is up to each provider's own scoping.
 */
package com.squareup.cardreaders;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.log.ReaderSessionIds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppReaderSessionTracker_Factory implements Factory<AppReaderSessionTracker> {
  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<ReaderSessionIds> readerSessionIdsProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public AppReaderSessionTracker_Factory(
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderSessionIds> readerSessionIdsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.readerSessionIdsProvider = readerSessionIdsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public AppReaderSessionTracker get() {
    return newInstance(
        cardReaderListenersProvider.get(),
        readerSessionIdsProvider.get(),
        cardReaderHubProvider.get());
  }

  /**
   * Static way to wire the factory into the graph; it does the same as calling the constructor.
   */
  public static AppReaderSessionTracker_Factory create(
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ReaderSessionIds> readerSessionIdsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    return new AppReaderSessionTracker_Factory(
        cardReaderListenersProvider, readerSessionIdsProvider, cardReaderHubProvider);
  }

  /**
   * Builds a tracker directly from ready values, without providers; the argument order matches the
   * constructor call below.
   */
  public static AppReaderSessionTracker newInstance(
      CardReaderListeners cardReaderListeners,
      ReaderSessionIds readerSessionIds,
      CardReaderHub cardReaderHub) {
    return new AppReaderSessionTracker(cardReaderListeners, readerSessionIds, cardReaderHub);
  }
}
