/*
 * Builds EmailCollectionScreen.Presenter instances for Dagger by taking one value from each of
 * nine providers and passing them to the presenter's constructor. The providers are fixed when the
 * factory is made, either through the constructor or the static create method. get() asks every
 * provider for a value on each call, so whether two presenters share a dependency depends on how
 * each provider is scoped. newInstance does the actual construction and can be called directly
 * with ready values.
 */
package com.squareup.ui.buyer.crm;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.payment.Transaction;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each provider field matches one presenter constructor parameter, in the same order.
 */
public final class EmailCollectionScreen_Presenter_Factory implements Factory<EmailCollectionScreen.Presenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RetrofitQueue> retrofitQueueProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Supplies the main scheduler, which the presenter uses only to build its auto-close watchdog.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * One enforcer per presenter goes both to the watchdog and to the presenter's own confine calls.
   */
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<TopScreenChecker> topScreenCheckerProvider;

  public EmailCollectionScreen_Presenter_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<Res> resProvider,
      Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<Transaction> transactionProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.resProvider = resProvider;
    this.retrofitQueueProvider = retrofitQueueProvider;
    this.transactionProvider = transactionProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.topScreenCheckerProvider = topScreenCheckerProvider;
  }

  /**
   * Resolves all nine dependencies on every call, in constructor order; a provider that throws
   * stops construction before any presenter exists.
   */
  @Override
  public EmailCollectionScreen.Presenter get() {
    return newInstance(
        analyticsProvider.get(),
        buyerScopeRunnerProvider.get(),
        checkoutInformationEventLoggerProvider.get(),
        resProvider.get(),
        retrofitQueueProvider.get(),
        transactionProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get(),
        topScreenCheckerProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static EmailCollectionScreen_Presenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<Res> resProvider,
      Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<Transaction> transactionProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider) {
    return new EmailCollectionScreen_Presenter_Factory(
        analyticsProvider,
        buyerScopeRunnerProvider,
        checkoutInformationEventLoggerProvider,
        resProvider,
        retrofitQueueProvider,
        transactionProvider,
        mainSchedulerProvider,
        threadEnforcerProvider,
        topScreenCheckerProvider);
  }

  /**
   * Passes the arguments through in constructor order; the presenter and its constructor are
   * package-private, so code outside this package builds it through here.
   */
  public static EmailCollectionScreen.Presenter newInstance(
      Analytics analytics,
      BuyerScopeRunner buyerScopeRunner,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      Res res,
      RetrofitQueue retrofitQueue,
      Transaction transaction,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      TopScreenChecker topScreenChecker) {
    return new EmailCollectionScreen.Presenter(
        analytics,
        buyerScopeRunner,
        checkoutInformationEventLogger,
        res,
        retrofitQueue,
        transaction,
        mainScheduler,
        threadEnforcer,
        topScreenChecker);
  }
}
