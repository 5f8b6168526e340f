/*
 * Builds PrinterStationDetailScreen.Presenter instances for Dagger by holding one Provider per
 * Presenter constructor dependency and resolving them all on demand. Control enters through
 * create, which stores the providers, and then get, which calls every provider once and hands the
 * results to newInstance. newInstance is the single place that calls the Presenter constructor, so
 * argument order there must match that constructor's parameter order. No instance is cached here:
 * each get builds a fresh Presenter, and whether dependencies are shared between Presenters
 * depends only on how the supplied providers are scoped.
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.analytics.Analytics;
import com.squareup.cogs.Cogs;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.print.OrderTicketPrintingSettings;
import com.squareup.print.PrinterSettings;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.print.TestPrint;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SaveSettingsNotifier;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.settings.printerstations.station.PrinterStationDetailScreen.Presenter;
import com.squareup.ui.settings.printerstations.station.PrinterStationScope.PrinterStationState;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from its final provider fields, so one factory can serve many get calls; it adds
 * no synchronization of its own.
 */
public final class PrinterStationDetailScreen_Presenter_Factory implements Factory<Presenter> {
  /**
   * Every field is final and set once in the constructor; none is ever null-checked, so a null
   * provider fails only later, when get dereferences it.
   */
  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

  private final Provider<PrinterStation> selectedPrinterStationProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<PrinterStationScopeRunner> scopeRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Provides a boxed Boolean that get passes to newInstance's primitive boolean parameter; a
   * provider returning null therefore throws NullPointerException during unboxing, before any
   * Presenter is built.
   */
  private final Provider<Boolean> isNewPrinterStationProvider;

  private final Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider;

  /**
   * Typed as PrinterStationState here, but newInstance takes it as Object and casts it back, so a
   * caller of newInstance must still pass a PrinterStationState.
   */
  private final Provider<PrinterStationState> printerStationStateProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PrinterRoleSupportChecker> printerRoleSupportCheckerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Second PrinterStationScopeRunner provider; passed as the runner argument, distinct in position
   * from scopeRunner.
   */
  private final Provider<PrinterStationScopeRunner> runnerProvider;

  private final Provider<TestPrint> testPrintProvider;

  private final Provider<PrinterSettings> printerSettingsProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<OrderTicketPrintingSettings> orderTicketPrintingSettingsProvider;

  private final Provider<SaveSettingsNotifier> saveSettingsNotifierProvider;

  /**
   * Only stores the 23 providers without calling them, so building the factory triggers no
   * dependency creation; resolution is deferred to get.
   */
  public PrinterStationDetailScreen_Presenter_Factory(
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<PrinterStation> selectedPrinterStationProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<PrinterStationScopeRunner> scopeRunnerProvider, Provider<Res> resProvider,
      Provider<Cogs> cogsProvider, Provider<Analytics> analyticsProvider,
      Provider<Boolean> isNewPrinterStationProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider,
      Provider<PrinterStationState> printerStationStateProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<PrinterRoleSupportChecker> printerRoleSupportCheckerProvider,
      Provider<Device> deviceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<PrinterStationScopeRunner> runnerProvider,
      Provider<TestPrint> testPrintProvider,
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<AppNameFormatter> appNameFormatterProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OrderTicketPrintingSettings> orderTicketPrintingSettingsProvider,
      Provider<SaveSettingsNotifier> saveSettingsNotifierProvider) {
    // Plain field assignments in parameter order; each parameter lands in the field of the same
    // name.
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
    this.selectedPrinterStationProvider = selectedPrinterStationProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.resProvider = resProvider;
    this.cogsProvider = cogsProvider;
    this.analyticsProvider = analyticsProvider;
    this.isNewPrinterStationProvider = isNewPrinterStationProvider;
    this.orderTicketAutoNumberingSettingProvider = orderTicketAutoNumberingSettingProvider;
    this.printerStationStateProvider = printerStationStateProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.printerRoleSupportCheckerProvider = printerRoleSupportCheckerProvider;
    this.deviceProvider = deviceProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.runnerProvider = runnerProvider;
    this.testPrintProvider = testPrintProvider;
    this.printerSettingsProvider = printerSettingsProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.orderTicketPrintingSettingsProvider = orderTicketPrintingSettingsProvider;
    this.saveSettingsNotifierProvider = saveSettingsNotifierProvider;
  }

  /**
   * Satisfies Dagger's Factory contract, which extends javax.inject.Provider, so this factory can
   * itself be injected wherever a Provider of Presenter is expected.
   */
  @Override
  public Presenter get() {
    // Java evaluates these get calls left to right, so dependencies are resolved in the listed
    // order; if one provider throws, later providers are not called and no Presenter is created.
    return newInstance(errorsBarPresenterProvider.get(), selectedPrinterStationProvider.get(), hardwarePrinterTrackerProvider.get(), printerStationsProvider.get(), scopeRunnerProvider.get(), resProvider.get(), cogsProvider.get(), analyticsProvider.get(), isNewPrinterStationProvider.get(), orderTicketAutoNumberingSettingProvider.get(), printerStationStateProvider.get(), paperSignatureSettingsProvider.get(), featuresProvider.get(), printerRoleSupportCheckerProvider.get(), deviceProvider.get(), accountStatusSettingsProvider.get(), runnerProvider.get(), testPrintProvider.get(), printerSettingsProvider.get(), appNameFormatterProvider.get(), openTicketsSettingsProvider.get(), orderTicketPrintingSettingsProvider.get(), saveSettingsNotifierProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor exactly; it lets callers build the factory
   * without naming the constructor, and it adds no checks.
   */
  public static PrinterStationDetailScreen_Presenter_Factory create(
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<PrinterStation> selectedPrinterStationProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<PrinterStationScopeRunner> scopeRunnerProvider, Provider<Res> resProvider,
      Provider<Cogs> cogsProvider, Provider<Analytics> analyticsProvider,
      Provider<Boolean> isNewPrinterStationProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider,
      Provider<PrinterStationState> printerStationStateProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<PrinterRoleSupportChecker> printerRoleSupportCheckerProvider,
      Provider<Device> deviceProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<PrinterStationScopeRunner> runnerProvider,
      Provider<TestPrint> testPrintProvider,
      Provider<PrinterSettings> printerSettingsProvider,
      Provider<AppNameFormatter> appNameFormatterProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OrderTicketPrintingSettings> orderTicketPrintingSettingsProvider,
      Provider<SaveSettingsNotifier> saveSettingsNotifierProvider) {
    // Arguments are forwarded positionally, so swapping two providers of the same type, such as
    // the two PrinterStationScopeRunner providers, would compile but silently exchange them.
    return new PrinterStationDetailScreen_Presenter_Factory(errorsBarPresenterProvider, selectedPrinterStationProvider, hardwarePrinterTrackerProvider, printerStationsProvider, scopeRunnerProvider, resProvider, cogsProvider, analyticsProvider, isNewPrinterStationProvider, orderTicketAutoNumberingSettingProvider, printerStationStateProvider, paperSignatureSettingsProvider, featuresProvider, printerRoleSupportCheckerProvider, deviceProvider, accountStatusSettingsProvider, runnerProvider, testPrintProvider, printerSettingsProvider, appNameFormatterProvider, openTicketsSettingsProvider, orderTicketPrintingSettingsProvider, saveSettingsNotifierProvider);
  }

  /**
   * Usable directly, without providers, to construct a Presenter from already-resolved values; the
   * printerStationState parameter is declared as Object rather than PrinterStationState.
   */
  public static Presenter newInstance(ErrorsBarPresenter errorsBarPresenter,
      PrinterStation selectedPrinterStation,
      HardwarePrinterTrackerV2 hardwarePrinterTracker, PrinterStations printerStations,
      PrinterStationScopeRunner scopeRunner, Res res, Cogs cogs, Analytics analytics, boolean isNewPrinterStation,
      OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting,
      Object printerStationState, PaperSignatureSettings paperSignatureSettings,
      Features features, PrinterRoleSupportChecker printerRoleSupportChecker, Device device,
      AccountStatusSettings accountStatusSettings, PrinterStationScopeRunner runner, TestPrint testPrint,
      PrinterSettings printerSettings, AppNameFormatter appNameFormatter,
      OpenTicketsSettings openTicketsSettings,
      OrderTicketPrintingSettings orderTicketPrintingSettings,
      SaveSettingsNotifier saveSettingsNotifier) {
    // The (PrinterStationState) cast is the only type check on that argument; passing any other
    // type throws ClassCastException here, while null passes the cast unchanged into the Presenter
    // constructor.
    return new Presenter(errorsBarPresenter, selectedPrinterStation, hardwarePrinterTracker, printerStations, scopeRunner, res, cogs, analytics, isNewPrinterStation, orderTicketAutoNumberingSetting, (PrinterStationState) printerStationState, paperSignatureSettings, features, printerRoleSupportChecker, device, accountStatusSettings, runner, testPrint, printerSettings, appNameFormatter, openTicketsSettings, orderTicketPrintingSettings, saveSettingsNotifier);
  }
}
