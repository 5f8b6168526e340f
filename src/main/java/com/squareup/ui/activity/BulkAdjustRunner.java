/*
 * Tracks the tender edits selected for bulk tip adjustment and turns back, save and settle presses
 * into tip adjuster requests, navigation and failure dialogs. The constructor registers this
 * object as the loader's listener, so each loader state change prunes the selection once loaded
 * and emits on datasetChanged. While the Mortar scope is active, every CONNECTED internet state
 * triggers a reload, and request subscriptions are disposed on scope exit. Save and settle require
 * a LOADED loader and a non-empty selection; each sets adjustInFlight true, logs an analytics
 * event, goes back on success, and on failure resets the flag and shows a retry dialog whose
 * result re-enters the matching click handler.
 */
package com.squareup.ui.activity;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.bill.history.tips.CanSaveTipsWithoutSettling;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.container.Flows;
import com.squareup.mortar.MortarScopes;
import com.squareup.papersignature.TenderStatusManager;
import com.squareup.papersignature.TenderTipAdjuster;
import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.papersignature.analytics.SavedTipsFromBatchViewEvent;
import com.squareup.papersignature.analytics.SettledTipsFromBatchViewEvent;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.util.Res;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Manages the list of {@linkplain TenderEditState tender edits} for use in bulk tip adjustment
 * flows.
 */
public class BulkAdjustRunner implements Scoped, TendersAwaitingTipLoader.Listener {

  /**
   * LinkedHashSet keeps selection order and drops an edit equal to one already present; this live
   * set itself, not a copy, is what the save and settle paths receive, and its size picks singular
   * or plural wording.
   */
  final Set<TenderEditState> settleableTenders;

  /**
   * Holds the save and settle subscriptions; it is handed to the scope in onEnterScope, and a
   * disposed CompositeDisposable disposes anything added afterwards, so a request started after
   * scope exit is cancelled at once.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final TendersAwaitingTipLoader tendersLoader;
  private final TenderTipAdjuster tenderAdjuster;
  private final Flow flow;
  private final Res res;
  private final Analytics analytics;
  private final AdjustTipConnectivityUtils adjustTipConnectivityUtils;
  private final Observable<InternetState> internetState;
  private final TendersAwaitingTipCountScheduler tipCountScheduler;
  private final TenderStatusManager tenderStatusManager;
  private final CanSaveTipsWithoutSettling canSaveTipsWithoutSettling;

  @Inject BulkAdjustRunner(
      TendersAwaitingTipLoader tendersLoader,
      TenderTipAdjuster tenderAdjuster,
      Flow flow,
      Res res,
      Analytics analytics,
      AdjustTipConnectivityUtils adjustTipConnectivityUtils,
      ConnectivityMonitor connectivityMonitor,
      TendersAwaitingTipCountScheduler tendersAwaitingTipCountScheduler,
      TenderStatusManager tenderStatusManager,
      CanSaveTipsWithoutSettling canSaveTipsWithoutSettling) {
    this.tendersLoader = tendersLoader;
    this.tenderAdjuster = tenderAdjuster;
    this.flow = flow;
    this.res = res;
    this.analytics = analytics;
    this.adjustTipConnectivityUtils = adjustTipConnectivityUtils;
    // The observable is fetched once here but only subscribed in onEnterScope, so no reloads
    // happen before the scope is entered.
    this.internetState = connectivityMonitor.internetState();
    this.tipCountScheduler = tendersAwaitingTipCountScheduler;
    this.tenderStatusManager = tenderStatusManager;
    this.canSaveTipsWithoutSettling = canSaveTipsWithoutSettling;
    this.settleableTenders = new LinkedHashSet<>();

    // Registering during construction means onLoaderStateChanged can fire before onEnterScope and
    // before any subscriber listens to datasetChanged.
    tendersLoader.setListener(this);
  }

  /**
   * Starts false and is set true when a save or settle request starts; only the failure paths set
   * it back to false.
   */
  private BehaviorRelay<Boolean> adjustInFlight = BehaviorRelay.createDefault(false);
  /**
   * A PublishRelay keeps no last value, so a subscriber sees only changes emitted after it
   * subscribes.
   */
  private PublishRelay<Unit> datasetChanged = PublishRelay.create();

  @Override public void onLoaderStateChanged() {
    // Pruning runs only in the LOADED state so the selection is checked against a complete id set;
    // the change event below is emitted for every state.
    if (tendersLoader.getLoadState() == TendersAwaitingTipLoader.LoadState.LOADED) {
      pruneTendersWithTip();
    }
    datasetChanged.accept(Unit.INSTANCE);
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Each CONNECTED emission, including repeated ones, calls load() again.
    MortarScopes.disposeOnExit(scope,
        internetState
            .filter(state -> state == InternetState.CONNECTED)
            .subscribe(state -> tendersLoader.load()));

    tipCountScheduler.requestImmediateUpdate();

    MortarScopes.disposeOnExit(scope, disposables);
  }

  public Observable<Boolean> settleInFlight() {
    return adjustInFlight;
  }

  /**
   * Never null, because the relay was created with a default of false.
   */
  public Boolean isSettleInFlight() {
    return adjustInFlight.getValue();
  }

  public Observable<Unit> datasetChanged() {
    return datasetChanged;
  }

  public void onBackPressed() {
    // Unchanged tips leave the screen at once; changed ones first ask whether to discard, with the
    // selection count driving the dialog text.
    if (tenderStatusManager.settleableTendersHaveTipsThatChanged(settleableTenders)) {
      // We should show a alert dialog with the option to save or discard the tip
      // adjustment before closing this view
      showFinishWithoutCompletingPopup(settleableTenders.size());
    } else {
      flow.goBack();
    }
  }

  public void onSettleClicked() {
    // The offline check comes first so no request is attempted; the popup is plural when more than
    // one tender is selected, e.g. a size of 1 passes false.
    if (adjustTipConnectivityUtils.isOffline()) {
      flow.set(
          adjustTipConnectivityUtils.getSettleNoInternetPopupScreen(settleableTenders.size() > 1));
      return;
    }
    // settleTips throws IllegalStateException if the loader is not LOADED or nothing is selected,
    // so callers must keep those preconditions.
    settleTips(settleableTenders);
  }

  public void onSaveClicked() {
    // With no tip changes there is nothing to send, so the screen closes without a request or an
    // offline check.
    if (tenderStatusManager.settleableTendersHaveTipsThatChanged(settleableTenders)) {
      if (adjustTipConnectivityUtils.isOffline()) {
        flow.set(
            adjustTipConnectivityUtils.getSaveNoInternetPopupScreen(settleableTenders.size() > 1));
        return;
      }
      saveTips(settleableTenders);
    } else {
      flow.goBack();
    }
  }

  /** Adds a tender to the list of tender edit states. */
  public void addTender(TenderEditState edit) {
    settleableTenders.add(edit);
  }

  /** Removes a tender from the list of tender edit states. */
  public void removeTender(TenderEditState edit) {
    settleableTenders.remove(edit);
  }

  public int numSettleableTenders() {
    return settleableTenders.size();
  }

  @Override public void onExitScope() {
  }

  public void onTipSettlementFailedPopupResult(Boolean result) {
    // Only an explicit TRUE retries, so a null result counts as cancel; the retry reruns the full
    // click path, including the offline check.
    if (Boolean.TRUE.equals(result)) {
      // User retried settlement
      onSettleClicked();
    }
  }

  public void onTipSaveFailedPopupResult(Boolean result) {
    if (Boolean.TRUE.equals(result)) {
      // User retried save
      onSaveClicked();
    }
  }

  public void onCloseWithoutAdjustingPopupResult(Boolean result) {
    // Only an explicit FALSE leaves, popping back past both the dialog and the bulk screen; TRUE
    // or null keeps the user editing.
    if (Boolean.FALSE.equals(result)) {
      Flows.goBackPast(flow, BulkAdjustScreen.class, CloseWithoutCompletingDialogScreen.class);
    }
  }

  /**
   * Prunes the list of {@link TenderEditState} by removing any tender IDs that aren't in the
   * loaded set of tips.
   */
  private void pruneTendersWithTip() {
    Set<String> tipTenderIds = tendersLoader.getTenderIds();
    // Iterates over a copy because removing from the set while iterating it directly would throw
    // ConcurrentModificationException.
    for (TenderEditState edit : new LinkedHashSet<>(settleableTenders)) {
      if (!tipTenderIds.contains(edit.tenderHistory.id)) {
        settleableTenders.remove(edit);
      }
    }
  }

  private void settleTips(final Collection<TenderEditState> tendersToSettle) {
    if (tendersLoader.getLoadState() != TendersAwaitingTipLoader.LoadState.LOADED) {
      throw new IllegalStateException(
          "Cannot settle tips in state " + tendersLoader.getLoadState());
    }

    if (tendersToSettle.isEmpty()) {
      throw new IllegalStateException("Trying to settle 0 tips.");
    }

    logSettleClicked(tendersToSettle);

    // Tender histories are collected in the set's insertion order.
    List<TenderHistory> paymentsToSettle = new ArrayList<>();
    for (TenderEditState selectedTender : tendersToSettle) {
      paymentsToSettle.add(selectedTender.tenderHistory);
    }

    // The flag is raised before subscribing so observers see the pending state before any response
    // arrives.
    adjustInFlight.accept(true);
    // Because the argument is the live selection set, the count shown on failure is its size when
    // the failure arrives, not when the request began.
    disposables.add(
        tenderAdjuster.settleTips(paymentsToSettle)
            .subscribe(
                method -> method.handle(
                    // On success
                    response -> flow.goBack(),
                    // On failure
                    response -> onSettleFailed(tendersToSettle.size()))));
  }

  /** Saves tip adjustments to the selected tender ids. */
  private void saveTips(final Collection<TenderEditState> tendersToSave) {
    if (tendersLoader.getLoadState() != TendersAwaitingTipLoader.LoadState.LOADED) {
      throw new IllegalStateException(
          "Cannot save tips in state " + tendersLoader.getLoadState());
    }

    if (tendersToSave.isEmpty()) {
      throw new IllegalStateException("Trying to save 0 tips.");
    }

    logSaveClicked(tendersToSave);

    List<TenderHistory> paymentsToSave = new ArrayList<>();
    for (TenderEditState selectedTender : tendersToSave) {
      paymentsToSave.add(selectedTender.tenderHistory);
    }

    adjustInFlight.accept(true);
    disposables.add(
        tenderAdjuster.saveTips(paymentsToSave)
            .subscribe(
                method -> method.handle(
                    // On success
                    response -> flow.goBack(),
                    // On failure
                    response -> onSaveFailed(tendersToSave.size()))));
  }

  void onSettleFailed(int failedTendersCount) {
    // The in-flight flag is cleared before the dialog so the screen is usable again while it
    // shows.
    adjustInFlight.accept(false);
    showSettleFailedPopup(failedTendersCount);
  }

  void onSaveFailed(int failedTendersCount) {
    adjustInFlight.accept(false);
    showSaveFailedPopup(failedTendersCount);
  }

  private void showSettleFailedPopup(int failedTendersCount) {
    String title = res.getString(R.string.paper_signature_settle_failed_title);
    String message;
    // Exactly one uses the singular text; any other count, zero included, fills the plural phrase,
    // e.g. 3 gives count=3.
    if (failedTendersCount == 1) {
      message = res.getString(R.string.bulk_settle_settle_failed_body_one);
    } else {
      message = res.phrase(R.string.bulk_settle_settle_failed_body_many)
          .put("count", failedTendersCount)
          .format()
          .toString();
    }

    String retryButton = res.getString(com.squareup.common.strings.R.string.retry);
    FailureAlertDialogFactory dialogFactory = FailureAlertDialogFactory.retry(
        title,
        message,
        res.getString(com.squareup.common.strings.R.string.cancel),
        retryButton);

    // The false flag marks this dialog as the settle failure, distinguishing it from the save
    // variant below.
    Flows.goToDialogScreen(flow,
        new BulkTipAdjustmentFailedDialogScreen(dialogFactory, /* isSave */ false),
        Direction.FORWARD);
  }

  private void showSaveFailedPopup(int failedTendersCount) {
    String title = res.getString(R.string.paper_signature_save_failed_title);
    String message;
    if (failedTendersCount == 1) {
      message = res.getString(R.string.bulk_save_failed_body_one);
    } else {
      message = res.phrase(R.string.bulk_save_failed_body_many)
          .put("count", failedTendersCount)
          .format()
          .toString();
    }

    String retryButton = res.getString(com.squareup.common.strings.R.string.retry);
    FailureAlertDialogFactory dialogFactory = FailureAlertDialogFactory.retry(
        title,
        message,
        res.getString(com.squareup.common.strings.R.string.cancel),
        retryButton);

    Flows.goToDialogScreen(flow,
        new BulkTipAdjustmentFailedDialogScreen(dialogFactory, /* isSave */ true),
        Direction.FORWARD);
  }

  private void logSettleClicked(Collection<TenderEditState> tendersToSettle) {
    boolean isSearch = tendersLoader.hasSearchQuery();
    int adjustedTenders = tendersToSettle.size();
    // Tenders loaded but not selected, e.g. 10 loaded and 3 selected gives 7; removedTenders is
    // always reported as 0.
    int skippedTenders = tendersLoader.getTenderCount() - adjustedTenders;
    int tendersWithQuickTipsUsed = 0;
    for (TenderEditState edit : tendersToSettle) {
      if (edit.wasQuickTipUsed) {
        tendersWithQuickTipsUsed += 1;
      }
    }
    // Selected tenders minus those with a quick tip, e.g. 3 selected with 1 quick tip gives 2.
    int tendersWithQuickTipsNotUsed = tendersToSettle.size() - tendersWithQuickTipsUsed;
    int removedTenders = 0;
    String currentSort = tendersLoader.getSortField().nameForAnalytics;

    analytics.logEvent(new SettledTipsFromBatchViewEvent(isSearch, adjustedTenders, skippedTenders,
        removedTenders, tendersWithQuickTipsNotUsed, tendersWithQuickTipsUsed, currentSort));
  }

  private void logSaveClicked(Collection<TenderEditState> tendersToSave) {
    boolean isSearch = tendersLoader.hasSearchQuery();
    int adjustedTenders = tendersToSave.size();
    // Same counting as the settle event: loaded count minus selected count.
    int skippedTenders = tendersLoader.getTenderCount() - adjustedTenders;
    int tendersWithQuickTipsUsed = 0;
    for (TenderEditState edit : tendersToSave) {
      if (edit.wasQuickTipUsed) {
        tendersWithQuickTipsUsed += 1;
      }
    }
    int tendersWithQuickTipsNotUsed = tendersToSave.size() - tendersWithQuickTipsUsed;
    int removedTenders = 0;
    String currentSort = tendersLoader.getSortField().nameForAnalytics;

    analytics.logEvent(new SavedTipsFromBatchViewEvent(isSearch, adjustedTenders, skippedTenders,
        removedTenders, tendersWithQuickTipsNotUsed, tendersWithQuickTipsUsed, currentSort));
  }

  private void showFinishWithoutCompletingPopup(int unsettledTendersCount) {
    FailureAlertDialogFactory dialogFactory =
        getFailureAlertDialogFactory(unsettledTendersCount);

    Flows.goToDialogScreen(flow,
        new CloseWithoutCompletingDialogScreen(dialogFactory),
        Direction.FORWARD);
  }

  private FailureAlertDialogFactory getFailureAlertDialogFactory(int unsettledTendersCount) {
    String title;
    String message;
    String firstButton;
    String secondButton;

    // When tips can be saved without settling, the text is about unsaved changes and ignores the
    // count; otherwise it says tips are unsettled and picks singular or plural by count.
    if (canSaveTipsWithoutSettling.getValue()) {
      title = res.getString(R.string.bulk_settle_finish_unsaved_changes);
      message = res.getString(R.string.bulk_settle_finish_unsaved_changes_discard);
      firstButton = res.getString(R.string.bulk_settle_finish_unsettled_discard_changes);
      secondButton = res.getString(R.string.bulk_settle_finish_unsaved_keep_editing);
    } else {
      secondButton = res.getString(com.squareup.common.strings.R.string.continue_label);
      if (unsettledTendersCount == 1) {
        title = res.getString(R.string.bulk_settle_finish_unsettled_title_one);
        message = res.getString(R.string.bulk_settle_finish_unsettled_body_one);
        firstButton = res.getString(R.string.bulk_settle_finish_unsettled_discard_tips_one);
      } else {
        title = res.getString(R.string.bulk_settle_finish_unsettled_title_many);
        message = res.phrase(R.string.bulk_settle_finish_unsettled_body_many)
            .put("count", unsettledTendersCount)
            .format()
            .toString();
        firstButton = res.getString(R.string.bulk_settle_finish_unsettled_discard_tips_many);
      }
    }
    // The first button is the discard option and the second is continue or keep editing, in the
    // order the retry factory takes them.
    return FailureAlertDialogFactory.retry(title, message, firstButton, secondButton);
  }
}
