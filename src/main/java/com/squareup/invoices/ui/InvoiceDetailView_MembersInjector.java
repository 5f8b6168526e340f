/*
 * Dagger members injector for InvoiceDetailView. injectMembers takes one InvoiceDetailPresenter
 * and one Res from their providers and writes them directly into the view's package-visible
 * presenter and res fields, presenter first. The static inject methods let a component set either
 * field alone, and create() only wraps the two providers.
 */
package com.squareup.invoices.ui;

import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetailView_MembersInjector implements MembersInjector<InvoiceDetailView> {
  private final Provider<InvoiceDetailPresenter> presenterProvider;

  private final Provider<Res> resProvider;

  public InvoiceDetailView_MembersInjector(Provider<InvoiceDetailPresenter> presenterProvider,
      Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<InvoiceDetailView> create(
      Provider<InvoiceDetailPresenter> presenterProvider, Provider<Res> resProvider) {
    return new InvoiceDetailView_MembersInjector(presenterProvider, resProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectPresenter(InvoiceDetailView instance,
      InvoiceDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRes(InvoiceDetailView instance, Res res) {
    instance.res = res;
  }
}
