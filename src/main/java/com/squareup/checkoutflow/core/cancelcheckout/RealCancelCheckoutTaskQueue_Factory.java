/*
 * Assembles a RealCancelCheckoutTaskQueue from four dependencies: the factories for the three
 * kinds of cancel task (order, order with idempotency key, payments) and a RetrofitQueue. create()
 * only wraps the four providers and resolves none of them. get() resolves each provider and
 * forwards the results to newInstance, which calls the queue's constructor with the arguments in
 * the same order.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCancelCheckoutTaskQueue_Factory
    implements Factory<RealCancelCheckoutTaskQueue> {
  private final Provider<CancelOrderTask.Factory> cancelOrderTaskFactoryProvider;

  private final Provider<CancelOrderWithIdempotencyKeyTask.Factory> cancelOrderWithIdempotencyKeyTaskFactoryProvider;

  private final Provider<CancelPaymentsTask.Factory> cancelPaymentsTaskFactoryProvider;

  /**
   * Kept as a provider so the queue is not looked up until get() runs; a scoped binding may return
   * the same RetrofitQueue on every call.
   */
  private final Provider<RetrofitQueue> tasksQueueProvider;

  public RealCancelCheckoutTaskQueue_Factory(
      Provider<CancelOrderTask.Factory> cancelOrderTaskFactoryProvider,
      Provider<CancelOrderWithIdempotencyKeyTask.Factory> cancelOrderWithIdempotencyKeyTaskFactoryProvider,
      Provider<CancelPaymentsTask.Factory> cancelPaymentsTaskFactoryProvider,
      Provider<RetrofitQueue> tasksQueueProvider) {
    this.cancelOrderTaskFactoryProvider = cancelOrderTaskFactoryProvider;
    this.cancelOrderWithIdempotencyKeyTaskFactoryProvider = cancelOrderWithIdempotencyKeyTaskFactoryProvider;
    this.cancelPaymentsTaskFactoryProvider = cancelPaymentsTaskFactoryProvider;
    this.tasksQueueProvider = tasksQueueProvider;
  }

  @Override
  public RealCancelCheckoutTaskQueue get() {
    // Providers are resolved in constructor-argument order on every call, so each get() yields a
    // separate RealCancelCheckoutTaskQueue, even when the providers return shared objects.
    return newInstance(
        cancelOrderTaskFactoryProvider.get(),
        cancelOrderWithIdempotencyKeyTaskFactoryProvider.get(),
        cancelPaymentsTaskFactoryProvider.get(),
        tasksQueueProvider.get());
  }

  public static RealCancelCheckoutTaskQueue_Factory create(
      Provider<CancelOrderTask.Factory> cancelOrderTaskFactoryProvider,
      Provider<CancelOrderWithIdempotencyKeyTask.Factory> cancelOrderWithIdempotencyKeyTaskFactoryProvider,
      Provider<CancelPaymentsTask.Factory> cancelPaymentsTaskFactoryProvider,
      Provider<RetrofitQueue> tasksQueueProvider) {
    // Only stores the providers; no dependency is resolved at this point.
    return new RealCancelCheckoutTaskQueue_Factory(cancelOrderTaskFactoryProvider, cancelOrderWithIdempotencyKeyTaskFactoryProvider, cancelPaymentsTaskFactoryProvider, tasksQueueProvider);
  }

  public static RealCancelCheckoutTaskQueue newInstance(
      CancelOrderTask.Factory cancelOrderTaskFactory,
      CancelOrderWithIdempotencyKeyTask.Factory cancelOrderWithIdempotencyKeyTaskFactory,
      CancelPaymentsTask.Factory cancelPaymentsTaskFactory, RetrofitQueue tasksQueue) {
    // The four parameter types are all distinct, so a reordering that does not match the
    // RealCancelCheckoutTaskQueue constructor fails to compile rather than mixing up the
    // factories.
    return new RealCancelCheckoutTaskQueue(cancelOrderTaskFactory, cancelOrderWithIdempotencyKeyTaskFactory, cancelPaymentsTaskFactory, tasksQueue);
  }
}
