/*
 * Dagger members injector that fills BarcodeScannersSettingsView's package-visible presenter
 * field, taking a presenter from its provider on each injectMembers call. The static
 * injectPresenter assigns a given presenter without going through a provider.
 */
package com.squareup.ui.settings.barcodescanners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeScannersSettingsView_MembersInjector implements MembersInjector<BarcodeScannersSettingsView> {
  private final Provider<BarcodeScannersSettingsScreen.Presenter> presenterProvider;

  public BarcodeScannersSettingsView_MembersInjector(
      Provider<BarcodeScannersSettingsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BarcodeScannersSettingsView> create(
      Provider<BarcodeScannersSettingsScreen.Presenter> presenterProvider) {
    return new BarcodeScannersSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BarcodeScannersSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BarcodeScannersSettingsView instance,
      BarcodeScannersSettingsScreen.Presenter presenter) {
    // This is a direct field write, so presenter must stay visible to this package in the view.
    instance.presenter = presenter;
  }
}
