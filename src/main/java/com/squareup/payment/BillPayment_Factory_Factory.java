/*
 * Builds a BillPayment.Factory for Dagger from twenty-four dependencies, each reached through its
 * own javax.inject Provider. The constructor and the static create only store those providers, so
 * nothing is resolved when this factory is made. Each get() call pulls one value from every
 * provider and passes them to newInstance, which alone calls the BillPayment.Factory constructor.
 * The same argument order runs through the constructor, create, get and newInstance, and must
 * match the BillPayment.Factory constructor position by position.
 */
package com.squareup.payment;

import com.google.gson.Gson;
import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.experiments.ExperimentsClient;
import com.squareup.log.advancedmodifiers.AdvancedModifierLogger;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.receiptnumbergenerator.LocalReceiptNumberGenerator;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one instance can serve any number of get() calls, each
 * returning a fresh BillPayment.Factory.
 */
public final class BillPayment_Factory_Factory implements Factory<BillPayment.Factory> {
  /**
   * Every field stores a Provider rather than the dependency itself, so a dependency is looked up
   * only inside get(), never while this factory is built or stored.
   */
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<BackgroundCaptor> backgroundCaptorProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  /**
   * This and rpcSchedulerProvider have the same type, Provider<Scheduler>, so the compiler cannot
   * catch the two being swapped. Only their position tells them apart, in the constructor and
   * create as much as in get.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentReceipt.Factory> receiptFactoryProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ServerClock> serverClockProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider;

  private final Provider<AdvancedModifierLogger> advancedModifierLoggerProvider;

  /**
   * These three strategy factory providers are typed here, but newInstance takes the values as
   * Object and casts them back, so their types are checked at run time, not at compile time.
   */
  private final Provider<BillPaymentOnlineStrategy.Factory> onlineStrategyFactoryProvider;

  private final Provider<BillPaymentOfflineStrategy.Factory> offlineStrategyFactoryProvider;

  private final Provider<BillPaymentLocalStrategy.Factory> localStrategyFactoryProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<BillPaymentEvents> billPaymentEventsProvider;

  private final Provider<VoidMonitor> voidMonitorProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  private final Provider<LocalReceiptNumberGenerator> localReceiptNumberGeneratorProvider;

  /**
   * Stores each provider unchanged and in parameter order; none is called or checked for null
   * here.
   */
  public BillPayment_Factory_Factory(
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<BackgroundCaptor> backgroundCaptorProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentReceipt.Factory> receiptFactoryProvider,
      Provider<Scheduler> rpcSchedulerProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<ServerClock> serverClockProvider, Provider<Gson> gsonProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<AdvancedModifierLogger> advancedModifierLoggerProvider,
      Provider<BillPaymentOnlineStrategy.Factory> onlineStrategyFactoryProvider,
      Provider<BillPaymentOfflineStrategy.Factory> offlineStrategyFactoryProvider,
      Provider<BillPaymentLocalStrategy.Factory> localStrategyFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<Analytics> analyticsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<VoidMonitor> voidMonitorProvider, Provider<Features> featuresProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<LocalReceiptNumberGenerator> localReceiptNumberGeneratorProvider) {
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.backgroundCaptorProvider = backgroundCaptorProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.receiptFactoryProvider = receiptFactoryProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.settingsProvider = settingsProvider;
    this.serverClockProvider = serverClockProvider;
    this.gsonProvider = gsonProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.paymentAccuracyLoggerProvider = paymentAccuracyLoggerProvider;
    this.advancedModifierLoggerProvider = advancedModifierLoggerProvider;
    this.onlineStrategyFactoryProvider = onlineStrategyFactoryProvider;
    this.offlineStrategyFactoryProvider = offlineStrategyFactoryProvider;
    this.localStrategyFactoryProvider = localStrategyFactoryProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.analyticsProvider = analyticsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.billPaymentEventsProvider = billPaymentEventsProvider;
    this.voidMonitorProvider = voidMonitorProvider;
    this.featuresProvider = featuresProvider;
    this.experimentsClientProvider = experimentsClientProvider;
    this.localReceiptNumberGeneratorProvider = localReceiptNumberGeneratorProvider;
  }

  @Override
  public BillPayment.Factory get() {
    // Calls every provider's get() on each call, in the order the constructor declares them, and
    // builds a new BillPayment.Factory from the results. Whether two calls receive the same
    // dependency instances depends on how each Provider is bound, not on this method. Any
    // exception thrown by a provider stops the call before BillPayment.Factory is built.
    return newInstance(transactionLedgerManagerProvider.get(),
        backgroundCaptorProvider.get(), currencyCodeProvider.get(),
        mainSchedulerProvider.get(), receiptFactoryProvider.get(),
        rpcSchedulerProvider.get(), settingsProvider.get(), serverClockProvider.get(),
        gsonProvider.get(), offlineModeMonitorProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(), paymentAccuracyLoggerProvider.get(),
        advancedModifierLoggerProvider.get(), onlineStrategyFactoryProvider.get(),
        offlineStrategyFactoryProvider.get(), localStrategyFactoryProvider.get(),
        tenderInEditProvider.get(), analyticsProvider.get(),
        skipReceiptScreenSettingsProvider.get(), billPaymentEventsProvider.get(),
        voidMonitorProvider.get(), featuresProvider.get(), experimentsClientProvider.get(),
        localReceiptNumberGeneratorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; it takes the providers in the same
   * order and returns a new factory holding them.
   */
  public static BillPayment_Factory_Factory create(
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<BackgroundCaptor> backgroundCaptorProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentReceipt.Factory> receiptFactoryProvider,
      Provider<Scheduler> rpcSchedulerProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<ServerClock> serverClockProvider, Provider<Gson> gsonProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<AdvancedModifierLogger> advancedModifierLoggerProvider,
      Provider<BillPaymentOnlineStrategy.Factory> onlineStrategyFactoryProvider,
      Provider<BillPaymentOfflineStrategy.Factory> offlineStrategyFactoryProvider,
      Provider<BillPaymentLocalStrategy.Factory> localStrategyFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<Analytics> analyticsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<VoidMonitor> voidMonitorProvider, Provider<Features> featuresProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<LocalReceiptNumberGenerator> localReceiptNumberGeneratorProvider) {
    return new BillPayment_Factory_Factory(transactionLedgerManagerProvider,
        backgroundCaptorProvider, currencyCodeProvider, mainSchedulerProvider,
        receiptFactoryProvider, rpcSchedulerProvider, settingsProvider, serverClockProvider,
        gsonProvider, offlineModeMonitorProvider, cashDrawerShiftManagerFactoryProvider,
        paymentAccuracyLoggerProvider, advancedModifierLoggerProvider,
        onlineStrategyFactoryProvider, offlineStrategyFactoryProvider,
        localStrategyFactoryProvider, tenderInEditProvider, analyticsProvider,
        skipReceiptScreenSettingsProvider, billPaymentEventsProvider, voidMonitorProvider,
        featuresProvider, experimentsClientProvider, localReceiptNumberGeneratorProvider);
  }

  /**
   * Builds the product directly from ready values, with no providers involved, so code that
   * already holds every dependency can call it without going through get(). The online, offline
   * and local strategy factories arrive as Object.
   */
  public static BillPayment.Factory newInstance(TransactionLedgerManager transactionLedgerManager,
      BackgroundCaptor backgroundCaptor, CurrencyCode currencyCode, Scheduler mainScheduler,
      PaymentReceipt.Factory receiptFactory, Scheduler rpcScheduler,
      AccountStatusSettings settings, ServerClock serverClock, Gson gson,
      OfflineModeMonitor offlineModeMonitor,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      PaymentAccuracyLogger paymentAccuracyLogger,
      AdvancedModifierLogger advancedModifierLogger, Object onlineStrategyFactory,
      Object offlineStrategyFactory, Object localStrategyFactory, TenderInEdit tenderInEdit,
      Analytics analytics, SkipReceiptScreenSettings skipReceiptScreenSettings,
      BillPaymentEvents billPaymentEvents, VoidMonitor voidMonitor, Features features,
      ExperimentsClient experimentsClient,
      LocalReceiptNumberGenerator localReceiptNumberGenerator) {
    // The three casts turn the Object arguments back into BillPaymentOnlineStrategy.Factory,
    // BillPaymentOfflineStrategy.Factory and BillPaymentLocalStrategy.Factory. Passing any other
    // type makes the cast throw ClassCastException before the constructor runs; null passes a cast
    // unchanged.
    return new BillPayment.Factory(transactionLedgerManager, backgroundCaptor, currencyCode,
        mainScheduler, receiptFactory, rpcScheduler, settings, serverClock, gson,
        offlineModeMonitor, cashDrawerShiftManagerFactory, paymentAccuracyLogger,
        advancedModifierLogger, (BillPaymentOnlineStrategy.Factory) onlineStrategyFactory,
        (BillPaymentOfflineStrategy.Factory) offlineStrategyFactory,
        (BillPaymentLocalStrategy.Factory) localStrategyFactory, tenderInEdit, analytics,
        skipReceiptScreenSettings, billPaymentEvents, voidMonitor, features, experimentsClient,
        localReceiptNumberGenerator);
  }
}
