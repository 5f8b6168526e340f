/*
 * Lets Dagger build RealEmvPaymentStarter from eleven providers. create stores them in a factory.
 * get resolves every provider on each call and passes the results to newInstance, which invokes
 * the constructor with them in the same order. The providers stay unresolved here, while the
 * starter keeps the resolved objects for its whole lifetime. Repeated get calls therefore yield
 * separate starters that may or may not share collaborators, depending on the bindings.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealEmvPaymentStarter_Factory implements Factory<RealEmvPaymentStarter> {
  // One provider field per RealEmvPaymentStarter constructor parameter, in declared order. Adding
  // a dependency there means adding a provider here and threading it through the constructor,
  // create, get and newInstance.
  private final Provider<ReaderSessionTracker> readerSessionTrackerProvider;

  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  // Stores the providers as given, without checking them. Nothing is resolved until get is called.
  public RealEmvPaymentStarter_Factory(
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<PaymentCounter> paymentCounterProvider, Provider<Clock> clockProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider, Provider<TenderFactory> tenderFactoryProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider, Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {  this.readerSessionTrackerProvider = readerSessionTrackerProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.clockProvider = clockProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.transactionProvider = transactionProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.featuresProvider = featuresProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  // Resolves all eleven providers in constructor order, from the session tracker through to the
  // offline mode monitor, and builds a new starter. Any reuse of a starter comes from the
  // binding's scope, not from this factory.
  @Override
  public RealEmvPaymentStarter get() {
    return newInstance(readerSessionTrackerProvider.get(), readerEventLoggerProvider.get(), paymentCounterProvider.get(), clockProvider.get(), tenderInEditProvider.get(), activeCardReaderProvider.get(), transactionProvider.get(), tenderFactoryProvider.get(), nameFetchInfoProvider.get(), featuresProvider.get(), offlineModeMonitorProvider.get());
  }

  // Static entry point that just calls the constructor with the same providers in the same order.
  public static RealEmvPaymentStarter_Factory create(
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<PaymentCounter> paymentCounterProvider, Provider<Clock> clockProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider, Provider<TenderFactory> tenderFactoryProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider, Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {  return new RealEmvPaymentStarter_Factory(readerSessionTrackerProvider, readerEventLoggerProvider, paymentCounterProvider, clockProvider, tenderInEditProvider, activeCardReaderProvider, transactionProvider, tenderFactoryProvider, nameFetchInfoProvider, featuresProvider, offlineModeMonitorProvider);
  }

  // Builds a starter from concrete collaborators without any provider, passing every argument to
  // the constructor unchanged.
  public static RealEmvPaymentStarter newInstance(ReaderSessionTracker readerSessionTracker,
      ReaderEventLogger readerEventLogger, PaymentCounter paymentCounter, Clock clock,
      TenderInEdit tenderInEdit, ActiveCardReader activeCardReader, Transaction transaction,
      TenderFactory tenderFactory, CardholderNameProcessor.NameFetchInfo nameFetchInfo, Features features,
      OfflineModeMonitor offlineModeMonitor) {  return new RealEmvPaymentStarter(readerSessionTracker, readerEventLogger, paymentCounter, clock, tenderInEdit, activeCardReader, transaction, tenderFactory, nameFetchInfo, features, offlineModeMonitor);
  }
}
