/*
 * Creates AddNoteScreen.Presenter objects for Dagger from six providers, one per constructor
 * argument. The fields keep the providers as given. The static create is a shortcut to the
 * constructor, get resolves the providers, and newInstance does the actual construction.
 */
package com.squareup.ui.main;

import com.squareup.BundleKey;
import com.squareup.payment.Transaction;
import com.squareup.ui.DiagnosticCrasher;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNoteScreen_Presenter_Factory implements Factory<AddNoteScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<DiagnosticCrasher> diagProvider;

  private final Provider<AddNoteScreenRunner> addNoteScreenRunnerProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<BundleKey<String>> bundleKeyProvider;

  /**
   * Argument order matches Presenter's constructor: resources, transaction, diagnostics, runner,
   * toast factory, bundle key.
   */
  public AddNoteScreen_Presenter_Factory(Provider<Res> resProvider,
      Provider<Transaction> transactionProvider, Provider<DiagnosticCrasher> diagProvider,
      Provider<AddNoteScreenRunner> addNoteScreenRunnerProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<BundleKey<String>> bundleKeyProvider) {
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.diagProvider = diagProvider;
    this.addNoteScreenRunnerProvider = addNoteScreenRunnerProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.bundleKeyProvider = bundleKeyProvider;
  }

  @Override
  public AddNoteScreen.Presenter get() {
    // Each call asks all six providers for values in constructor order and builds a new Presenter,
    // so any sharing of instances depends on how the providers are scoped.
    return newInstance(resProvider.get(), transactionProvider.get(), diagProvider.get(), addNoteScreenRunnerProvider.get(), toastFactoryProvider.get(), bundleKeyProvider.get());
  }

  public static AddNoteScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<Transaction> transactionProvider, Provider<DiagnosticCrasher> diagProvider,
      Provider<AddNoteScreenRunner> addNoteScreenRunnerProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<BundleKey<String>> bundleKeyProvider) {
    return new AddNoteScreen_Presenter_Factory(resProvider, transactionProvider, diagProvider, addNoteScreenRunnerProvider, toastFactoryProvider, bundleKeyProvider);
  }

  /**
   * Builds a Presenter directly from ready values without any providers; get() also ends here.
   */
  public static AddNoteScreen.Presenter newInstance(Res res, Transaction transaction, DiagnosticCrasher diag,
      AddNoteScreenRunner addNoteScreenRunner, ToastFactory toastFactory,
      BundleKey<String> bundleKey) {
    return new AddNoteScreen.Presenter(res, transaction, diag, addNoteScreenRunner, toastFactory, bundleKey);
  }
}
