/*
 * Fills the presenter field of an InvoiceDetailReadOnlyView: injectMembers takes a presenter from
 * the stored Provider and passes it to the static injectPresenter, which assigns the field.
 */
package com.squareup.invoices.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetailReadOnlyView_MembersInjector
    implements MembersInjector<InvoiceDetailReadOnlyView> {
  private final Provider<InvoiceDetailReadOnlyPresenter> presenterProvider;

  public InvoiceDetailReadOnlyView_MembersInjector(
      Provider<InvoiceDetailReadOnlyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceDetailReadOnlyView> create(
      Provider<InvoiceDetailReadOnlyPresenter> presenterProvider) {
    return new InvoiceDetailReadOnlyView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailReadOnlyView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InvoiceDetailReadOnlyView instance,
      InvoiceDetailReadOnlyPresenter presenter) {
    // Assigns the field directly, so the view's presenter field must stay visible within this
    // package.
    instance.presenter = presenter;
  }
}
