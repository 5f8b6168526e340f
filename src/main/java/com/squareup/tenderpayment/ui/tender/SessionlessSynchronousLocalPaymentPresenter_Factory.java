/*
 * Dagger factory for SessionlessSynchronousLocalPaymentPresenter: it holds providers for the
 * transaction, tender factory and tender-in-edit, and get() resolves all three and passes them to
 * newInstance, which calls the presenter's package-visible @Inject constructor. That call compiles
 * only because this factory sits in the same package as the presenter.
 */
package com.squareup.tenderpayment.ui.tender;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionlessSynchronousLocalPaymentPresenter_Factory
    implements Factory<SessionlessSynchronousLocalPaymentPresenter> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  public SessionlessSynchronousLocalPaymentPresenter_Factory(
      Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    this.transactionProvider = transactionProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.tenderInEditProvider = tenderInEditProvider;
  }

  @Override
  public SessionlessSynchronousLocalPaymentPresenter get() {
    // Each call resolves the three providers afresh and constructs a new presenter; nothing in
    // this factory caches the result.
    return newInstance(transactionProvider.get(), tenderFactoryProvider.get(), tenderInEditProvider.get());
  }

  public static SessionlessSynchronousLocalPaymentPresenter_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    return new SessionlessSynchronousLocalPaymentPresenter_Factory(transactionProvider, tenderFactoryProvider, tenderInEditProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor: transaction, tender factory, then
   * tender-in-edit.
   */
  public static SessionlessSynchronousLocalPaymentPresenter newInstance(Transaction transaction,
      TenderFactory tenderFactory, TenderInEdit tenderInEdit) {
    return new SessionlessSynchronousLocalPaymentPresenter(transaction, tenderFactory, tenderInEdit);
  }
}
