/*
 * Builds OrdersCheckoutEngine instances for Dagger from providers of a cancel-checkout task queue,
 * a Reader SDK integration, a Unique value and analytics. Construction stores the four providers
 * untouched. get() resolves each one and passes them to newInstance, which invokes the engine's
 * constructor with the same argument order. Callers can use create() to obtain a factory, or
 * newInstance to skip providers entirely.
 */
package com.squareup.checkoutflow.core.orderpayment;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskQueue;
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegration;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersCheckoutEngine_Factory implements Factory<OrdersCheckoutEngine> {
  private final Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueProvider;

  private final Provider<ReaderSdkIntegration> readerSdkIntegrationProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<Analytics> analyticsProvider;

  public OrdersCheckoutEngine_Factory(Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueProvider,
      Provider<ReaderSdkIntegration> readerSdkIntegrationProvider, Provider<Unique> uniqueProvider,
      Provider<Analytics> analyticsProvider) {
    this.cancelCheckoutTaskQueueProvider = cancelCheckoutTaskQueueProvider;
    this.readerSdkIntegrationProvider = readerSdkIntegrationProvider;
    this.uniqueProvider = uniqueProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrdersCheckoutEngine get() {
    // Each get() resolves all four providers anew. Whether two engines from the same factory share
    // collaborators therefore depends on how each provider is bound.
    return newInstance(cancelCheckoutTaskQueueProvider.get(), readerSdkIntegrationProvider.get(), uniqueProvider.get(), analyticsProvider.get());
  }

  public static OrdersCheckoutEngine_Factory create(
      Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueProvider,
      Provider<ReaderSdkIntegration> readerSdkIntegrationProvider, Provider<Unique> uniqueProvider,
      Provider<Analytics> analyticsProvider) {
    return new OrdersCheckoutEngine_Factory(cancelCheckoutTaskQueueProvider, readerSdkIntegrationProvider, uniqueProvider, analyticsProvider);
  }

  public static OrdersCheckoutEngine newInstance(CancelCheckoutTaskQueue cancelCheckoutTaskQueue,
      ReaderSdkIntegration readerSdkIntegration, Unique unique, Analytics analytics) {
    return new OrdersCheckoutEngine(cancelCheckoutTaskQueue, readerSdkIntegration, unique, analytics);
  }
}
