/*
 * Keeps the editable tip state for each paper-receipt tender of the shown bill and drives the
 * AdjustTipsSection, which shows one row per such tender. setBill reconciles the tender list into
 * tendersAwaitingTip and rebuilds the rows, and onTipAmountChanged records edits. A save or settle
 * click may first pass a permission check, then locks the UI on the clicked row and calls the tip
 * adjuster asynchronously behind a progress popup. rowInFlight is the lock: while it is set, rows
 * are not rebuilt and a second save or settle throws. A failure popup result from
 * BillHistoryRunner either retries with the same locked row or unlocks, and selecting another
 * transaction also unlocks.
 */
package com.squareup.ui.activity;

import android.view.LayoutInflater;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedLoader;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.bill.history.tips.CanSaveTipsWithoutSettling;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.caller.ProgressPopup;
import com.squareup.money.MoneyBuilder;
import com.squareup.mortar.MortarScopes;
import com.squareup.mortar.PopupPresenter;
import com.squareup.papersignature.TenderStatusManager;
import com.squareup.papersignature.TenderTipAdjuster;
import com.squareup.papersignature.analytics.SavedTipsFromTransactionViewEvent;
import com.squareup.papersignature.analytics.SettledTipsFromTransactionViewEvent;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummaryKt;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import flow.Flow;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/** Mortar presenter for {@link AdjustTipsSection}. */
public class AdjustTipsSectionPresenter extends ViewPresenter<AdjustTipsSection> {
  /**
   * Analytics values recording whether a quick tip option contributed to the tip being saved or
   * settled.
   */
  static final String ADJUSTED_EVENT_QUICK_TIP_OPTION_USED = "Quick Tip Option Used";
  static final String ADJUSTED_EVENT_QUICK_TIP_OPTION_NOT_USED = "Quick Tip Option Not Used";

  /**
   * Holds the save and settle request subscriptions; the whole container is disposed when the
   * scope exits.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final Features features;
  private final Analytics analytics;
  private final Res res;
  private final Formatter<Money> moneyFormatter;
  private final TenderTipAdjuster tenderTipAdjuster;
  private final ExpiryCalculator expiryCalculator;
  private final TransactionHistory transactionHistory;
  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final AdjustTipConnectivityUtils adjustTipConnectivityUtils;
  private final SelectedTransaction selectedTransaction;
  private final CurrentBill currentBill;
  private final CurrencyCode currency;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final EmployeeManagementSettings employeeManagementSettings;
  private final EmployeeManagement employeeManagement;
  private final Flow flow;
  private final BillHistoryRunner billHistoryRunner;
  private final CanSaveTipsWithoutSettling canSaveTipsWithoutSettling;
  private final TenderStatusManager tenderStatusManager;
  private final PosEs2CdpLogger posCdpLogger;

  /**
   * Shows the progress popup while a save or settle request runs; the popup's result is ignored.
   */
  final PopupPresenter<ProgressPopup.Progress, Void> adjustProgressPopupPresenter =
      new PopupPresenter<ProgressPopup.Progress, Void>() {
        @Override protected void onPopupResult(Void result) {
        }
      };

  /**
   * Keyed by tender id in the order of the bill's tenders, so rows are rebuilt in that order; it
   * holds only tenders tipped on paper receipts.
   */
  private final Map<String, TenderEditState> tendersAwaitingTip;
  private BillHistory bill;
  /**
   * Non-null while a save or settle is running or waiting for a retry decision; this field is the
   * UI lock.
   */
  private AdjustTipRow rowInFlight;
  /**
   * Tracks whether the history list is showing search results; it is read for analytics only when
   * enhanced search is enabled.
   */
  private SelectedLoader currentLoader;

  @Inject AdjustTipsSectionPresenter(
      Features features,
      Analytics analytics,
      Res res,
      Formatter<Money> moneyFormatter,
      TenderTipAdjuster tenderTipAdjuster,
      ExpiryCalculator expiryCalculator,
      TransactionHistory transactionHistory,
      LegacyTransactionsHistory legacyTransactionsHistory,
      AdjustTipConnectivityUtils adjustTipConnectivityUtils,
      SelectedTransaction selectedTransaction,
      CurrentBill currentBill,
      CurrencyCode currency,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      EmployeeManagementSettings employeeManagementSettings,
      EmployeeManagement employeeManagement,
      Flow flow,
      BillHistoryRunner billHistoryRunner,
      CanSaveTipsWithoutSettling canSaveTipsWithoutSettling,
      TenderStatusManager tenderStatusManager,
      PosEs2CdpLogger cdpLogger) {
    this.features = features;
    this.analytics = analytics;
    this.res = res;
    this.moneyFormatter = moneyFormatter;
    this.tenderTipAdjuster = tenderTipAdjuster;
    this.expiryCalculator = expiryCalculator;
    this.transactionHistory = transactionHistory;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.adjustTipConnectivityUtils = adjustTipConnectivityUtils;
    this.selectedTransaction = selectedTransaction;
    this.currentBill = currentBill;
    this.currency = currency;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.employeeManagementSettings = employeeManagementSettings;
    this.employeeManagement = employeeManagement;
    this.flow = flow;
    this.billHistoryRunner = billHistoryRunner;
    this.canSaveTipsWithoutSettling = canSaveTipsWithoutSettling;
    this.tenderStatusManager = tenderStatusManager;
    this.posCdpLogger = cdpLogger;

    this.tendersAwaitingTip = new LinkedHashMap<>();
    currentLoader = SelectedLoader.ALL_HISTORY;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // With enhanced search, a new selection is detected from the selected summary; otherwise it
    // comes from the legacy current bill stream. In both cases the lock is released and pending
    // transitions are cancelled, so the next bill's rows are rebuilt normally.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      // The comparer passed to distinctUntilChanged decides which summary changes count as a new
      // selection.
      MortarScopes.disposeOnExit(scope, selectedTransaction.summary()
          .distinctUntilChanged(this::emitWhenNewTransactionSelected)
          .subscribe(optionalSummary -> {
            unlockUi();
            if (hasView()) {
              getView().removeTransitions();
            }
          }));
      MortarScopes.disposeOnExit(scope, transactionHistory.currentLoader()
          .subscribe(currentLoader -> this.currentLoader = currentLoader));
    } else {
      MortarScopes.disposeOnExit(scope, currentBill.onChanged()
          .subscribe(ignored -> {
            unlockUi();
            if (hasView()) {
              getView().removeTransitions();
            }
          }));
    }

    // A save failure leaves rowInFlight set so that a retry can reuse it. The retry calls doSave
    // directly, bypassing the check in runSave, while declining releases the lock.
    MortarScopes.disposeOnExit(scope, billHistoryRunner.saveTipFailurePopupResult()
        .subscribe(shouldRetrySave -> {
          if (Boolean.TRUE.equals(shouldRetrySave)) {
            if (!this.isUiLocked()) {
              throw new IllegalStateException(
                  "Attempting to retry without a row currently in flight.");
            }
            doSave();
          } else {
            unlockUi();
          }
        }));

    // Settlement failures follow the same retry contract as save failures.
    MortarScopes.disposeOnExit(scope, billHistoryRunner.settleTipFailurePopupResult()
            .subscribe(shouldRetrySettle -> {
          if (Boolean.TRUE.equals(shouldRetrySettle)) {
            if (!this.isUiLocked()) {
              throw new IllegalStateException(
                  "Attempting to retry without a row currently in flight.");
            }
            doSettle();
          } else {
            unlockUi();
          }
        }));

    MortarScopes.disposeOnExit(scope, disposables);
  }

  @Override public void dropView(AdjustTipsSection view) {
    // Only dropping the current view unlocks, so dropping a stale view does not clear a lock that
    // belongs to the newer one.
    if (view == getView()) {
      unlockUi();
    }

    super.dropView(view);
  }

  public void setBill(BillHistory bill) {
    // Compared by reference: the same BillHistory object keeps any edited state, while a new
    // object reconciles the tender list. The view is refreshed in either case.
    if (this.bill != bill) {
      this.bill = bill;
      showTipOptionsForTenders(bill.getTenders());
    }

    updateView();
  }

  private int getTitleColor(TenderHistory tender) {
    // A tender whose tip is about to expire gets a red title; otherwise the dark gray selector is
    // used.
    int color = expiryCalculator.isTipExpiringSoon(tender)
      ? com.squareup.marin.R.color.marin_red
      : com.squareup.marin.R.color.marin_text_selector_dark_gray;

    return color;
  }

  String getAdjustButtonConfirmText(String tenderId) {
    // In save mode both button texts are Save; in settle mode the confirm text includes the
    // tender's amount, which requires an id present in tendersAwaitingTip.
    if (canSaveTipsWithoutSettling.getValue()) {
      return res.getString(com.squareup.common.strings.R.string.save);
    }
    TenderHistory tender = requireTenderState(tenderId).tenderHistory;
    return res.phrase(com.squareup.billhistoryui.R.string.receipt_detail_settle_tip_confirm)
        .put("amount", moneyFormatter.format(tender.amount))
        .format()
        .toString();
  }

  String getAdjustButtonInitialText() {
    if (canSaveTipsWithoutSettling.getValue()) {
      return res.getString(com.squareup.common.strings.R.string.save);
    }
    return res.getString(com.squareup.billhistoryui.R.string.add_tip_button);
  }

  void onTipAmountChanged(String tenderId, Long amount, boolean isQuickTipOptionUsed) {
    TenderEditState state = requireTenderState(tenderId);
    Money tip = null;
    // A null amount means the field was cleared, so the tip is removed and the quick tip flag is
    // reset.
    if (amount == null) {
      state.tenderHistory = state.tenderHistory.withoutTip();
      state.wasQuickTipUsed = false;
    } else {
      tip = MoneyBuilder.of(amount, currency);
      state.tenderHistory = state.tenderHistory.withTip(tip, null);
      // The flag is sticky: choosing a quick tip and then typing another amount still logs the
      // quick tip as used, until the field is cleared.
      state.wasQuickTipUsed |= isQuickTipOptionUsed;
    }
    // The state object is already stored under this id, so this put keeps the existing insertion
    // order.
    tendersAwaitingTip.put(tenderId, state);
  }

  void onSaveClicked(final AdjustTipRow row) {
    TenderHistory tender = requireTender(row.getTenderId());
    // Permission is required only when employee management and paper signature filtering are both
    // on and the tender has no employee token or another employee's token; otherwise the save runs
    // immediately.
    if (employeeManagement.isEldmEnabled() && employeeManagementSettings.isPaperSignatureFilteringAllowed() && (tender.employeeToken == null
        || !tender.employeeToken.equals(employeeManagement.getCurrentEmployeeToken())) ) {
      employeePermissionEnforcer.runWhenAccessGranted(Permission.SETTLE_ALL_TIPS,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              runSave(row);
            }
          });
    } else {
      runSave(row);
    }
  }

  void onSettleConfirmClicked(final AdjustTipRow row) {
    TenderHistory tender = requireTender(row.getTenderId());
    // Applies the same permission rule as onSaveClicked, but to settlement.
    if (employeeManagement.isEldmEnabled() && employeeManagementSettings.isPaperSignatureFilteringAllowed() && (tender.employeeToken == null
        || !tender.employeeToken.equals(employeeManagement.getCurrentEmployeeToken()))) {
      employeePermissionEnforcer.runWhenAccessGranted(Permission.SETTLE_ALL_TIPS,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              runSettle(row);
            }
          });
    } else {
      runSettle(row);
    }
  }

  TenderHistory requireTender(String tenderId) {
    TenderEditState tenderEditState = requireTenderState(tenderId);
    return tenderEditState.tenderHistory;
  }

  private void runSave(AdjustTipRow row) {
    // Only one request may be in flight at a time; the row that starts it becomes the lock.
    if (isUiLocked()) {
      throw new IllegalStateException("Save is already in flight.");
    }
    lockUi(row);
    doSave();
  }

  private void runSettle(AdjustTipRow row) {
    if (isUiLocked()) {
      throw new IllegalStateException("Settlement is already in flight.");
    }
    lockUi(row);
    doSettle();
  }

  /** Will reconcile {@link #tendersAwaitingTip} with {@code missingTendersPayload}. */
  private void showTipOptionsForTenders(List<TenderHistory> missingTendersPayload) {
    Preconditions.nonNull(missingTendersPayload, "tenders");

    // The previous states are copied first so that edits not yet saved survive a refresh of the
    // same tenders.
    Map<String, TenderEditState> oldTenders = new LinkedHashMap<>(tendersAwaitingTip);
    tendersAwaitingTip.clear();

    // Only tenders present in the payload are re-added, so tenders that disappeared from the bill
    // lose their cached state.
    for (TenderHistory tender : missingTendersPayload) {
      // Tenders that were not tipped on a paper receipt get no row.
      if (!tender.didTipOnPaperReceipt()) {
        continue;
      }

      TenderEditState cachedState = oldTenders.get(tender.id);

      if (tender.tip() != null) {
        // The response tells us the truth about any tip already added to the tender.
        cachedState = new TenderEditState(tender);
      }

      if (cachedState == null) {
        // Nothing's been entered for this tender yet.
        cachedState = new TenderEditState(tender);
      }

      tendersAwaitingTip.put(tender.id, cachedState);
    }
  }

  private TenderEditState requireTenderState(String tenderId) {
    TenderEditState cachedTenderState = tendersAwaitingTip.get(tenderId);
    // An unknown id throws; ids normally come from rows built out of this same map.
    if (cachedTenderState == null) {
      throw new IllegalArgumentException("Invalid tender ID: " + tenderId);
    }
    return cachedTenderState;
  }

  private void doSave() {
    if (!isUiLocked()) {
      throw new IllegalStateException("No save in flight.");
    }

    if (adjustTipConnectivityUtils.isOffline()) {
      // Release the row and show the no-internet popup instead.
      unlockUi();
      flow.set(adjustTipConnectivityUtils.getSaveNoInternetPopupScreen(false));
      return;
    }

    String title = res.getString(com.squareup.billhistoryui.R.string.receipt_detail_save_tip_popup_title);
    adjustProgressPopupPresenter.show(new ProgressPopup.Progress(title));

    // The row is copied into savingRow because rowInFlight can be cleared, for example by a new
    // selection, before the response arrives.
    final TenderEditState tenderState = requireTenderState(rowInFlight.getTenderId());
    final AdjustTipRow savingRow = rowInFlight;
    logSaveClicked(tenderState.wasQuickTipUsed);
    // The tender is sent as a one-element list. Success re-evaluates the row's button with the
    // saved tip and unlocks; failure dismisses the popup and keeps the lock for the retry popup.
    disposables.add(
        tenderTipAdjuster
            .saveTips(Collections.singletonList(tenderState.tenderHistory))
            .subscribe(
                result -> result.handle(
                    response -> onSaveSuccess(savingRow, tenderState.tenderHistory.tip(), tenderState.tenderHistory.id),
                    error -> onSaveFailure(tenderState.tenderHistory))));
  }

  private void doSettle() {
    if (!isUiLocked()) {
      throw new IllegalStateException("No settlement in flight.");
    }

    if (adjustTipConnectivityUtils.isOffline()) {
      // Release the row and show the no-internet popup instead.
      unlockUi();
      flow.set(adjustTipConnectivityUtils.getSettleNoInternetPopupScreen(false));
      return;
    }

    String title = res.getString(com.squareup.billhistoryui.R.string.receipt_detail_settle_tip_popup_title);
    adjustProgressPopupPresenter.show(new ProgressPopup.Progress(title));

    // On success, removeSettledTenderRow reads rowInFlight at that moment rather than a captured
    // copy.
    final TenderEditState tenderState = requireTenderState(rowInFlight.getTenderId());
    logSettleClicked(tenderState.wasQuickTipUsed);
    disposables.add(
        tenderTipAdjuster
            .settleTips(Collections.singletonList(tenderState.tenderHistory))
            .subscribe(
                success -> success.handle(
                    response -> onSettleSuccess(),
                    error -> onSettleFailure(tenderState.tenderHistory))));
  }

  /**
   * setRowEnabled runs while the tender's state is still stored; in save mode it keeps the button
   * enabled only if the tip still counts as changed.
   */
  void onSaveSuccess(AdjustTipRow rowInFlight, Money tip, String id) {
    setRowEnabled(rowInFlight, tip, id);
    unlockUi();
    adjustProgressPopupPresenter.dismiss();
  }

  private void onSaveFailure(TenderHistory tender) {
    adjustProgressPopupPresenter.dismiss();
    // The runner shows the failure popup; its result, observed in onEnterScope, either retries or
    // unlocks.
    billHistoryRunner.onSaveFailure(tender);
  }

  void onSettleSuccess() {
    removeSettledTenderRow();
    adjustProgressPopupPresenter.dismiss();
  }

  private void onSettleFailure(TenderHistory tender) {
    adjustProgressPopupPresenter.dismiss();
    billHistoryRunner.onSettleFailure(tender);
  }

  private void logSaveClicked(boolean isQuickTipOptionUsed) {
    String quickTipUsed = isQuickTipOptionUsed ? ADJUSTED_EVENT_QUICK_TIP_OPTION_USED
        : ADJUSTED_EVENT_QUICK_TIP_OPTION_NOT_USED;

    boolean isTransactionsHistoryInSearchMode;
    // With enhanced search, search mode comes from the loader tracked in onEnterScope; otherwise
    // it comes from the legacy history.
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      isTransactionsHistoryInSearchMode = currentLoader == SelectedLoader.SEARCH_RESULTS;
    } else {
      isTransactionsHistoryInSearchMode = legacyTransactionsHistory.isInSearchMode();
    }

    analytics.logEvent(new SavedTipsFromTransactionViewEvent(quickTipUsed, isTransactionsHistoryInSearchMode));
  }

  private void logSettleClicked(boolean isQuickTipOptionUsed) {
    String quickTipUsed = isQuickTipOptionUsed ? ADJUSTED_EVENT_QUICK_TIP_OPTION_USED
        : ADJUSTED_EVENT_QUICK_TIP_OPTION_NOT_USED;

    boolean isTransactionsHistoryInSearchMode;
    if (features.isEnabled(Features.Feature.ENHANCED_TRANSACTION_SEARCH)) {
      isTransactionsHistoryInSearchMode = currentLoader == SelectedLoader.SEARCH_RESULTS;
    } else {
      isTransactionsHistoryInSearchMode = legacyTransactionsHistory.isInSearchMode();
    }
    analytics.logEvent(new SettledTipsFromTransactionViewEvent(quickTipUsed, isTransactionsHistoryInSearchMode));

    // A settlement also logs a click event, which a save does not.
    posCdpLogger.logClickEvent(new ClickEvent("Transaction History: Settle Tips", "Transaction"));
  }

  private void updateView() {
    if (!hasView()) {
      return;
    }

    // Rows are not rebuilt while a request is in flight, so the row held in rowInFlight stays
    // attached to the section.
    if (isUiLocked()) {
      return;
    }
    rebuildRows();
  }

  private void rebuildRows() {
    AdjustTipsSection view = getView();
    // Every row is recreated from tendersAwaitingTip, so no per-row state is carried over between
    // rebuilds.
    view.removeAllViews();

    for (TenderEditState tenderEditState : tendersAwaitingTip.values()) {
      TenderHistory tender = tenderEditState.tenderHistory;
      final AdjustTipRow row = inflateRow();
      row.setTenderId(tender.id);
      row.setupAdjustButton(canSaveTipsWithoutSettling.getValue());

      // Tenders with auto gratuity are titled as an additional tip.
      int titleRes = tender.hasAutoGratuity()
          ? com.squareup.billhistoryui.R.string.receipt_detail_settle_additional_tip_title
          : com.squareup.billhistoryui.R.string.receipt_detail_settle_tip_title;

      String title = res.phrase(titleRes)
          .put("description", tender.getUppercaseDescription(res))
          .format()
          .toString();

      row.setTitle(title);
      // The lowercased title doubles as the row's content description.
      row.setContentDescription(title.toLowerCase(Locale.getDefault()));
      row.setTitleTextColor(getTitleColor(tender));
      row.updateQuickTipEditor(tender);
      setRowEnabled(row, tender.tip(), tender.id);

      view.addView(row);
    }
  }

  void setRowEnabled(AdjustTipRow row, Money tip, String tenderId) {
    boolean enabled;
    // In settle mode the button is enabled whenever a tip is entered. In save mode it also needs
    // the tender to be known and tenderHasChangedTip to pass. A null tip disables the button in
    // both modes.
    if (!canSaveTipsWithoutSettling.getValue()) {
      enabled = tip != null;
    } else {
      TenderEditState state = tendersAwaitingTip.get(tenderId);
      if (state == null) {
        enabled = false;
      } else {
        enabled = tip != null && tenderHasChangedTip(tenderId);
      }
    }
    row.setAdjustButtonEnabled(enabled);
  }

  boolean tenderHasChangedTip(String tenderId) {
    // Outside save mode every tip counts as changed.
    if (!canSaveTipsWithoutSettling.getValue()) {
      return true;
    }
    TenderEditState tendersAwaitingTipCopy = tendersAwaitingTip.get(tenderId);
    if (tendersAwaitingTipCopy != null) {
      // Wraps the single state in an unmodifiable one-element set for the status manager's check.
      return tenderStatusManager.settleableTendersHaveTipsThatChanged(ImmutableSetFactory.singleton(
          tendersAwaitingTipCopy));
    }
    return false;
  }

  private void removeSettledTenderRow() {
    // The view may be gone by the time the settle response arrives; the lock is released either
    // way.
    if (hasView() && rowInFlight != null) {
      getView().removeRow(rowInFlight);
    }
    unlockUi();
  }

  private void lockUi(AdjustTipRow tenderInFlight) {
    this.rowInFlight = tenderInFlight;
  }

  private void unlockUi() {
    rowInFlight = null;
  }

  private boolean isUiLocked() {
    return rowInFlight != null;
  }

  AdjustTipRow inflateRow() {
    // The row is inflated without attaching it, and rebuildRows adds it. A view must be present,
    // because both the context and the layout parent come from it.
    return (AdjustTipRow) LayoutInflater.from(getView().getContext())
        .inflate(com.squareup.billhistoryui.R.layout.receipt_detail_adjust_tip_row, getView(), false);
  }

  private boolean emitWhenNewTransactionSelected(Optional<HistoricalTransactionSummary> previous,
      Optional<HistoricalTransactionSummary> currentOptional) {

    HistoricalTransactionSummary current = currentOptional.getValueOrNull();
    HistoricalTransactionSummary previousValue = previous.getValueOrNull();

    // A return of true means equal, which suppresses the emission. Both empty or the same identity
    // are suppressed. Selected to empty, empty to selected, or a different transaction are
    // emitted.
    if (current == null && previousValue == null) {
      return true;
    } else if (current == null) {
      return false;
    }
    if (previousValue == null) {
      return false;
    }

    return HistoricalTransactionSummaryKt.sameIdentities(previousValue, current);
  }
}
