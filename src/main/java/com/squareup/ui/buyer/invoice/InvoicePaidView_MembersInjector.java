/*
 * Fills the presenter field of an InvoicePaidView. Each injectMembers call takes one presenter
 * from the provider and passes it to the static injectPresenter, which writes the package-private
 * field directly.
 */
package com.squareup.ui.buyer.invoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicePaidView_MembersInjector implements MembersInjector<InvoicePaidView> {
  private final Provider<InvoicePaidPresenter> presenterProvider;

  public InvoicePaidView_MembersInjector(Provider<InvoicePaidPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoicePaidView> create(
      Provider<InvoicePaidPresenter> presenterProvider) {
    return new InvoicePaidView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoicePaidView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Lets the field be set from a presenter that is already in hand, without going through a
   * provider.
   */
  public static void injectPresenter(
      InvoicePaidView instance, InvoicePaidPresenter presenter) {
    instance.presenter = presenter;
  }
}
