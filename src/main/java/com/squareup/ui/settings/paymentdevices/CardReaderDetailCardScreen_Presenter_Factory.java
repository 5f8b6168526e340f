/*
 * Dagger factory that builds the card reader detail presenter from one provider per constructor
 * argument. get() reads each provider afresh on every call and passes the values to newInstance in
 * the presenter constructor's order. create() only wraps the providers, and newInstance can also
 * be called directly with already resolved values.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.log.ReaderEventLogger;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CardReaderDetailCardScreen_Presenter_Factory
    implements Factory<CardReaderDetailCardScreen.Presenter> {
  /**
   * One provider per presenter dependency, held in the same order as the constructor parameters.
   */
  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Res> resProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<DetailDelegate> detailDelegateProvider;

  private final Provider<StoredCardReaders> storedCardReadersProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<RxWatchdog<ReaderState>> watchdogProvider;

  public CardReaderDetailCardScreen_Presenter_Factory(
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Res> resProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<DetailDelegate> detailDelegateProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Flow> flowProvider,
      Provider<RxWatchdog<ReaderState>> watchdogProvider) {
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.resProvider = resProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.detailDelegateProvider = detailDelegateProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.flowProvider = flowProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public CardReaderDetailCardScreen.Presenter get() {
    // Each call asks every provider for a value, so whether instances are shared depends on the
    // providers' scopes, not on this factory.
    return newInstance(apiReaderSettingsControllerProvider.get(), cardreadersProvider.get(), cardReaderHubProvider.get(), cardReaderOracleProvider.get(), resProvider.get(), readerEventLoggerProvider.get(), detailDelegateProvider.get(), storedCardReadersProvider.get(), flowProvider.get(), watchdogProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves no providers itself.
   */
  public static CardReaderDetailCardScreen_Presenter_Factory create(
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Res> resProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<DetailDelegate> detailDelegateProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Flow> flowProvider,
      Provider<RxWatchdog<ReaderState>> watchdogProvider) {
    return new CardReaderDetailCardScreen_Presenter_Factory(apiReaderSettingsControllerProvider, cardreadersProvider, cardReaderHubProvider, cardReaderOracleProvider, resProvider, readerEventLoggerProvider, detailDelegateProvider, storedCardReadersProvider, flowProvider, watchdogProvider);
  }

  /**
   * detailDelegate is typed as Object and cast to DetailDelegate below; passing any other type
   * fails with a ClassCastException.
   */
  public static CardReaderDetailCardScreen.Presenter newInstance(
      ApiReaderSettingsController apiReaderSettingsController, Cardreaders cardreaders,
      CardReaderHub cardReaderHub, CardReaderOracle cardReaderOracle, Res res,
      ReaderEventLogger readerEventLogger, Object detailDelegate,
      StoredCardReaders storedCardReaders, Flow flow, RxWatchdog<ReaderState> watchdog) {
    return new CardReaderDetailCardScreen.Presenter(apiReaderSettingsController, cardreaders, cardReaderHub, cardReaderOracle, res, readerEventLogger, (DetailDelegate) detailDelegate, storedCardReaders, flow, watchdog);
  }
}
