/*
 * Dagger factory for InvoiceFilterMasterScreen.Presenter. get() reads a scope runner and a
 * Features from their providers on every call and hands them to newInstance. This factory builds a
 * new Presenter each time, and each new Presenter rebuilds its visible filter list in its
 * constructor. create() only wraps the two providers, and newInstance can also be called directly
 * with ready-made arguments.
 */
package com.squareup.invoices.ui;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceFilterMasterScreen_Presenter_Factory implements Factory<InvoiceFilterMasterScreen.Presenter> {
  private final Provider<InvoicesAppletScopeRunner> scopeRunnerProvider;

  private final Provider<Features> featuresProvider;

  public InvoiceFilterMasterScreen_Presenter_Factory(
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider,
      Provider<Features> featuresProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public InvoiceFilterMasterScreen.Presenter get() {
    return newInstance(scopeRunnerProvider.get(), featuresProvider.get());
  }

  public static InvoiceFilterMasterScreen_Presenter_Factory create(
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider,
      Provider<Features> featuresProvider) {
    return new InvoiceFilterMasterScreen_Presenter_Factory(scopeRunnerProvider, featuresProvider);
  }

  public static InvoiceFilterMasterScreen.Presenter newInstance(
      InvoicesAppletScopeRunner scopeRunner, Features features) {
    return new InvoiceFilterMasterScreen.Presenter(scopeRunner, features);
  }
}
