/*
 * Dagger Factory that builds a RealReceiptEmailOptInMarketingSender around a RetrofitQueue. get
 * takes the queue from its provider and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.squareup.customers.marketing.impl;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReceiptEmailOptInMarketingSender_Factory implements Factory<RealReceiptEmailOptInMarketingSender> {
  private final Provider<RetrofitQueue> taskQueueProvider;

  public RealReceiptEmailOptInMarketingSender_Factory(Provider<RetrofitQueue> taskQueueProvider) {
    this.taskQueueProvider = taskQueueProvider;
  }

  @Override
  public RealReceiptEmailOptInMarketingSender get() {
    // Each call builds a new sender; whether those senders share one queue depends on how the
    // queue provider is scoped.
    return newInstance(taskQueueProvider.get());
  }

  public static RealReceiptEmailOptInMarketingSender_Factory create(
      Provider<RetrofitQueue> taskQueueProvider) {
    return new RealReceiptEmailOptInMarketingSender_Factory(taskQueueProvider);
  }

  public static RealReceiptEmailOptInMarketingSender newInstance(RetrofitQueue taskQueue) {
    return new RealReceiptEmailOptInMarketingSender(taskQueue);
  }
}
