/*
 * Dagger factory that builds R6CardReaderAwakener objects. It holds three providers, and get pulls
 * a dispatch, a clock and constants from them on each call and passes them to newInstance, so each
 * get constructs a new awakener. create is a static wrapper around the constructor. newInstance
 * builds an awakener directly from dependencies the caller already holds.
 */
package com.squareup.cardreader;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class R6CardReaderAwakener_Factory implements Factory<R6CardReaderAwakener> {
  private final Provider<CardReaderDispatch> cardReaderDispatchProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<CardReaderConstants> cardReaderConstantsProvider;

  public R6CardReaderAwakener_Factory(Provider<CardReaderDispatch> cardReaderDispatchProvider,
      Provider<Clock> clockProvider,
      Provider<CardReaderConstants> cardReaderConstantsProvider) {
    this.cardReaderDispatchProvider = cardReaderDispatchProvider;
    this.clockProvider = clockProvider;
    this.cardReaderConstantsProvider = cardReaderConstantsProvider;
  }

  @Override
  public R6CardReaderAwakener get() {
    // Provider values are passed in the awakener constructor's argument order: dispatch, clock,
    // constants.
    return newInstance(cardReaderDispatchProvider.get(), clockProvider.get(),
        cardReaderConstantsProvider.get());
  }

  public static R6CardReaderAwakener_Factory create(
      Provider<CardReaderDispatch> cardReaderDispatchProvider, Provider<Clock> clockProvider,
      Provider<CardReaderConstants> cardReaderConstantsProvider) {
    return new R6CardReaderAwakener_Factory(cardReaderDispatchProvider, clockProvider,
        cardReaderConstantsProvider);
  }

  /**
   * Skips the providers and calls the constructor directly with the given dependencies.
   */
  public static R6CardReaderAwakener newInstance(CardReaderDispatch cardReaderDispatch,
      Clock clock, CardReaderConstants cardReaderConstants) {
    return new R6CardReaderAwakener(cardReaderDispatch, clock, cardReaderConstants);
  }
}
