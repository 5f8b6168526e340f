/*
 * Builds CancelCheckoutService objects for Dagger by taking a CheckoutFeService from the injected
 * provider and passing it to the service's constructor.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import com.squareup.checkoutflow.core.services.CheckoutFeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelCheckoutService_Factory implements Factory<CancelCheckoutService> {
  private final Provider<CheckoutFeService> paymentServiceProvider;

  public CancelCheckoutService_Factory(Provider<CheckoutFeService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public CancelCheckoutService get() {
    // The provider is asked again on every call and nothing is cached here, so each get() returns
    // a new CancelCheckoutService around whatever CheckoutFeService the provider hands back.
    return newInstance(paymentServiceProvider.get());
  }

  public static CancelCheckoutService_Factory create(
      Provider<CheckoutFeService> paymentServiceProvider) {
    return new CancelCheckoutService_Factory(paymentServiceProvider);
  }

  public static CancelCheckoutService newInstance(CheckoutFeService paymentService) {
    return new CancelCheckoutService(paymentService);
  }
}
