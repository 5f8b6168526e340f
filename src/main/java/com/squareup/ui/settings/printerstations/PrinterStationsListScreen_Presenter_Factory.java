/*
 * Creates PrinterStationsListScreen.Presenter objects for dependency injection, keeping one
 * provider for each constructor argument: core settings parameters, resources, the
 * printer-stations source, the hardware printer tracker, analytics and the sidebar refresher.
 * get() asks every provider for a value on each call and builds a presenter through newInstance,
 * so each call constructs a separate presenter. create() only wraps the providers, while
 * newInstance() calls the presenter's package-visible constructor directly, which ties this class
 * to the presenter's package.
 */
package com.squareup.ui.settings.printerstations;

import com.squareup.analytics.Analytics;
import com.squareup.print.PrinterStations;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterStationsListScreen_Presenter_Factory implements Factory<PrinterStationsListScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<Res> resProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  public PrinterStationsListScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider, Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.resProvider = resProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
  }

  @Override
  public PrinterStationsListScreen.Presenter get() {
    // Values are fetched in the constructor's parameter order at the moment a presenter is
    // requested, so any provider that builds its object on demand does so only then.
    return newInstance(coreParametersProvider.get(), resProvider.get(), printerStationsProvider.get(), hardwarePrinterTrackerProvider.get(), analyticsProvider.get(), sidebarRefresherProvider.get());
  }

  public static PrinterStationsListScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider, Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    return new PrinterStationsListScreen_Presenter_Factory(coreParametersProvider, resProvider, printerStationsProvider, hardwarePrinterTrackerProvider, analyticsProvider, sidebarRefresherProvider);
  }

  public static PrinterStationsListScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters params, Res res, PrinterStations printerStations,
      HardwarePrinterTrackerV2 hardwarePrinterTracker, Analytics analytics,
      SidebarRefresher sidebarRefresher) {
    return new PrinterStationsListScreen.Presenter(params, res, printerStations, hardwarePrinterTracker, analytics, sidebarRefresher);
  }
}
