/*
 * Builds CardReaderDetailScreen.Presenter instances for Dagger. It holds one provider per
 * constructor dependency. Each get call asks every provider for a value and passes them, in
 * constructor order, to newInstance. Each call therefore yields a new presenter, while whether the
 * dependencies themselves are shared depends on the providers. create is a static wrapper around
 * the constructor, and newInstance can build a presenter from plain values without any providers.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.log.ReaderEventLogger;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CardReaderDetailScreen_Presenter_Factory implements Factory<CardReaderDetailScreen.Presenter> {
  /**
   * The providers are kept in the same order as the Presenter constructor's parameters, which is
   * the order get passes them on.
   */
  private final Provider<Device> deviceProvider;

  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<DetailDelegate> detailDelegateProvider;

  private final Provider<StoredCardReaders> storedCardReadersProvider;

  /**
   * The watchdog provider must yield a watchdog typed to ReaderState, because the presenter
   * restarts it with reader states and compares the emitted state by identity.
   */
  private final Provider<RxWatchdog<ReaderState>> watchdogProvider;

  /**
   * Only stores the providers. No dependency is resolved until get is called.
   */
  public CardReaderDetailScreen_Presenter_Factory(Provider<Device> deviceProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider, Provider<Cardreaders> cardreadersProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<CardReaderOracle> cardReaderOracleProvider, Provider<Flow> flowProvider, Provider<Res> resProvider, Provider<ReaderEventLogger> readerEventLoggerProvider, Provider<DetailDelegate> detailDelegateProvider, Provider<StoredCardReaders> storedCardReadersProvider, Provider<RxWatchdog<ReaderState>> watchdogProvider) {
    this.deviceProvider = deviceProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.detailDelegateProvider = detailDelegateProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public CardReaderDetailScreen.Presenter get() {
    // Every call resolves all eleven providers and constructs a new Presenter, so two calls give
    // two separate presenters.
    return newInstance(deviceProvider.get(), apiReaderSettingsControllerProvider.get(), cardreadersProvider.get(), cardReaderHubProvider.get(), cardReaderOracleProvider.get(), flowProvider.get(), resProvider.get(), readerEventLoggerProvider.get(), detailDelegateProvider.get(), storedCardReadersProvider.get(), watchdogProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eleven providers.
   */
  public static CardReaderDetailScreen_Presenter_Factory create(Provider<Device> deviceProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider, Provider<Cardreaders> cardreadersProvider, Provider<CardReaderHub> cardReaderHubProvider, Provider<CardReaderOracle> cardReaderOracleProvider, Provider<Flow> flowProvider, Provider<Res> resProvider, Provider<ReaderEventLogger> readerEventLoggerProvider, Provider<DetailDelegate> detailDelegateProvider, Provider<StoredCardReaders> storedCardReadersProvider, Provider<RxWatchdog<ReaderState>> watchdogProvider) {
    return new CardReaderDetailScreen_Presenter_Factory(deviceProvider, apiReaderSettingsControllerProvider, cardreadersProvider, cardReaderHubProvider, cardReaderOracleProvider, flowProvider, resProvider, readerEventLoggerProvider, detailDelegateProvider, storedCardReadersProvider, watchdogProvider);
  }

  /**
   * detailDelegate is accepted as Object and cast back to DetailDelegate. An argument of any other
   * type fails with ClassCastException at this cast, before a presenter is built.
   */
  public static CardReaderDetailScreen.Presenter newInstance(Device device, ApiReaderSettingsController apiReaderSettingsController, Cardreaders cardreaders, CardReaderHub cardReaderHub, CardReaderOracle cardReaderOracle, Flow flow, Res res, ReaderEventLogger readerEventLogger, Object detailDelegate, StoredCardReaders storedCardReaders, RxWatchdog<ReaderState> watchdog) {
    return new CardReaderDetailScreen.Presenter(device, apiReaderSettingsController, cardreaders, cardReaderHub, cardReaderOracle, flow, res, readerEventLogger, (DetailDelegate) detailDelegate, storedCardReaders, watchdog);
  }
}
