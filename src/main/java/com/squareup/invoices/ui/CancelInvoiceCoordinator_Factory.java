/*
 * A Dagger factory that builds CancelInvoiceCoordinator from a screen runner and a GlassSpinner.
 * create only wraps the two providers. get resolves both providers and passes them to newInstance,
 * which calls the constructor directly, so every get returns a new coordinator.
 */
package com.squareup.invoices.ui;

import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelInvoiceCoordinator_Factory implements Factory<CancelInvoiceCoordinator> {
  private final Provider<CancelInvoiceScreen.Runner> runnerProvider;
  private final Provider<GlassSpinner> glassSpinnerProvider;

  public CancelInvoiceCoordinator_Factory(
      Provider<CancelInvoiceScreen.Runner> runnerProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.runnerProvider = runnerProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public CancelInvoiceCoordinator get() {
    // Resolves the runner first and the spinner second, in the constructor's parameter order, on
    // every call.
    return newInstance(runnerProvider.get(), glassSpinnerProvider.get());
  }

  public static CancelInvoiceCoordinator_Factory create(
      Provider<CancelInvoiceScreen.Runner> runnerProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new CancelInvoiceCoordinator_Factory(runnerProvider, glassSpinnerProvider);
  }

  public static CancelInvoiceCoordinator newInstance(
      CancelInvoiceScreen.Runner runner, GlassSpinner glassSpinner) {
    return new CancelInvoiceCoordinator(runner, glassSpinner);
  }
}
