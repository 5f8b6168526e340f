/*
 * Lets Dagger build RealCashAppPaymentAuthenticator around a BillsCashAppPaymentAuthenticator, its
 * one constructor argument. get resolves that provider on each call and passes the result to
 * newInstance.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCashAppPaymentAuthenticator_Factory implements Factory<RealCashAppPaymentAuthenticator> {
  /**
   * Typed to the concrete BillsCashAppPaymentAuthenticator class rather than to
   * CashAppPaymentAuthenticator, unlike the matching provider in
   * RealCashAppPaymentAuthWorkflow_Factory.
   */
  private final Provider<BillsCashAppPaymentAuthenticator> billsCashAppPaymentAuthenticatorProvider;

  public RealCashAppPaymentAuthenticator_Factory(
      Provider<BillsCashAppPaymentAuthenticator> billsCashAppPaymentAuthenticatorProvider) {
    this.billsCashAppPaymentAuthenticatorProvider = billsCashAppPaymentAuthenticatorProvider;
  }

  @Override
  public RealCashAppPaymentAuthenticator get() {
    return newInstance(billsCashAppPaymentAuthenticatorProvider.get());
  }

  public static RealCashAppPaymentAuthenticator_Factory create(
      Provider<BillsCashAppPaymentAuthenticator> billsCashAppPaymentAuthenticatorProvider) {
    return new RealCashAppPaymentAuthenticator_Factory(billsCashAppPaymentAuthenticatorProvider);
  }

  public static RealCashAppPaymentAuthenticator newInstance(
      BillsCashAppPaymentAuthenticator billsCashAppPaymentAuthenticator) {
    return new RealCashAppPaymentAuthenticator(billsCashAppPaymentAuthenticator);
  }
}
