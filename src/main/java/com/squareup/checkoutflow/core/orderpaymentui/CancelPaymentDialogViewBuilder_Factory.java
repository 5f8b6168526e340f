/*
 * Supplies CancelPaymentDialogViewBuilder objects to Dagger: create wraps a provider of
 * CancelPaymentDialogFactoryProvider, and each get pulls one value from that provider and hands it
 * to newInstance, which calls the builder's constructor.
 */
package com.squareup.checkoutflow.core.orderpaymentui;

import com.squareup.checkoutflow.core.orderpayment.CancelPaymentDialogFactoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelPaymentDialogViewBuilder_Factory implements Factory<CancelPaymentDialogViewBuilder> {
  private final Provider<CancelPaymentDialogFactoryProvider> cancelPaymentDialogFactoryProvider;

  public CancelPaymentDialogViewBuilder_Factory(
      Provider<CancelPaymentDialogFactoryProvider> cancelPaymentDialogFactoryProvider) {
    this.cancelPaymentDialogFactoryProvider = cancelPaymentDialogFactoryProvider;
  }

  @Override
  public CancelPaymentDialogViewBuilder get() {
    // Nothing is cached here, so every call asks the provider again and returns a new builder;
    // whether the dependency itself is shared depends only on that provider's scope.
    return newInstance(cancelPaymentDialogFactoryProvider.get());
  }

  public static CancelPaymentDialogViewBuilder_Factory create(
      Provider<CancelPaymentDialogFactoryProvider> cancelPaymentDialogFactoryProvider) {
    return new CancelPaymentDialogViewBuilder_Factory(cancelPaymentDialogFactoryProvider);
  }

  public static CancelPaymentDialogViewBuilder newInstance(
      CancelPaymentDialogFactoryProvider cancelPaymentDialogFactoryProvider) {
    return new CancelPaymentDialogViewBuilder(cancelPaymentDialogFactoryProvider);
  }
}
