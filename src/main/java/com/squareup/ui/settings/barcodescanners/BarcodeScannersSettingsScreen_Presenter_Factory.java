/*
 * Dagger factory for BarcodeScannersSettingsScreen.Presenter. It keeps providers for the settings
 * presenter's core parameters, the scanner tracker and the sidebar refresher, and each get()
 * resolves all three and builds a new presenter through newInstance(). create() only wraps the
 * providers. newInstance() can call the package-private Presenter constructor because this factory
 * is in the same package.
 */
package com.squareup.ui.settings.barcodescanners;

import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannersSettingsScreen_Presenter_Factory implements Factory<BarcodeScannersSettingsScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  public BarcodeScannersSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
  }

  @Override
  public BarcodeScannersSettingsScreen.Presenter get() {
    // Each call creates a separate presenter. Any single presenter shared by one screen comes from
    // how this factory's result is scoped.
    return newInstance(coreParametersProvider.get(), barcodeScannerTrackerProvider.get(), sidebarRefresherProvider.get());
  }

  public static BarcodeScannersSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    return new BarcodeScannersSettingsScreen_Presenter_Factory(coreParametersProvider, barcodeScannerTrackerProvider, sidebarRefresherProvider);
  }

  public static BarcodeScannersSettingsScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters params,
      BarcodeScannerTracker barcodeScannerTracker, SidebarRefresher sidebarRefresher) {
    return new BarcodeScannersSettingsScreen.Presenter(params, barcodeScannerTracker, sidebarRefresher);
  }
}
