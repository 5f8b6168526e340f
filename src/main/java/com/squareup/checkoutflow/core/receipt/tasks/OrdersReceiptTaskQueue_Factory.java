/*
 * Builds OrdersReceiptTaskQueue objects from two Providers, one for the receipt task factory and
 * one for the RetrofitQueue that receives tasks. create() only stores the Providers. get()
 * resolves both and passes them to newInstance, which calls the queue's constructor. newInstance
 * can also be used directly when both dependencies are already at hand.
 */
package com.squareup.checkoutflow.core.receipt.tasks;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersReceiptTaskQueue_Factory implements Factory<OrdersReceiptTaskQueue> {
  private final Provider<OrdersReceiptTaskFactory> receiptTaskFactoryProvider;

  private final Provider<RetrofitQueue> tasksQueueProvider;

  public OrdersReceiptTaskQueue_Factory(Provider<OrdersReceiptTaskFactory> receiptTaskFactoryProvider,
      Provider<RetrofitQueue> tasksQueueProvider) {
    this.receiptTaskFactoryProvider = receiptTaskFactoryProvider;
    this.tasksQueueProvider = tasksQueueProvider;
  }

  @Override
  public OrdersReceiptTaskQueue get() {
    // Both Providers are read on each get(), so every call builds a separate queue object. Whether
    // the factory and RetrofitQueue inside it are shared depends on their own bindings.
    return newInstance(receiptTaskFactoryProvider.get(), tasksQueueProvider.get());
  }

  public static OrdersReceiptTaskQueue_Factory create(
      Provider<OrdersReceiptTaskFactory> receiptTaskFactoryProvider,
      Provider<RetrofitQueue> tasksQueueProvider) {
    return new OrdersReceiptTaskQueue_Factory(receiptTaskFactoryProvider, tasksQueueProvider);
  }

  public static OrdersReceiptTaskQueue newInstance(OrdersReceiptTaskFactory receiptTaskFactory,
      RetrofitQueue tasksQueue) {
    return new OrdersReceiptTaskQueue(receiptTaskFactory, tasksQueue);
  }
}
