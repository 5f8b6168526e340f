/*
 * Creates TenderFactory instances for Dagger from twenty Providers, one per constructor argument.
 * The constructor and create only store the providers. Each call to get resolves every provider
 * and passes the values to newInstance, which calls the TenderFactory constructor. Nothing is
 * cached here, so each get builds a new TenderFactory. Whether the dependencies inside it are
 * shared depends on how the providers are bound.
 */
package com.squareup.payment.tender;

import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.location.LocationProvider;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.CardConverter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the single entry point the injection graph uses to obtain
 * a TenderFactory.
 */
public final class TenderFactory_Factory implements Factory<TenderFactory> {
  /**
   * The providers are held unresolved, so no dependency is created until get runs.
   */
  private final Provider<RetrofitQueue> taskQueueProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  /**
   * Unlike the other fields, this provider's name has no Provider suffix, while it still holds a
   * Provider of LocationProvider.
   */
  private final Provider<LocationProvider> locationProvider;
  private final Provider<TenderProtoFactory> tenderProtoFactoryProvider;
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<Res> resProvider;
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<CardConverter> cardConverterProvider;
  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;
  /**
   * The two card reader providers feed the private and protected reader fields that cardReaderInfo
   * checks in order.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<BranRemoteCardReader> branRemoteCardReaderProvider;
  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;
  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;
  private final Provider<LocalTenderCache> localTenderCacheProvider;
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  private final Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;
  private final Provider<Features> featuresProvider;
  /**
   * The last provider, which matches the last constructor parameter of TenderFactory.
   */
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  /**
   * Only stores the references. A null provider is kept as is and fails with a
   * NullPointerException only when get calls it.
   */
  public TenderFactory_Factory(
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BranRemoteCardReader> branRemoteCardReaderProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    this.taskQueueProvider = taskQueueProvider;
    this.settingsProvider = settingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.locationProvider = locationProvider;
    this.tenderProtoFactoryProvider = tenderProtoFactoryProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.transactionProvider = transactionProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.branRemoteCardReaderProvider = branRemoteCardReaderProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.swipeChipCardsSettingsProvider = swipeChipCardsSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  /**
   * Calls get on all twenty providers in constructor order on every invocation. If any provider
   * throws, no TenderFactory is built and the exception reaches the caller.
   */
  @Override public TenderFactory get() {
    // The argument order must match newInstance exactly. Two swapped providers of compatible types
    // would inject the wrong dependency without any error.
    return newInstance(
        taskQueueProvider.get(), settingsProvider.get(), employeeManagementProvider.get(), locationProvider.get(), tenderProtoFactoryProvider.get(), currencyCodeProvider.get(), resProvider.get(), moneyFormatterProvider.get(), transactionProvider.get(), cardConverterProvider.get(), cardReaderHubUtilsProvider.get(), activeCardReaderProvider.get(), branRemoteCardReaderProvider.get(), cashDrawerShiftManagerFactoryProvider.get(), paperSignatureSettingsProvider.get(), localTenderCacheProvider.get(), tipDeterminerFactoryProvider.get(), swipeChipCardsSettingsProvider.get(), featuresProvider.get(), offlineModeMonitorProvider.get());
  }

  /**
   * A static entry point with the same parameters as the constructor. It resolves nothing and only
   * wraps the providers.
   */
  public static TenderFactory_Factory create(
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BranRemoteCardReader> branRemoteCardReaderProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    return new TenderFactory_Factory(taskQueueProvider, settingsProvider, employeeManagementProvider, locationProvider, tenderProtoFactoryProvider, currencyCodeProvider, resProvider, moneyFormatterProvider, transactionProvider, cardConverterProvider, cardReaderHubUtilsProvider, activeCardReaderProvider, branRemoteCardReaderProvider, cashDrawerShiftManagerFactoryProvider, paperSignatureSettingsProvider, localTenderCacheProvider, tipDeterminerFactoryProvider, swipeChipCardsSettingsProvider, featuresProvider, offlineModeMonitorProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a TenderFactory directly, bypassing
   * the providers. get also uses this path.
   */
  public static TenderFactory newInstance(
      RetrofitQueue taskQueue,
      AccountStatusSettings settings,
      EmployeeManagement employeeManagement,
      LocationProvider locationProvider,
      TenderProtoFactory tenderProtoFactory,
      CurrencyCode currencyCode,
      Res res,
      Formatter<Money> moneyFormatter,
      Transaction transaction,
      CardConverter cardConverter,
      CardReaderHubUtils cardReaderHubUtils,
      ActiveCardReader activeCardReader,
      BranRemoteCardReader branRemoteCardReader,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      PaperSignatureSettings paperSignatureSettings,
      LocalTenderCache localTenderCache,
      TipDeterminerFactory tipDeterminerFactory,
      SwipeChipCardsSettings swipeChipCardsSettings,
      Features features,
      OfflineModeMonitor offlineModeMonitor) {
    // Passes its arguments straight through in TenderFactory's constructor order. Adding or
    // reordering a constructor parameter means changing this call, get and create together.
    return new TenderFactory(taskQueue, settings, employeeManagement, locationProvider, tenderProtoFactory, currencyCode, res, moneyFormatter, transaction, cardConverter, cardReaderHubUtils, activeCardReader, branRemoteCardReader, cashDrawerShiftManagerFactory, paperSignatureSettings, localTenderCache, tipDeterminerFactory, swipeChipCardsSettings, features, offlineModeMonitor);
  }
}
