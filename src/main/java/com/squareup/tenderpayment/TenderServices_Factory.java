/*
 * Supplies TenderServices instances from five providers: the TenderCompleter, a TenderFactory, the
 * TenderInEdit, the Transaction and a ManualCardEntryProcessingStarter. Construction only stores
 * the providers. get() resolves each provider in that order, and newInstance passes the results to
 * the TenderServices constructor.
 */
package com.squareup.tenderpayment;

import com.squareup.checkoutflow.legacymanualcardentry.ManualCardEntryProcessingStarter;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderServices_Factory implements Factory<TenderServices> {
  /**
   * TenderCompleter is the interface declared in this package; whatever binding implements it is
   * injected here, and TenderPaymentWorkflowActionFactory_Factory requests the same type.
   */
  private final Provider<TenderCompleter> completerProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<ManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider;

  public TenderServices_Factory(Provider<TenderCompleter> completerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<Transaction> transactionProvider,
      Provider<ManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider) {
    this.completerProvider = completerProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.transactionProvider = transactionProvider;
    this.manualCardEntryProcessingStarterProvider = manualCardEntryProcessingStarterProvider;
  }

  @Override
  public TenderServices get() {
    // Resolves all five providers on every call, so each get() yields a new TenderServices; a
    // provider that throws stops the call before the constructor runs.
    return newInstance(completerProvider.get(),
        tenderFactoryProvider.get(),
        tenderInEditProvider.get(),
        transactionProvider.get(),
        manualCardEntryProcessingStarterProvider.get());
  }

  public static TenderServices_Factory create(Provider<TenderCompleter> completerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<Transaction> transactionProvider,
      Provider<ManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider) {
    return new TenderServices_Factory(completerProvider,
        tenderFactoryProvider,
        tenderInEditProvider,
        transactionProvider,
        manualCardEntryProcessingStarterProvider);
  }

  /**
   * Builds directly without providers; the arguments keep the order completer, tender factory,
   * tender in edit, transaction, starter, matching the constructor.
   */
  public static TenderServices newInstance(TenderCompleter completer, TenderFactory tenderFactory,
      TenderInEdit tenderInEdit, Transaction transaction,
      ManualCardEntryProcessingStarter manualCardEntryProcessingStarter) {
    return new TenderServices(completer, tenderFactory, tenderInEdit, transaction,
        manualCardEntryProcessingStarter);
  }
}
