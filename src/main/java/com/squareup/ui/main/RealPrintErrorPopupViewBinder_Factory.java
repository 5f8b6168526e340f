/*
 * Supplies RealPrintErrorPopupViewBinder objects to Dagger from a single PrintErrorPopupPresenter
 * provider; create builds the factory and newInstance builds the binder from a resolved presenter.
 */
package com.squareup.ui.main;

import com.squareup.ui.print.PrintErrorPopupPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPrintErrorPopupViewBinder_Factory implements Factory<RealPrintErrorPopupViewBinder> {
  private final Provider<PrintErrorPopupPresenter> printErrorPopupPresenterProvider;

  public RealPrintErrorPopupViewBinder_Factory(
      Provider<PrintErrorPopupPresenter> printErrorPopupPresenterProvider) {
    this.printErrorPopupPresenterProvider = printErrorPopupPresenterProvider;
  }

  @Override
  public RealPrintErrorPopupViewBinder get() {
    // The presenter provider is asked on every call, so each get constructs a new binder; whether
    // binders share a presenter depends on that provider.
    return newInstance(printErrorPopupPresenterProvider.get());
  }

  public static RealPrintErrorPopupViewBinder_Factory create(
      Provider<PrintErrorPopupPresenter> printErrorPopupPresenterProvider) {
    return new RealPrintErrorPopupViewBinder_Factory(printErrorPopupPresenterProvider);
  }

  public static RealPrintErrorPopupViewBinder newInstance(
      PrintErrorPopupPresenter printErrorPopupPresenter) {
    return new RealPrintErrorPopupViewBinder(printErrorPopupPresenter);
  }
}
