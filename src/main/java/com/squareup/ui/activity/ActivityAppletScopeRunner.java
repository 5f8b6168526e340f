/*
 * Runs the lifetime of the activity applet scope. On entry it links the current bill to the bus,
 * selects the applet and schedules the tender status cache update. A feature flag then picks which
 * transaction loaders to register, either the newer loaders or the legacy ones. After that it
 * registers the shared tip-count scheduler and cache updater, and tells the seller screen runner
 * that activity search is starting. On exit it cancels the cache work, tells the screen runner
 * search is ending, clears subscriptions and unsets the full-history permission. It also handles
 * instant deposit and unit selection results, keeping its Rx subscriptions in one composite.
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
import com.squareup.dagger.SingleIn;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.papersignature.TenderStatusCacheUpdater;
import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.server.account.status.MerchantUnit;
import com.squareup.settings.server.Features;
import com.squareup.ui.instantdeposits.InstantDepositsResultScreen;
import com.squareup.ui.instantdeposits.InstrumentChangedWorkflowRunner;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.unitselection.UnitSelectionOutputHandler;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

@SingleIn(ActivityAppletScope.class)
public class ActivityAppletScopeRunner
    implements Scoped, InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler,
    UnitSelectionOutputHandler {

  /**
   * Holds the subscriptions started by the instant deposit methods, which are cleared on scope
   * exit.
   */
  private final CompositeDisposable subs = new CompositeDisposable();
  private final BadBus bus;
  private final Features features;
  private final CurrentBill currentBill;
  private final ActivityApplet applet;
  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final AllTransactionsHistoryLoader allTransactionsHistoryLoader;
  private final SearchResultsLoader searchResultsLoader;
  private final DualTransactionHistoryLoader dualTransactionHistoryLoader;
  private final CachedProcessedTransactionsUpdater cachedProcessedTransactionsUpdater;
  private final DualLoaderUpdater dualLoaderUpdater;
  private final SelectedTransactionUpdater selectedTransactionUpdater;
  private final TipMonitor tipMonitor;
  private final TenderStatusCacheUpdater cacheUpdater;
  private final TendersAwaitingTipCountScheduler tenderCounterScheduler;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final InstantDepositRunner instantDepositRunner;
  private final ShowFullHistoryPermissionController showFullHistoryPermissionController;
  private final Flow flow;
  private final SettingsAppletGateway settingsAppletGateway;
  private final LocationSelection locationSelection;

  @Inject public ActivityAppletScopeRunner(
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
      LocationSelection locationSelection
  ) {
    this.bus = bus;
    this.features = features;
    this.currentBill = currentBill;
    this.applet = applet;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.allTransactionsHistoryLoader = allTransactionsHistoryLoader;
    this.searchResultsLoader = searchResultsLoader;
    this.dualTransactionHistoryLoader = dualTransactionHistoryLoader;
    this.cachedProcessedTransactionsUpdater = cachedProcessedTransactionsUpdater;
    this.dualLoaderUpdater = dualLoaderUpdater;
    this.selectedTransactionUpdater = selectedTransactionUpdater;
    this.tipMonitor = tipMonitor;
    this.cacheUpdater = cacheUpdater;
    this.tenderCounterScheduler = tenderCounterScheduler;
    this.x2ScreenRunner = x2ScreenRunner;
    this.instantDepositRunner = instantDepositRunner;
    this.showFullHistoryPermissionController = showFullHistoryPermissionController;
    this.flow = flow;
    this.settingsAppletGateway = settingsAppletGateway;
    this.locationSelection = locationSelection;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    currentBill.registerOnBadBus(scope, bus);
    applet.select();

    // Scheduled before any loader is registered; onExitScope cancels it through
    // cacheUpdater.cancel.
    cacheUpdater.scheduleNextUpdateIfNecessary();
    // With the flag on, the dual loader, its two updaters, the selected-transaction updater and
    // the tip monitor are registered, so each gets Mortar's enter and exit callbacks. With the
    // flag off, the all-history and search loaders are registered instead and legacy history
    // starts loading at once. Only one of the two sets is active in a given scope.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      scope.register(dualTransactionHistoryLoader);
      scope.register(cachedProcessedTransactionsUpdater);
      scope.register(dualLoaderUpdater);
      scope.register(selectedTransactionUpdater);
      scope.register(tipMonitor);
    } else {
      scope.register(allTransactionsHistoryLoader);
      scope.register(searchResultsLoader);
      legacyTransactionsHistory.load();
    }
    // These two are registered whatever the feature flag says.
    scope.register(tenderCounterScheduler);
    scope.register(cacheUpdater);
    x2ScreenRunner.enteringActivitySearch();
  }

  @Override
  public void onExitScope() {
    // Stops the pending cache update scheduled in onEnterScope.
    cacheUpdater.cancel();
    x2ScreenRunner.exitingActivitySearch();
    // CompositeDisposable.clear disposes any instant deposit or balance subscriptions still
    // running and leaves the composite usable.
    subs.clear();
    showFullHistoryPermissionController.unsetPermission();
  }

  @Override
  public void onContinueInstantTransfer() {
    // Only the first snapshot is used; firstOrError signals an error if the stream completes
    // without one. That snapshot's maximum deposit amount goes to the result screen, and then the
    // deposit request is sent.
    subs.add(
        instantDepositRunner.snapshot()
            .firstOrError()
            .flatMap(snapshot -> {
              // Navigation runs inside flatMap before the deposit Single is returned and
              // subscribed, so the result screen is showing while the request runs.
              flow.set(new InstantDepositsResultScreen(snapshot.maxDepositAmount()));
              return instantDepositRunner.sendInstantDeposit();
            }).subscribe()
    );
  }

  @Override
  public void onLinkADifferentAccount() {
    // Hands off to the settings applet's deposit settings so another account can be linked.
    settingsAppletGateway.activateDepositsSettings();
  }

  @Override
  public void onUnitSelectionUpdated(List<MerchantUnit> units) {
    locationSelection.setSelectedLocations(units);
  }

  /**
   * Returns the deposit runner's snapshot stream unchanged, for the result screen to read.
   */
  public Observable<InstantDepositRunner.Snapshot> instantDepositResultScreenData() {
    return instantDepositRunner.snapshot();
  }

  public void checkIfEligibleForInstantDeposit() {
    // Requests the balance summary with false passed through. The emitted result is discarded, so
    // the call matters only for its effects inside the deposit runner. The subscription is tracked
    // so it is cleared on scope exit.
    subs.add(instantDepositRunner.getBalanceSummary(false).subscribe());
  }
}
