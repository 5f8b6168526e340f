/*
 * Dagger factory for BillPaymentLocalStrategy.Factory. Each get() resolves all four providers and
 * passes them to newInstance, which builds a new Factory on every call.
 */
package com.squareup.payment;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPaymentLocalStrategy_Factory_Factory implements Factory<BillPaymentLocalStrategy.Factory> {
  /**
   * Both queue providers have the same type, so the task queue must come first and the local
   * payments queue second in every call here.
   */
  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<RetrofitQueue> localPaymentsQueueProvider;

  /**
   * Supplies the merchant token that the strategy passes to AttachContactPostPaymentTask.
   */
  private final Provider<String> merchantTokenProvider;

  private final Provider<Features> featuresProvider;

  public BillPaymentLocalStrategy_Factory_Factory(Provider<RetrofitQueue> taskQueueProvider,
      Provider<RetrofitQueue> localPaymentsQueueProvider,
      Provider<String> merchantTokenProvider,
      Provider<Features> featuresProvider) {
    this.taskQueueProvider = taskQueueProvider;
    this.localPaymentsQueueProvider = localPaymentsQueueProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public BillPaymentLocalStrategy.Factory get() {
    return newInstance(taskQueueProvider.get(), localPaymentsQueueProvider.get(), merchantTokenProvider.get(), featuresProvider.get());
  }

  public static BillPaymentLocalStrategy_Factory_Factory create(Provider<RetrofitQueue> taskQueueProvider,
      Provider<RetrofitQueue> localPaymentsQueueProvider,
      Provider<String> merchantTokenProvider,
      Provider<Features> featuresProvider) {
    return new BillPaymentLocalStrategy_Factory_Factory(taskQueueProvider, localPaymentsQueueProvider, merchantTokenProvider, featuresProvider);
  }

  /**
   * Calls the package-private Factory constructor directly with values that are already resolved,
   * bypassing the providers.
   */
  public static BillPaymentLocalStrategy.Factory newInstance(RetrofitQueue taskQueue, RetrofitQueue localPaymentsQueue,
      String merchantToken, Features features) {
    return new BillPaymentLocalStrategy.Factory(taskQueue, localPaymentsQueue, merchantToken, features);
  }
}
