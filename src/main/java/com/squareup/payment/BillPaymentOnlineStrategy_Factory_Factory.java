/*
 * Dagger-style provider that builds BillPaymentOnlineStrategy.Factory from two providers. get()
 * resolves both on each call and builds the Factory through newInstance(). The static create()
 * wraps a pair of providers in a new provider object.
 */
package com.squareup.payment;

import com.squareup.server.bills.BillCreationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPaymentOnlineStrategy_Factory_Factory implements Factory<BillPaymentOnlineStrategy.Factory> {
  private final Provider<BillCreationService> billCreationServiceProvider;

  private final Provider<BackgroundCaptor> backgroundCaptorProvider;

  public BillPaymentOnlineStrategy_Factory_Factory(
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<BackgroundCaptor> backgroundCaptorProvider) {
    this.billCreationServiceProvider = billCreationServiceProvider;
    this.backgroundCaptorProvider = backgroundCaptorProvider;
  }

  @Override
  public BillPaymentOnlineStrategy.Factory get() {
    // Each call returns a new Factory; whether the two services are shared instances depends on
    // how their providers are scoped.
    return newInstance(billCreationServiceProvider.get(), backgroundCaptorProvider.get());
  }

  public static BillPaymentOnlineStrategy_Factory_Factory create(
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<BackgroundCaptor> backgroundCaptorProvider) {
    return new BillPaymentOnlineStrategy_Factory_Factory(
        billCreationServiceProvider, backgroundCaptorProvider);
  }

  public static BillPaymentOnlineStrategy.Factory newInstance(
      BillCreationService billCreationService, BackgroundCaptor backgroundCaptor) {
    return new BillPaymentOnlineStrategy.Factory(billCreationService, backgroundCaptor);
  }
}
