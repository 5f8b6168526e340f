/*
 * Builds an OrdersSignatureTaskQueue from a signature task factory and a RetrofitQueue. get pulls
 * one value from each stored Provider and passes them to newInstance, which only calls the
 * constructor. create and the public constructor are two equal ways to build this factory.
 */
package com.squareup.checkoutflow.core.signature.tasks;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersSignatureTaskQueue_Factory implements Factory<OrdersSignatureTaskQueue> {
  private final Provider<OrdersSignatureTaskFactory> signatureTaskFactoryProvider;

  private final Provider<RetrofitQueue> tasksQueueProvider;

  public OrdersSignatureTaskQueue_Factory(
      Provider<OrdersSignatureTaskFactory> signatureTaskFactoryProvider,
      Provider<RetrofitQueue> tasksQueueProvider) {
    this.signatureTaskFactoryProvider = signatureTaskFactoryProvider;
    this.tasksQueueProvider = tasksQueueProvider;
  }

  @Override
  public OrdersSignatureTaskQueue get() {
    // Both providers are read on every get and nothing is cached, so each queue gets whatever the
    // providers return at that moment. Argument order must match the queue constructor.
    return newInstance(signatureTaskFactoryProvider.get(), tasksQueueProvider.get());
  }

  public static OrdersSignatureTaskQueue_Factory create(
      Provider<OrdersSignatureTaskFactory> signatureTaskFactoryProvider,
      Provider<RetrofitQueue> tasksQueueProvider) {
    return new OrdersSignatureTaskQueue_Factory(signatureTaskFactoryProvider, tasksQueueProvider);
  }

  public static OrdersSignatureTaskQueue newInstance(
      OrdersSignatureTaskFactory signatureTaskFactory, RetrofitQueue tasksQueue) {
    return new OrdersSignatureTaskQueue(signatureTaskFactory, tasksQueue);
  }
}
