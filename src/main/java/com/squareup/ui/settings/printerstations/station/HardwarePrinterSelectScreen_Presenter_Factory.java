/*
 * Dagger Factory for HardwarePrinterSelectScreen.Presenter. It holds ten providers, and get()
 * reads each one once, in constructor order, and hands the values to newInstance. newInstance
 * takes the printer station state as Object and casts it to
 * PrinterStationScope.PrinterStationState before calling the constructor, so a value of any other
 * type fails with ClassCastException. create only wraps the providers; none of them is read until
 * get().
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.analytics.Analytics;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.print.PrinterStations;
import com.squareup.print.TestPrint;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class HardwarePrinterSelectScreen_Presenter_Factory implements Factory<HardwarePrinterSelectScreen.Presenter> {
  private final Provider<Res> resProvider;

  /**
   * Supplies the PrinterStationScopeRunner. That same type receives the answers of the confirm
   * dialog in ConfirmNameOptionDialogScreen through onDialogResponse.
   */
  private final Provider<PrinterStationScopeRunner> scopeRunnerProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Typed as PrinterStationScope.PrinterStationState here, even though newInstance accepts the
   * value as Object and casts it back.
   */
  private final Provider<PrinterStationScope.PrinterStationState> printerStationStateProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TestPrint> testPrintProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  /**
   * Stores the providers only. No dependency is created until get() runs, and then again on each
   * later call.
   */
  public HardwarePrinterSelectScreen_Presenter_Factory(Provider<Res> resProvider,
      Provider<PrinterStationScopeRunner> scopeRunnerProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<PrinterStations> printerStationsProvider, Provider<Analytics> analyticsProvider,
      Provider<PrinterStationScope.PrinterStationState> printerStationStateProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider, Provider<Flow> flowProvider,
      Provider<TestPrint> testPrintProvider, Provider<AppNameFormatter> appNameFormatterProvider) {
    this.resProvider = resProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.analyticsProvider = analyticsProvider;
    this.printerStationStateProvider = printerStationStateProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.flowProvider = flowProvider;
    this.testPrintProvider = testPrintProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  @Override
  public HardwarePrinterSelectScreen.Presenter get() {
    // The ten providers are read in the order of the Presenter constructor's parameters:
    // resources, scope runner, hardware printer tracker, printer stations, analytics, station
    // state, paper signature settings, Flow, test print and app name formatter.
    return newInstance(resProvider.get(), scopeRunnerProvider.get(), hardwarePrinterTrackerProvider.get(), printerStationsProvider.get(), analyticsProvider.get(), printerStationStateProvider.get(), paperSignatureSettingsProvider.get(), flowProvider.get(), testPrintProvider.get(), appNameFormatterProvider.get());
  }

  public static HardwarePrinterSelectScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<PrinterStationScopeRunner> scopeRunnerProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<PrinterStations> printerStationsProvider, Provider<Analytics> analyticsProvider,
      Provider<PrinterStationScope.PrinterStationState> printerStationStateProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Flow> flowProvider, Provider<TestPrint> testPrintProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    // Only builds the factory around the given providers and reads none of them.
    return new HardwarePrinterSelectScreen_Presenter_Factory(resProvider, scopeRunnerProvider, hardwarePrinterTrackerProvider, printerStationsProvider, analyticsProvider, printerStationStateProvider, paperSignatureSettingsProvider, flowProvider, testPrintProvider, appNameFormatterProvider);
  }

  /**
   * printerStationState is declared as Object, so the compiler does not check its type here; the
   * check happens at the cast below.
   */
  public static HardwarePrinterSelectScreen.Presenter newInstance(Res res, PrinterStationScopeRunner scopeRunner,
      HardwarePrinterTrackerV2 hardwarePrinterTracker, PrinterStations printerStations,
      Analytics analytics, Object printerStationState,
      PaperSignatureSettings paperSignatureSettings, Flow flow, TestPrint testPrint,
      AppNameFormatter appNameFormatter) {
    // The cast to PrinterStationScope.PrinterStationState throws ClassCastException at once if any
    // other object was passed; the other arguments pass through unchanged.
    return new HardwarePrinterSelectScreen.Presenter(res, scopeRunner, hardwarePrinterTracker, printerStations, analytics, (PrinterStationScope.PrinterStationState) printerStationState, paperSignatureSettings, flow, testPrint, appNameFormatter);
  }
}
