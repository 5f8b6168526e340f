/*
 * Members injector for PrinterStationDetailView. create wraps a presenter provider, and
 * injectMembers takes a presenter from it and assigns it to the view's package-visible presenter
 * field through injectPresenter.
 */
package com.squareup.ui.settings.printerstations.station;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterStationDetailView_MembersInjector implements MembersInjector<PrinterStationDetailView> {
  private final Provider<PrinterStationDetailScreen.Presenter> presenterProvider;

  public PrinterStationDetailView_MembersInjector(
      Provider<PrinterStationDetailScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrinterStationDetailView> create(
      Provider<PrinterStationDetailScreen.Presenter> presenterProvider) {
    return new PrinterStationDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrinterStationDetailView instance) {
    // The provider is asked on every injection, so its binding decides whether views share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PrinterStationDetailView instance, PrinterStationDetailScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
