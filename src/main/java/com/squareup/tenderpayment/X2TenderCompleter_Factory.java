/*
 * Supplies X2TenderCompleter instances through Dagger's Factory interface, pulling seven
 * dependencies from providers and passing them to the completer's constructor. create only stores
 * the providers. get resolves each of them on every call and forwards the values to newInstance.
 * newInstance takes already-resolved values and calls the constructor directly, keeping the
 * parameter order identical.
 */
package com.squareup.tenderpayment;

import com.squareup.analytics.Analytics;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class X2TenderCompleter_Factory implements Factory<X2TenderCompleter> {
  /**
   * Providers are kept unresolved, so the transaction, runner and other collaborators are fetched
   * only when get is called.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<DefaultTenderCompleter> defaultTenderCompleterProvider;

  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  public X2TenderCompleter_Factory(
      Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<DefaultTenderCompleter> defaultTenderCompleterProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider) {
    this.transactionProvider = transactionProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.defaultTenderCompleterProvider = defaultTenderCompleterProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
  }

  @Override
  public X2TenderCompleter get() {
    // Every call resolves all seven providers and constructs a fresh X2TenderCompleter, while
    // whether the collaborators are shared depends on the providers themselves.
    return newInstance(
        transactionProvider.get(),
        x2ScreenRunnerProvider.get(),
        defaultTenderCompleterProvider.get(),
        cashDrawerTrackerProvider.get(),
        analyticsProvider.get(),
        tenderInEditProvider.get(),
        tenderFactoryProvider.get());
  }

  public static X2TenderCompleter_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<DefaultTenderCompleter> defaultTenderCompleterProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider) {
    // No provider is touched here; resolution is deferred until get.
    return new X2TenderCompleter_Factory(
        transactionProvider,
        x2ScreenRunnerProvider,
        defaultTenderCompleterProvider,
        cashDrawerTrackerProvider,
        analyticsProvider,
        tenderInEditProvider,
        tenderFactoryProvider);
  }

  public static X2TenderCompleter newInstance(Transaction transaction,
      MaybeX2SellerScreenRunner x2ScreenRunner, DefaultTenderCompleter defaultTenderCompleter,
      CashDrawerTracker cashDrawerTracker, Analytics analytics, TenderInEdit tenderInEdit,
      TenderFactory tenderFactory) {
    // The argument order must match X2TenderCompleter's constructor, and since the seven parameter
    // types all differ, a mismatch fails to compile.
    return new X2TenderCompleter(
        transaction,
        x2ScreenRunner,
        defaultTenderCompleter,
        cashDrawerTracker,
        analytics,
        tenderInEdit,
        tenderFactory);
  }
}
