/*
 * Builds CancelInvoiceLayoutRunner.Binding instances for Dagger from a GlassSpinner provider.
 * get() takes a spinner from the provider and passes it to newInstance, which calls the Binding
 * constructor, while create wraps a provider in a new factory.
 */
package com.squareup.invoices.ui.cancelinvoice;

import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelInvoiceLayoutRunner_Binding_Factory
    implements Factory<CancelInvoiceLayoutRunner.Binding> {
  private final Provider<GlassSpinner> glassSpinnerProvider;

  public CancelInvoiceLayoutRunner_Binding_Factory(Provider<GlassSpinner> glassSpinnerProvider) {
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public CancelInvoiceLayoutRunner.Binding get() {
    // The spinner is requested on every call, and the factory keeps no instance of its own.
    return newInstance(glassSpinnerProvider.get());
  }

  public static CancelInvoiceLayoutRunner_Binding_Factory create(
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new CancelInvoiceLayoutRunner_Binding_Factory(glassSpinnerProvider);
  }

  public static CancelInvoiceLayoutRunner.Binding newInstance(GlassSpinner glassSpinner) {
    return new CancelInvoiceLayoutRunner.Binding(glassSpinner);
  }
}
