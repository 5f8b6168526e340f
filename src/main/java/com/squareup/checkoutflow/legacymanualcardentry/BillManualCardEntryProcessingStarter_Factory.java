/*
 * Builds a BillManualCardEntryProcessingStarter for Dagger from five providers: the transaction,
 * the X2 seller screen runner, the swipe handler, the active card reader and analytics. The
 * constructor only stores the providers. Each get() resolves them in that order and passes the
 * values to newInstance, which calls the starter's constructor directly. create() is the static
 * way to build the factory from providers, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.payment.Transaction;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component calls get() each time a starter is requested.
 */
public final class BillManualCardEntryProcessingStarter_Factory implements Factory<BillManualCardEntryProcessingStarter> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public BillManualCardEntryProcessingStarter_Factory(Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider, Provider<Analytics> analyticsProvider) {
    this.transactionProvider = transactionProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BillManualCardEntryProcessingStarter get() {
    // Nothing is cached here. Every get() builds a new starter, and whether the five dependencies
    // are reused depends on how each provider is scoped.
    return newInstance(transactionProvider.get(), x2ScreenRunnerProvider.get(), swipeHandlerProvider.get(), activeCardReaderProvider.get(), analyticsProvider.get());
  }

  public static BillManualCardEntryProcessingStarter_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider, Provider<Analytics> analyticsProvider) {
    return new BillManualCardEntryProcessingStarter_Factory(transactionProvider, x2ScreenRunnerProvider, swipeHandlerProvider, activeCardReaderProvider, analyticsProvider);
  }

  public static BillManualCardEntryProcessingStarter newInstance(Transaction transaction,
      MaybeX2SellerScreenRunner x2ScreenRunner, SwipeHandler swipeHandler,
      ActiveCardReader activeCardReader, Analytics analytics) {
    // The arguments are passed by position in the same order as the factory's parameters, so this
    // order must match the starter's constructor.
    return new BillManualCardEntryProcessingStarter(transaction, x2ScreenRunner, swipeHandler, activeCardReader, analytics);
  }
}
