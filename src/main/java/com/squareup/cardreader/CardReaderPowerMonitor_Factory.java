/*
 * Dagger factory that builds CardReaderPowerMonitor from providers of the main thread, reader hub
 * and clock, resolving them only when get() is called.
 */
package com.squareup.cardreader;

import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderPowerMonitor_Factory implements Factory<CardReaderPowerMonitor> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<Clock> clockProvider;

  public CardReaderPowerMonitor_Factory(
      Provider<MainThread> mainThreadProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<Clock> clockProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CardReaderPowerMonitor get() {
    // Each call pulls fresh values from the three providers and builds a new monitor; this factory
    // never caches one.
    return newInstance(mainThreadProvider.get(), cardReaderHubProvider.get(), clockProvider.get());
  }

  public static CardReaderPowerMonitor_Factory create(
      Provider<MainThread> mainThreadProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<Clock> clockProvider) {
    return new CardReaderPowerMonitor_Factory(
        mainThreadProvider, cardReaderHubProvider, clockProvider);
  }

  /**
   * Builds from dependencies that are already resolved, bypassing the providers.
   */
  public static CardReaderPowerMonitor newInstance(MainThread mainThread,
      CardReaderHub cardReaderHub, Clock clock) {
    return new CardReaderPowerMonitor(mainThread, cardReaderHub, clock);
  }
}
