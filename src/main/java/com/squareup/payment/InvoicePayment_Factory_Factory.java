/*
 * Supplies InvoicePayment.Factory instances to Dagger. Each get builds a new Factory and resolves
 * Analytics at that moment. The receipt-factory Provider is passed through unresolved, so receipt
 * factories are obtained only when payments are created.
 */
package com.squareup.payment;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePayment_Factory_Factory implements Factory<InvoicePayment.Factory> {
  private final Provider<PaymentReceipt.Factory> receiptFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public InvoicePayment_Factory_Factory(
      Provider<PaymentReceipt.Factory> receiptFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.receiptFactoryProvider = receiptFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InvoicePayment.Factory get() {
    // analyticsProvider.get() runs on every call, while receiptFactoryProvider is handed on as is.
    return newInstance(receiptFactoryProvider, analyticsProvider.get());
  }

  public static InvoicePayment_Factory_Factory create(
      Provider<PaymentReceipt.Factory> receiptFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new InvoicePayment_Factory_Factory(receiptFactoryProvider, analyticsProvider);
  }

  public static InvoicePayment.Factory newInstance(
      Provider<PaymentReceipt.Factory> receiptFactoryProvider, Analytics analytics) {
    return new InvoicePayment.Factory(receiptFactoryProvider, analytics);
  }
}
