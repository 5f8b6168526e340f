/*
 * Lets Dagger build BillsCashAppPaymentAuthenticator from a Transaction, a TenderInEdit, a
 * TenderFactory and a FailureMessageFactory. The providers are held unresolved and read only
 * inside get, so each get yields a new authenticator built from whatever those providers return at
 * that moment.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsCashAppPaymentAuthenticator_Factory implements Factory<BillsCashAppPaymentAuthenticator> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public BillsCashAppPaymentAuthenticator_Factory(Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider, Provider<TenderFactory> tenderFactoryProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public BillsCashAppPaymentAuthenticator get() {
    // Providers are called in declaration order, starting with the transaction. A provider that
    // throws stops construction before the authenticator exists.
    return newInstance(transactionProvider.get(), tenderInEditProvider.get(), tenderFactoryProvider.get(), failureMessageFactoryProvider.get());
  }

  public static BillsCashAppPaymentAuthenticator_Factory create(
      Provider<Transaction> transactionProvider, Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new BillsCashAppPaymentAuthenticator_Factory(transactionProvider, tenderInEditProvider, tenderFactoryProvider, failureMessageFactoryProvider);
  }

  /**
   * Builds directly from ready objects with no provider lookups, passing them to the constructor
   * in the same order.
   */
  public static BillsCashAppPaymentAuthenticator newInstance(Transaction transaction,
      TenderInEdit tenderInEdit, TenderFactory tenderFactory,
      FailureMessageFactory failureMessageFactory) {
    return new BillsCashAppPaymentAuthenticator(transaction, tenderInEdit, tenderFactory, failureMessageFactory);
  }
}
