/*
 * Dagger-style provider that builds BillPaymentOfflineStrategy.Factory from nine providers. get()
 * pulls a current instance from each provider except Transaction, which it wraps with
 * DoubleCheck.lazy. The Transaction is therefore fetched only when a strategy is created, and the
 * same Lazy then keeps returning that instance. The static create() wraps a set of providers in a
 * new provider object, and newInstance() builds the Factory directly from ready values.
 */
package com.squareup.payment;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.location.LocationProvider;
import com.squareup.payment.offline.StoreAndForwardPaymentService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every field is set once in the constructor, and each get() call reads from the same providers.
 */
public final class BillPaymentOfflineStrategy_Factory_Factory implements Factory<BillPaymentOfflineStrategy.Factory> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  /**
   * Held as a provider and not resolved in get(), so the Transaction is not created merely by
   * building the Factory.
   */
  private final Provider<Transaction> transactionLazyProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider;

  private final Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider;

  private final Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider;

  private final Provider<BackgroundCaptor> backgroundCaptorProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  public BillPaymentOfflineStrategy_Factory_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Transaction> transactionLazyProvider,
      Provider<LocationProvider> locationProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider,
      Provider<BackgroundCaptor> backgroundCaptorProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider) {
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.transactionLazyProvider = transactionLazyProvider;
    this.locationProvider = locationProvider;
    this.storeAndForwardAnalyticsProvider = storeAndForwardAnalyticsProvider;
    this.paymentAccuracyLoggerProvider = paymentAccuracyLoggerProvider;
    this.storeAndForwardPaymentServiceProvider = storeAndForwardPaymentServiceProvider;
    this.backgroundCaptorProvider = backgroundCaptorProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
  }

  @Override
  public BillPaymentOfflineStrategy.Factory get() {
    // Each call builds a new Factory. Apart from the Transaction, whether the dependencies are
    // shared instances depends on how their providers are scoped.
    return newInstance(
        settingsProvider.get(),
        resProvider.get(),
        DoubleCheck.lazy(transactionLazyProvider),
        locationProvider.get(),
        storeAndForwardAnalyticsProvider.get(),
        paymentAccuracyLoggerProvider.get(),
        storeAndForwardPaymentServiceProvider.get(),
        backgroundCaptorProvider.get(),
        skipReceiptScreenSettingsProvider.get());
  }

  /**
   * Static entry point that takes the same nine providers as the constructor, in the same order.
   */
  public static BillPaymentOfflineStrategy_Factory_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Transaction> transactionLazyProvider,
      Provider<LocationProvider> locationProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider,
      Provider<BackgroundCaptor> backgroundCaptorProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider) {
    return new BillPaymentOfflineStrategy_Factory_Factory(
        settingsProvider,
        resProvider,
        transactionLazyProvider,
        locationProvider,
        storeAndForwardAnalyticsProvider,
        paymentAccuracyLoggerProvider,
        storeAndForwardPaymentServiceProvider,
        backgroundCaptorProvider,
        skipReceiptScreenSettingsProvider);
  }

  /**
   * Builds the Factory from values already resolved, with the Transaction still passed as a Lazy.
   * get() uses this path too, so both ways construct the Factory identically.
   */
  public static BillPaymentOfflineStrategy.Factory newInstance(
      AccountStatusSettings settings,
      Res res,
      Lazy<Transaction> transactionLazy,
      LocationProvider locationProvider,
      StoreAndForwardAnalytics storeAndForwardAnalytics,
      PaymentAccuracyLogger paymentAccuracyLogger,
      StoreAndForwardPaymentService storeAndForwardPaymentService,
      BackgroundCaptor backgroundCaptor,
      SkipReceiptScreenSettings skipReceiptScreenSettings) {
    return new BillPaymentOfflineStrategy.Factory(
        settings,
        res,
        transactionLazy,
        locationProvider,
        storeAndForwardAnalytics,
        paymentAccuracyLogger,
        storeAndForwardPaymentService,
        backgroundCaptor,
        skipReceiptScreenSettings);
  }
}
