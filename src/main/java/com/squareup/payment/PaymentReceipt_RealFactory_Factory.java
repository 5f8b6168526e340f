/*
 * Dagger factory for PaymentReceipt.RealFactory that hands the Transaction provider itself, not a
 * fetched Transaction, to the new RealFactory.
 */
package com.squareup.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentReceipt_RealFactory_Factory implements Factory<PaymentReceipt.RealFactory> {
  private final Provider<Transaction> cartProvider;

  public PaymentReceipt_RealFactory_Factory(Provider<Transaction> cartProvider) {
    this.cartProvider = cartProvider;
  }

  /**
   * Passing the provider lets RealFactory read the current Transaction on every createVoidReceipt
   * or createTenderReceipt call.
   */
  @Override
  public PaymentReceipt.RealFactory get() {
    return newInstance(cartProvider);
  }

  public static PaymentReceipt_RealFactory_Factory create(Provider<Transaction> cartProvider) {
    return new PaymentReceipt_RealFactory_Factory(cartProvider);
  }

  public static PaymentReceipt.RealFactory newInstance(Provider<Transaction> cartProvider) {
    return new PaymentReceipt.RealFactory(cartProvider);
  }
}
