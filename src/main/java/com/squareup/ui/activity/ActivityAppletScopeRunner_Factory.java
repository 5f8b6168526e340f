/*
 * Builds ActivityAppletScopeRunner for Dagger from twenty providers, one for each constructor
 * argument. The factory keeps the providers. On each get it asks every provider for a value in
 * constructor order and passes the values to newInstance, which calls the constructor. create
 * wraps a set of providers in a new factory, and newInstance can also be called directly with
 * ready values. Every call to get builds a new runner, so keeping one runner per scope is left to
 * whoever holds this factory.
 */
package com.squareup.ui.activity;

import com.squareup.activity.AllTransactionsHistoryLoader;
import com.squareup.activity.CachedProcessedTransactionsUpdater;
import com.squareup.activity.CurrentBill;
import com.squareup.activity.DualLoaderUpdater;
import com.squareup.activity.DualTransactionHistoryLoader;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SearchResultsLoader;
import com.squareup.activity.SelectedTransactionUpdater;
import com.squareup.badbus.BadBus;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.papersignature.TenderStatusCacheUpdater;
import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ActivityAppletScopeRunner_Factory implements Factory<ActivityAppletScopeRunner> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get is called.
   */
  private final Provider<BadBus> busProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CurrentBill> currentBillProvider;

  /**
   * Supplies the applet that the runner selects each time the scope is entered.
   */
  private final Provider<ActivityApplet> appletProvider;

  /**
   * The legacy history is loaded only when the enhanced search flag is off.
   */
  private final Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider;

  private final Provider<AllTransactionsHistoryLoader> allTransactionsHistoryLoaderProvider;

  private final Provider<SearchResultsLoader> searchResultsLoaderProvider;

  /**
   * The dual loader, like the updaters and tip monitor below, is registered by the runner only
   * when the enhanced search flag is on.
   */
  private final Provider<DualTransactionHistoryLoader> dualTransactionHistoryLoaderProvider;

  private final Provider<CachedProcessedTransactionsUpdater>
      cachedProcessedTransactionsUpdaterProvider;

  private final Provider<DualLoaderUpdater> dualLoaderUpdaterProvider;

  private final Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider;

  /**
   * The tip monitor is registered only on the enhanced search path.
   */
  private final Provider<TipMonitor> tipMonitorProvider;

  /**
   * The cache updater is scheduled and registered on entry and cancelled on exit.
   */
  private final Provider<TenderStatusCacheUpdater> cacheUpdaterProvider;

  private final Provider<TendersAwaitingTipCountScheduler> tenderCounterSchedulerProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  /**
   * The deposit runner feeds the snapshot stream, the deposit request and the balance summary
   * check.
   */
  private final Provider<InstantDepositRunner> instantDepositRunnerProvider;

  /**
   * The permission is unset when the runner's scope exits.
   */
  private final Provider<ShowFullHistoryPermissionController>
      showFullHistoryPermissionControllerProvider;

  /**
   * Flow is used only to show the instant deposit result screen.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<SettingsAppletGateway> settingsAppletGatewayProvider;

  private final Provider<LocationSelection> locationSelectionProvider;

  /**
   * Assigns each provider to its matching field; no provider is queried here.
   */
  public ActivityAppletScopeRunner_Factory(
      Provider<BadBus> busProvider,
      Provider<Features> featuresProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<ActivityApplet> appletProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AllTransactionsHistoryLoader> allTransactionsHistoryLoaderProvider,
      Provider<SearchResultsLoader> searchResultsLoaderProvider,
      Provider<DualTransactionHistoryLoader> dualTransactionHistoryLoaderProvider,
      Provider<CachedProcessedTransactionsUpdater> cachedProcessedTransactionsUpdaterProvider,
      Provider<DualLoaderUpdater> dualLoaderUpdaterProvider,
      Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider,
      Provider<TipMonitor> tipMonitorProvider,
      Provider<TenderStatusCacheUpdater> cacheUpdaterProvider,
      Provider<TendersAwaitingTipCountScheduler> tenderCounterSchedulerProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionControllerProvider,
      Provider<Flow> flowProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<LocationSelection> locationSelectionProvider) {
    this.busProvider = busProvider;
    this.featuresProvider = featuresProvider;
    this.currentBillProvider = currentBillProvider;
    this.appletProvider = appletProvider;
    this.legacyTransactionsHistoryProvider = legacyTransactionsHistoryProvider;
    this.allTransactionsHistoryLoaderProvider = allTransactionsHistoryLoaderProvider;
    this.searchResultsLoaderProvider = searchResultsLoaderProvider;
    this.dualTransactionHistoryLoaderProvider = dualTransactionHistoryLoaderProvider;
    this.cachedProcessedTransactionsUpdaterProvider = cachedProcessedTransactionsUpdaterProvider;
    this.dualLoaderUpdaterProvider = dualLoaderUpdaterProvider;
    this.selectedTransactionUpdaterProvider = selectedTransactionUpdaterProvider;
    this.tipMonitorProvider = tipMonitorProvider;
    this.cacheUpdaterProvider = cacheUpdaterProvider;
    this.tenderCounterSchedulerProvider = tenderCounterSchedulerProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.instantDepositRunnerProvider = instantDepositRunnerProvider;
    this.showFullHistoryPermissionControllerProvider = showFullHistoryPermissionControllerProvider;
    this.flowProvider = flowProvider;
    this.settingsAppletGatewayProvider = settingsAppletGatewayProvider;
    this.locationSelectionProvider = locationSelectionProvider;
  }

  /**
   * Each call queries all twenty providers once and builds a fresh runner. The arguments follow
   * newInstance's parameters in order, and since every parameter has its own type, a mismatch
   * would not compile.
   */
  @Override
  public ActivityAppletScopeRunner get() {
    return newInstance(
        busProvider.get(),
        featuresProvider.get(),
        currentBillProvider.get(),
        appletProvider.get(),
        legacyTransactionsHistoryProvider.get(),
        allTransactionsHistoryLoaderProvider.get(),
        searchResultsLoaderProvider.get(),
        dualTransactionHistoryLoaderProvider.get(),
        cachedProcessedTransactionsUpdaterProvider.get(),
        dualLoaderUpdaterProvider.get(),
        selectedTransactionUpdaterProvider.get(),
        tipMonitorProvider.get(),
        cacheUpdaterProvider.get(),
        tenderCounterSchedulerProvider.get(),
        x2ScreenRunnerProvider.get(),
        instantDepositRunnerProvider.get(),
        showFullHistoryPermissionControllerProvider.get(),
        flowProvider.get(),
        settingsAppletGatewayProvider.get(),
        locationSelectionProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it creates a factory without
   * calling any provider.
   */
  public static ActivityAppletScopeRunner_Factory create(
      Provider<BadBus> busProvider,
      Provider<Features> featuresProvider,
      Provider<CurrentBill> currentBillProvider,
      Provider<ActivityApplet> appletProvider,
      Provider<LegacyTransactionsHistory> legacyTransactionsHistoryProvider,
      Provider<AllTransactionsHistoryLoader> allTransactionsHistoryLoaderProvider,
      Provider<SearchResultsLoader> searchResultsLoaderProvider,
      Provider<DualTransactionHistoryLoader> dualTransactionHistoryLoaderProvider,
      Provider<CachedProcessedTransactionsUpdater> cachedProcessedTransactionsUpdaterProvider,
      Provider<DualLoaderUpdater> dualLoaderUpdaterProvider,
      Provider<SelectedTransactionUpdater> selectedTransactionUpdaterProvider,
      Provider<TipMonitor> tipMonitorProvider,
      Provider<TenderStatusCacheUpdater> cacheUpdaterProvider,
      Provider<TendersAwaitingTipCountScheduler> tenderCounterSchedulerProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<InstantDepositRunner> instantDepositRunnerProvider,
      Provider<ShowFullHistoryPermissionController> showFullHistoryPermissionControllerProvider,
      Provider<Flow> flowProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<LocationSelection> locationSelectionProvider) {
    // Passes the providers straight through in the same order as the constructor's parameters.
    return new ActivityAppletScopeRunner_Factory(
        busProvider,
        featuresProvider,
        currentBillProvider,
        appletProvider,
        legacyTransactionsHistoryProvider,
        allTransactionsHistoryLoaderProvider,
        searchResultsLoaderProvider,
        dualTransactionHistoryLoaderProvider,
        cachedProcessedTransactionsUpdaterProvider,
        dualLoaderUpdaterProvider,
        selectedTransactionUpdaterProvider,
        tipMonitorProvider,
        cacheUpdaterProvider,
        tenderCounterSchedulerProvider,
        x2ScreenRunnerProvider,
        instantDepositRunnerProvider,
        showFullHistoryPermissionControllerProvider,
        flowProvider,
        settingsAppletGatewayProvider,
        locationSelectionProvider);
  }

  /**
   * Lets callers build a runner from plain values without providers. get delegates here, so
   * construction happens in one place.
   */
  public static ActivityAppletScopeRunner newInstance(
      BadBus bus,
      Features features,
      CurrentBill currentBill,
      ActivityApplet applet,
      LegacyTransactionsHistory legacyTransactionsHistory,
      AllTransactionsHistoryLoader allTransactionsHistoryLoader,
      SearchResultsLoader searchResultsLoader,
      DualTransactionHistoryLoader dualTransactionHistoryLoader,
      CachedProcessedTransactionsUpdater cachedProcessedTransactionsUpdater,
      DualLoaderUpdater dualLoaderUpdater,
      SelectedTransactionUpdater selectedTransactionUpdater,
      TipMonitor tipMonitor,
      TenderStatusCacheUpdater cacheUpdater,
      TendersAwaitingTipCountScheduler tenderCounterScheduler,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      InstantDepositRunner instantDepositRunner,
      ShowFullHistoryPermissionController showFullHistoryPermissionController,
      Flow flow,
      SettingsAppletGateway settingsAppletGateway,
      LocationSelection locationSelection) {
    // Forwards every argument unchanged to the injected constructor, which only stores them. No
    // scope work begins until Mortar calls onEnterScope.
    return new ActivityAppletScopeRunner(
        bus,
        features,
        currentBill,
        applet,
        legacyTransactionsHistory,
        allTransactionsHistoryLoader,
        searchResultsLoader,
        dualTransactionHistoryLoader,
        cachedProcessedTransactionsUpdater,
        dualLoaderUpdater,
        selectedTransactionUpdater,
        tipMonitor,
        cacheUpdater,
        tenderCounterScheduler,
        x2ScreenRunner,
        instantDepositRunner,
        showFullHistoryPermissionController,
        flow,
        settingsAppletGateway,
        locationSelection);
  }
}
