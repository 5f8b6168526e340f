/*
 * Builds a ForwardedPaymentManager for dependency injection from six providers, resolving each one
 * only when a manager is requested.
 */
package com.squareup.payment.offline;

import com.squareup.badbus.BadBus;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ForwardedPaymentManager_Factory implements Factory<ForwardedPaymentManager> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider;

  private final Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider;

  /**
   * Supplies the user id handed to the injected constructor, which uses it to pick that user's
   * stored payments.
   */
  private final Provider<String> userIdProvider;

  public ForwardedPaymentManager_Factory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> badBusProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider,
      Provider<String> userIdProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.badBusProvider = badBusProvider;
    this.storeAndForwardBillServiceProvider = storeAndForwardBillServiceProvider;
    this.forwardedPaymentsProvider = forwardedPaymentsProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Builds a new manager on every call, reading every provider again.
   */
  @Override
  public ForwardedPaymentManager get() {
    return newInstance(
        mainSchedulerProvider.get(),
        mainThreadProvider.get(),
        badBusProvider.get(),
        storeAndForwardBillServiceProvider.get(),
        forwardedPaymentsProvider.get(),
        userIdProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ForwardedPaymentManager_Factory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> badBusProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider,
      Provider<String> userIdProvider) {
    return new ForwardedPaymentManager_Factory(
        mainSchedulerProvider,
        mainThreadProvider,
        badBusProvider,
        storeAndForwardBillServiceProvider,
        forwardedPaymentsProvider,
        userIdProvider);
  }

  /**
   * Builds a manager from already resolved values through the injected constructor, which fetches
   * the user's preference from the given ForwardedPaymentsProvider.
   */
  public static ForwardedPaymentManager newInstance(
      Scheduler mainScheduler,
      MainThread mainThread,
      BadBus badBus,
      StoreAndForwardBillService storeAndForwardBillService,
      ForwardedPaymentsProvider forwardedPaymentsProvider,
      String userId) {
    return new ForwardedPaymentManager(
        mainScheduler,
        mainThread,
        badBus,
        storeAndForwardBillService,
        forwardedPaymentsProvider,
        userId);
  }
}
