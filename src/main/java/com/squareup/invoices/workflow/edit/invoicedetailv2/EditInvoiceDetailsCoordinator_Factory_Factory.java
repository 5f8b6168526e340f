/*
 * Lets Dagger build EditInvoiceDetailsCoordinator.Factory objects: create() stores a GlassSpinner
 * provider, and get() reads it and hands the spinner to newInstance(), which callers already
 * holding a spinner can use directly.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2;

import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInvoiceDetailsCoordinator_Factory_Factory
    implements Factory<EditInvoiceDetailsCoordinator.Factory> {
  private final Provider<GlassSpinner> glassSpinnerProvider;

  public EditInvoiceDetailsCoordinator_Factory_Factory(Provider<GlassSpinner> glassSpinnerProvider) {
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public EditInvoiceDetailsCoordinator.Factory get() {
    // Each call builds a fresh Factory; whether the spinner is shared between them depends on the
    // provider's scope.
    return newInstance(glassSpinnerProvider.get());
  }

  public static EditInvoiceDetailsCoordinator_Factory_Factory create(
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new EditInvoiceDetailsCoordinator_Factory_Factory(glassSpinnerProvider);
  }

  public static EditInvoiceDetailsCoordinator.Factory newInstance(GlassSpinner glassSpinner) {
    return new EditInvoiceDetailsCoordinator.Factory(glassSpinner);
  }
}
