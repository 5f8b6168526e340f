/*
 * Creates RealPaymentCompletionMonitor instances for Dagger from six providers: auto void, the
 * BadBus event bus, the main thread executor, the foreground activity provider, the payment
 * incomplete notifier and the transaction. get resolves all six and passes them to newInstance,
 * which calls the constructor, and create builds the factory from providers.
 */
package com.squareup.ui.main;

import com.squareup.badbus.BadBus;
import com.squareup.notifications.PaymentIncompleteNotifier;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.Transaction;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPaymentCompletionMonitor_Factory implements Factory<RealPaymentCompletionMonitor> {
  private final Provider<AutoVoid> autoVoidProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Holds a Provider wrapping a ForegroundActivityProvider, not the ForegroundActivityProvider
   * itself; get below calls get on it to obtain one.
   */
  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<PaymentIncompleteNotifier> paymentIncompleteNotifierProvider;

  private final Provider<Transaction> transactionProvider;

  public RealPaymentCompletionMonitor_Factory(Provider<AutoVoid> autoVoidProvider,
      Provider<BadBus> badBusProvider, Provider<MainThread> mainThreadProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<PaymentIncompleteNotifier> paymentIncompleteNotifierProvider,
      Provider<Transaction> transactionProvider) {
    this.autoVoidProvider = autoVoidProvider;
    this.badBusProvider = badBusProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.paymentIncompleteNotifierProvider = paymentIncompleteNotifierProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public RealPaymentCompletionMonitor get() {
    // Providers are resolved left to right in the constructor's parameter order, each on every
    // call, so a new monitor is built each time and this factory keeps no instance.
    return newInstance(autoVoidProvider.get(), badBusProvider.get(), mainThreadProvider.get(), foregroundActivityProvider.get(), paymentIncompleteNotifierProvider.get(), transactionProvider.get());
  }

  public static RealPaymentCompletionMonitor_Factory create(
      Provider<AutoVoid> autoVoidProvider,
      Provider<BadBus> badBusProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<PaymentIncompleteNotifier> paymentIncompleteNotifierProvider,
      Provider<Transaction> transactionProvider) {
    return new RealPaymentCompletionMonitor_Factory(autoVoidProvider, badBusProvider, mainThreadProvider, foregroundActivityProvider, paymentIncompleteNotifierProvider, transactionProvider);
  }

  /**
   * Parameter order must match the constructor, since all six are passed by position; the argument
   * types all differ, so a mismatch fails to compile.
   */
  public static RealPaymentCompletionMonitor newInstance(
      AutoVoid autoVoid, BadBus badBus, MainThread mainThread,
      ForegroundActivityProvider foregroundActivityProvider,
      PaymentIncompleteNotifier paymentIncompleteNotifier, Transaction transaction) {
    return new RealPaymentCompletionMonitor(autoVoid, badBus, mainThread, foregroundActivityProvider, paymentIncompleteNotifier, transaction);
  }
}
