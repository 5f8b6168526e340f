/*
 * Dagger Factory that builds a CardReaderHelper from five providers covering the card reader hub,
 * the active reader, session tracking, event logging and hub utilities. It holds the providers
 * rather than their values, so each get() call resolves all five afresh and builds a new helper.
 * create wraps given providers in a factory, and newInstance skips providers and calls the
 * constructor with ready objects. No instance is kept between calls, so any sharing of
 * dependencies is decided by the providers.
 */
package com.squareup.tmn;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderHelper_Factory implements Factory<CardReaderHelper> {
  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  /**
   * The field is named readerSessionIds but holds a ReaderSessionTracker provider, passed third to
   * the constructor.
   */
  private final Provider<ReaderSessionTracker> readerSessionIdsProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  public CardReaderHelper_Factory(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<ReaderSessionTracker> readerSessionIdsProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider) {
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.readerSessionIdsProvider = readerSessionIdsProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
  }

  @Override
  public CardReaderHelper get() {
    // Each call does one lookup on every provider, in the constructor's parameter order, so a
    // provider that builds a new object per call gives the helper a fresh dependency.
    return newInstance(cardReaderHubProvider.get(), activeCardReaderProvider.get(),
        readerSessionIdsProvider.get(), readerEventLoggerProvider.get(),
        cardReaderHubUtilsProvider.get());
  }

  public static CardReaderHelper_Factory create(Provider<CardReaderHub> cardReaderHubProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<ReaderSessionTracker> readerSessionIdsProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider) {
    return new CardReaderHelper_Factory(cardReaderHubProvider, activeCardReaderProvider,
        readerSessionIdsProvider, readerEventLoggerProvider, cardReaderHubUtilsProvider);
  }

  public static CardReaderHelper newInstance(CardReaderHub cardReaderHub,
      ActiveCardReader activeCardReader, ReaderSessionTracker readerSessionIds,
      ReaderEventLogger readerEventLogger, CardReaderHubUtils cardReaderHubUtils) {
    // The only call to the constructor in this file, so a change to CardReaderHelper's parameters
    // must be repeated in the fields, both parameter lists, get() and create.
    return new CardReaderHelper(cardReaderHub, activeCardReader, readerSessionIds,
        readerEventLogger, cardReaderHubUtils);
  }
}
