/*
 * Lets Dagger build RealCashAppPaymentAuthWorkflow from a CashAppPaymentAuthScreen.Factory and a
 * CashAppPaymentAuthenticator. Both providers are resolved only when get is called and are passed
 * to newInstance in that order.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCashAppPaymentAuthWorkflow_Factory implements Factory<RealCashAppPaymentAuthWorkflow> {
  private final Provider<CashAppPaymentAuthScreen.Factory> screenFactoryProvider;

  private final Provider<CashAppPaymentAuthenticator> cashAppPaymentAuthenticatorProvider;

  public RealCashAppPaymentAuthWorkflow_Factory(Provider<CashAppPaymentAuthScreen.Factory> screenFactoryProvider,
      Provider<CashAppPaymentAuthenticator> cashAppPaymentAuthenticatorProvider) {
    this.screenFactoryProvider = screenFactoryProvider;
    this.cashAppPaymentAuthenticatorProvider = cashAppPaymentAuthenticatorProvider;
  }

  @Override
  public RealCashAppPaymentAuthWorkflow get() {
    // The screen factory provider is read before the authenticator provider, and each get builds a
    // new workflow.
    return newInstance(screenFactoryProvider.get(), cashAppPaymentAuthenticatorProvider.get());
  }

  public static RealCashAppPaymentAuthWorkflow_Factory create(
      Provider<CashAppPaymentAuthScreen.Factory> screenFactoryProvider,
      Provider<CashAppPaymentAuthenticator> cashAppPaymentAuthenticatorProvider) {
    return new RealCashAppPaymentAuthWorkflow_Factory(screenFactoryProvider, cashAppPaymentAuthenticatorProvider);
  }

  /**
   * The workflow depends on the CashAppPaymentAuthenticator type, so whichever binding Dagger has
   * for that type decides which authenticator it receives.
   */
  public static RealCashAppPaymentAuthWorkflow newInstance(CashAppPaymentAuthScreen.Factory screenFactory,
      CashAppPaymentAuthenticator cashAppPaymentAuthenticator) {
    return new RealCashAppPaymentAuthWorkflow(screenFactory, cashAppPaymentAuthenticator);
  }
}
