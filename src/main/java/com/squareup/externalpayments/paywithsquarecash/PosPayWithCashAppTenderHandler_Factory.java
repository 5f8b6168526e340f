/*
 * Provides PosPayWithCashAppTenderHandler, which needs a BuyerFlowStarter and a
 * CashAppPaymentAuthenticator. The factory stores a Provider for each. get() resolves both and
 * passes them to newInstance in the order the handler's constructor expects. Because the factory
 * carries Providers, create() builds a new factory on each call rather than sharing a singleton.
 */
package com.squareup.externalpayments.paywithsquarecash;

import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthenticator;
import com.squareup.ui.buyer.BuyerFlowStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPayWithCashAppTenderHandler_Factory implements Factory<PosPayWithCashAppTenderHandler> {
  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<CashAppPaymentAuthenticator> cashAppPaymentAuthenticatorProvider;

  public PosPayWithCashAppTenderHandler_Factory(
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<CashAppPaymentAuthenticator> cashAppPaymentAuthenticatorProvider) {
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.cashAppPaymentAuthenticatorProvider = cashAppPaymentAuthenticatorProvider;
  }

  @Override
  public PosPayWithCashAppTenderHandler get() {
    // Java evaluates arguments left to right, so the flow starter is resolved before the
    // authenticator. Any side effect of first use runs in that order.
    return newInstance(buyerFlowStarterProvider.get(), cashAppPaymentAuthenticatorProvider.get());
  }

  public static PosPayWithCashAppTenderHandler_Factory create(
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<CashAppPaymentAuthenticator> cashAppPaymentAuthenticatorProvider) {
    return new PosPayWithCashAppTenderHandler_Factory(buyerFlowStarterProvider, cashAppPaymentAuthenticatorProvider);
  }

  /**
   * Builds the handler from values that are already resolved, without Providers. get() routes
   * through here, so both paths construct the handler the same way.
   */
  public static PosPayWithCashAppTenderHandler newInstance(BuyerFlowStarter buyerFlowStarter,
      CashAppPaymentAuthenticator cashAppPaymentAuthenticator) {
    return new PosPayWithCashAppTenderHandler(buyerFlowStarter, cashAppPaymentAuthenticator);
  }
}
