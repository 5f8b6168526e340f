/*
 * Dagger members injector for InvoiceFilterDropDownView. injectMembers takes one
 * InvoiceFilterDropDownPresenter from its provider and assigns it to the view's package-visible
 * presenter field. The static injectPresenter lets a component set that field directly, and
 * create() wraps the provider.
 */
package com.squareup.invoices.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFilterDropDownView_MembersInjector implements MembersInjector<InvoiceFilterDropDownView> {
  private final Provider<InvoiceFilterDropDownPresenter> presenterProvider;

  public InvoiceFilterDropDownView_MembersInjector(
      Provider<InvoiceFilterDropDownPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceFilterDropDownView> create(
      Provider<InvoiceFilterDropDownPresenter> presenterProvider) {
    return new InvoiceFilterDropDownView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFilterDropDownView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InvoiceFilterDropDownView instance,
      InvoiceFilterDropDownPresenter presenter) {
    instance.presenter = presenter;
  }
}
