/*
 * Supplies the bill-history card presenters with the selected bill, its tender, change streams,
 * navigation, printing and the refund and receipt flows. Most public methods check the
 * ENHANCED_TRANSACTION_SEARCH flag and then work through one of two stores. When the flag is on
 * they use SelectedTransaction, TransactionHistory and TransactionHistoryUpdater, and when it is
 * off they use CurrentBill and LegacyTransactionsHistory. A tender id is written to the chosen
 * store before a refund or receipt screen opens, and it is cleared when that screen closes. Tip
 * save and settle failures open retry dialogs, and the user's choice comes back through two relays
 * that presenters subscribe to.
 */
package com.squareup.ui.activity;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.CurrentBill;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistories;
import com.squareup.activity.TransactionHistory;
import com.squareup.activity.TransactionHistoryUpdater;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.buyer.language.BuyerLanguageSelectionBootstrapScreen;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.dagger.SingleIn;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.EmployeePermissionEnforcer.When;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.register.widgets.LearnMoreMessages;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settings.server.Features;
import com.squareup.transactionhistory.historical.HistoricalTransaction;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Clock;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.widgets.warning.WarningIds;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import static com.squareup.billhistory.model.BillHistoryId.BillType.BILL;
import static com.squareup.container.Flows.goBackPast;
import static com.squareup.container.Flows.goToDialogScreen;
import static com.squareup.glyph.GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED;
import static com.squareup.permissions.Permission.ISSUE_REFUNDS;
import static com.squareup.settings.server.Features.Feature.ENHANCED_TRANSACTION_SEARCH;
import static com.squareup.transactionhistory.TransactionHistoriesKt.allIdsEqual;
import static com.squareup.util.Preconditions.nonNull;
import static flow.Direction.FORWARD;

/**
 * Exposes what {@link AbstractActivityCardPresenter} implementations need in order to do
 * their work.
 */
@SingleIn(ActivityAppletScope.class)
public class BillHistoryRunner implements AbstractActivityCardPresenter.Runner {
  /**
   * The flag is read on every call instead of once in the constructor, so each branch below picks
   * its store at the moment it runs.
   */
  private final Features features;
  private final Flow flow;
  private final TransactionHistory transactionHistory;
  private final TransactionHistoryUpdater transactionHistoryUpdater;

  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final SelectedTransaction selectedTransaction;
  private final CurrentBill currentBill;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final Clock clock;
  private final ConnectivityMonitor connectivityMonitor;

  private final Res res;
  private final ActivityIssueRefundStarter activityIssueRefundStarter;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final HudToaster hudToaster;
  private final RegisterTreeKey parentKey;
  private final ExchangesHost exchangesHost;
  private final Transaction transaction;
  /**
   * A BehaviorRelay replays its latest value to each new subscriber, so a presenter that
   * subscribes after the settle-failure dialog has closed still gets the retry choice.
   */
  private BehaviorRelay<Boolean> settleTipFailurePopupResult = BehaviorRelay.create();
  /**
   * Works the same way as the settle relay, but for the tip-save failure dialog.
   */
  private BehaviorRelay<Boolean> saveTipFailurePopupResult = BehaviorRelay.create();

  @Inject BillHistoryRunner(
      Features features,
      Flow flow,
      TransactionHistory transactionHistory,
      TransactionHistoryUpdater transactionHistoryUpdater,
      LegacyTransactionsHistory legacyTransactionsHistory,
      SelectedTransaction selectedTransaction,
      CurrentBill currentBill,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Clock clock,
      ConnectivityMonitor connectivityMonitor,

      Res res,
      ActivityIssueRefundStarter activityIssueRefundStarter,
      OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster,
      ExchangesHost exchangesHost,
      Transaction transaction) {
    this.features = features;
    this.flow = flow;
    this.transactionHistory = transactionHistory;
    this.transactionHistoryUpdater = transactionHistoryUpdater;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.selectedTransaction = selectedTransaction;
    this.currentBill = currentBill;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.clock = clock;
    this.connectivityMonitor = connectivityMonitor;

    this.res = res;
    this.activityIssueRefundStarter = activityIssueRefundStarter;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.hudToaster = hudToaster;

    // This is fixed to the activity applet scope instead of being injected, and every screen this
    // class opens uses it as its parent key.
    parentKey = ActivityAppletScope.INSTANCE;
    this.exchangesHost = exchangesHost;
    this.transaction = transaction;
  }

  /**
   * This can return null. With the flag on, it returns null when no backing transaction is
   * selected; with the flag off, the legacy lookup uses the current bill id. Callers that need a
   * bill go through requireBill instead.
   */
  @Override public BillHistory getBill() {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      return getBackingBillHistory(selectedTransaction);
    } else {
      return legacyTransactionsHistory.getBill(currentBill.getId());
    }
  }

  @Override public TenderHistory getTender() {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      // With no tender selected this returns null without reading the backing transaction.
      if (!selectedTransaction.hasTenderId()) {
        return null;
      }

      // Once a tender id is set, a backing transaction is required; nonNull enforces that before
      // the tender is looked up by id.
      HistoricalTransaction transaction = nonNull(selectedTransaction.getBackingTransaction());
      String tenderId = selectedTransaction.getTenderId();
      return TransactionHistories.asBillHistory(transaction).getTender(tenderId);
    }

    // In legacy mode the tender is looked up by the whole current bill id, and only when that id
    // carries a tender.
    return currentBill.hasTenderId() ? legacyTransactionsHistory.getTender(currentBill.getId())
        : null;
  }

  @Override public Observable<Unit> onBillIdChanged() {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      // Emits only when the ids of the selected summary change, and not for the value present at
      // subscription; see newTransactionSelectedOrIdUpdated.
      return newTransactionSelectedOrIdUpdated();
    }

    return currentBill.onChanged();
  }

  @Override public Observable<Unit> onTransactionsHistoryChanged() {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      return transactionHistoryChanged();
    }
    return legacyTransactionsHistory.onChanged();
  }

  @Override public String getPaymentIdForReceipt() {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      // Returns the tender id, then the server id, then the client id, whichever is present first.
      return getPaymentIdForReceipt(selectedTransaction);
    } else {
      return currentBill.getId().getPaymentIdForReceipt();
    }
  }

  @Override public void printGiftReceiptForSelectedTender(String tenderId) {
    // Both this lookup and the print call go through requireBill, so each fails the same way if no
    // bill is selected. The HUD toast is shown before the print is dispatched.
    TenderHistory tenderToPrintGiftReceipt = requireBill().getTender(tenderId);
    hudToaster.toastShortHud(HUD_PRINTER_CONNECTED, res.getString(R.string.printing_hud), null);

    orderPrintingDispatcher.printReceipt(requireBill(), tenderToPrintGiftReceipt,
        ReceiptPayload.RenderType.GIFT_RECEIPT);
  }

  @Override public void showStartRefundScreen(String tenderId) {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      // The tender is stored first so that the refund screens can read it back through getTender.
      selectedTransaction.setTenderId(tenderId);
    } else {
      currentBill.setTenderId(tenderId);
    }
    activityIssueRefundStarter.showStartRefundScreen(parentKey);
  }

  @Override public void closeIssueRefundScreen(BillHistory refundedBill) {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      // The refunded bill is wrapped as a new historical transaction and pushed to the updater. In
      // legacy mode the list entry is replaced only if one already exists.
      HistoricalTransaction newTransaction = new HistoricalTransaction(refundedBill);
      transactionHistoryUpdater.updateTransaction(newTransaction);
    } else {
      legacyTransactionsHistory.replaceIfPresent(refundedBill);
    }

    // Reuses the no-argument overload, which clears the stored tender and then navigates away.
    closeIssueRefundScreen();
  }

  @Override public void closeIssueRefundScreen() {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      selectedTransaction.clearTenderId();
    } else {
      currentBill.clearTenderId();
    }
    // Clears the tender before navigating, so a later getTender returns null until a tender is
    // chosen again.
    goBackPast(flow, InIssueRefundScope.class, SelectRefundTenderScreen.class);
  }

  @Override public void showIssueReceiptScreen(String tenderId) {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      selectedTransaction.setTenderId(tenderId);
    } else {
      currentBill.setTenderId(tenderId);
    }
    flow.set(new IssueReceiptScreen(parentKey, false));
  }

  @Override public void closeIssueReceiptScreen() {
    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      selectedTransaction.clearTenderId();
    } else {
      currentBill.clearTenderId();
    }
    goBackPast(flow, IssueReceiptScreen.class, SelectReceiptTenderScreen.class);
  }

  @Override public void goBackBecauseBillIdChanged() {
    // Leaves every refund and receipt screen that was tied to the previous bill.
    goBackPast(flow,
        InIssueRefundScope.class,
        IssueReceiptScreen.class,
        SelectRefundTenderScreen.class, SelectReceiptTenderScreen.class,
        SelectGiftReceiptTenderScreen.class);
  }

  @Override public void goBack() {
    flow.goBack();
  }

  @Override public void showSelectBuyerLanguageScreen() {
    flow.set(BuyerLanguageSelectionBootstrapScreen.INSTANCE);
  }

  public void reprintTicket() {
    hudToaster.toastShortHud(HUD_PRINTER_CONNECTED, res.getString(R.string.printing_hud), null);
    orderPrintingDispatcher.reprintTicket(requireBill());
  }

  /**
   * The checks run in a fixed order: the exchange and fulfillment warnings (only when exchanges
   * are enabled), then the refund deadline, then connectivity, then the ISSUE_REFUNDS permission.
   * For example, if a bill is past its deadline and the device is offline, the learn-more dialog
   * is shown and the no-connection dialog is not.
   */
  void continueToRefund() {
    if (exchangesHost.exchangesEnabled()) {
      if (transaction.hasReturn()) {
        goToWarningDialogScreen(
            R.string.return_or_exchange_in_progress_title,
            R.string.return_or_exchange_in_progress_message
        );
        return;
      }

      if (transaction.hasFulfillmentCreationDetails()) {
        goToWarningDialogScreen(
            R.string.cart_fulfillment_already_exists_title,
            R.string.cart_fulfillment_already_exists_error_message
        );
        return;
      }
    }

    // The current clock time is compared against every tender. If even one tender is still within
    // its refund date, this branch is not taken.
    if (requireBill().areAllTendersPastRefundDate(clock.getCurrentTimeMillis())) {
      RefundLearnMoreDialogScreen learnMoreScreen = getLearnMoreScreen(
          requireBill().numCardTenders()
      );
      goToDialogScreen(flow, learnMoreScreen, FORWARD);
    } else if (!connectivityMonitor.isConnected()) {
      goToDialogScreen(flow, getFailurePopupScreen(), FORWARD);
    } else {
      employeePermissionEnforcer.runWhenAccessGranted(ISSUE_REFUNDS,
          new When() {
            @Override public void success() {
              // The token of the employee who was granted access is passed into the refund flow.
              showFirstIssueRefundScreen(getAuthorizedEmployeeToken());
            }
          });
    }
  }

  void showFirstIssueReceiptScreen() {
    // A bill with a single tender gets that tender selected here, so it goes straight to the
    // receipt screen and skips the tender picker.
    selectFirstTenderIfSingleTender();

    boolean hasTender = features.isEnabled(ENHANCED_TRANSACTION_SEARCH)
        ? selectedTransaction.hasTenderId()
        : currentBill.hasTenderId();

    if (hasTender) {
      flow.set(new IssueReceiptScreen(parentKey, true));
    } else {
      flow.set(new SelectReceiptTenderScreen(parentKey));
    }
  }

  /**
   * Prints the gift receipt right away when a tender is already selected, otherwise lets the
   * user pick a tender first.
   */
  void startPrintGiftReceiptFlow() {
    selectFirstTenderIfSingleTender();

    boolean hasTender = features.isEnabled(ENHANCED_TRANSACTION_SEARCH)
        ? selectedTransaction.hasTenderId()
        : currentBill.hasTenderId();

    if (hasTender) {
      // The tender id is read from the same store whose hasTenderId check passed above.
      String tenderId = features.isEnabled(ENHANCED_TRANSACTION_SEARCH)
          ? selectedTransaction.getTenderId()
          : currentBill.getId().getTenderId();
      printGiftReceiptForSelectedTender(tenderId);
    } else {
      flow.set(new SelectGiftReceiptTenderScreen(parentKey));
    }
  }

  void showFirstIssueRefundScreen(String authorizedEmployeeToken) {
    // Selects the only tender before the refund flow starts, so a single-tender bill needs no
    // tender choice.
    selectFirstTenderIfSingleTender();
    activityIssueRefundStarter.showFirstIssueRefundScreen(parentKey, authorizedEmployeeToken);
  }

  /**
   * Builds a retry dialog with the tender's receipt number in the "transaction" placeholder. The
   * user's answer comes back through onTipSaveFailedPopupResult.
   */
  void onSaveFailure(TenderHistory tenderHistory) {
    String tipSaveFailedTitle = res.getString(R.string.paper_signature_save_failed_title);
    String tipSaveFailedMessage = res.phrase(R.string.receipt_detail_save_tip_failed_body)
        .put("transaction", tenderHistory.receiptNumber)
        .format()
        .toString();
    String retryButtonText = res.getString(com.squareup.common.strings.R.string.retry);
    String cancelButtonText = res.getString(com.squareup.common.strings.R.string.cancel);

    FailureAlertDialogFactory dialogFactory =
        FailureAlertDialogFactory.retry(tipSaveFailedTitle, tipSaveFailedMessage, cancelButtonText,
            retryButtonText);
    goToDialogScreen(flow, new TipSaveFailedDialogScreen(dialogFactory), FORWARD);
  }

  /**
   * Mirrors onSaveFailure, but uses the settle strings and the settlement dialog screen. The
   * answer comes back through onTipSettlementFailedPopupResult.
   */
  void onSettleFailure(TenderHistory tenderHistory) {
    String tipSettlementFailedTitle = res.getString(R.string.paper_signature_settle_failed_title);
    String tipSettlementFailedMessage = res.phrase(R.string.receipt_detail_settle_tip_failed_body)
        .put("transaction", tenderHistory.receiptNumber)
        .format()
        .toString();
    String retryButtonText = res.getString(com.squareup.common.strings.R.string.retry);
    String cancelButtonText = res.getString(com.squareup.common.strings.R.string.cancel);

    FailureAlertDialogFactory dialogFactory =
        FailureAlertDialogFactory.retry(tipSettlementFailedTitle, tipSettlementFailedMessage,
            cancelButtonText, retryButtonText);
    goToDialogScreen(flow, new TipSettlementFailedDialogScreen(dialogFactory), FORWARD);
  }

  void onTipSettlementFailedPopupResult(Boolean shouldRetry) {
    // Receives the settlement dialog's answer and pushes it to every subscriber of
    // settleTipFailurePopupResult().
    settleTipFailurePopupResult.accept(shouldRetry);
  }

  void onTipSaveFailedPopupResult(Boolean shouldRetry) {
    // Receives the save dialog's answer and pushes it to every subscriber of
    // saveTipFailurePopupResult().
    saveTipFailurePopupResult.accept(shouldRetry);
  }

  /**
   * Returns the relay itself, typed as a plain Observable, so subscribers can only read from it.
   */
  Observable<Boolean> settleTipFailurePopupResult() {
    return settleTipFailurePopupResult;
  }

  Observable<Boolean> saveTipFailurePopupResult() {
    return saveTipFailurePopupResult;
  }

  private BillHistory requireBill() {
    // Passes getBill through nonNull, for callers that cannot go on without a bill.
    return nonNull(getBill());
  }

  private BillHistory getBackingBillHistory(SelectedTransaction selectedTransaction) {
    HistoricalTransaction backingTransaction = selectedTransaction.getBackingTransaction();
    // Returns null when nothing is selected; otherwise it casts the backing bill history to
    // BillHistory.
    return backingTransaction != null ? (BillHistory) backingTransaction.getBillHistory() : null;
  }

  private Observable<Unit> newTransactionSelectedOrIdUpdated() {
    // distinctUntilChanged drops a summary when the comparator reports it equal to the previous
    // one. skip(1) then drops the first item that passes through, so only later id changes turn
    // into Unit events.
    return selectedTransaction.summary()
        .distinctUntilChanged(this::emitWhenAtLeastOneIdChanges)
        .skip(1)
        .map(ignored -> Unit.INSTANCE);
  }

  /**
   * This is the equality test for distinctUntilChanged, where true means the new item is dropped.
   * Two empty values count as equal, and an empty value next to a present one counts as different.
   * For example, going from no selection to a selected summary returns false, so an event is
   * emitted.
   */
  private boolean emitWhenAtLeastOneIdChanges(Optional<HistoricalTransactionSummary> previousOpt,
      Optional<HistoricalTransactionSummary> currentOpt) {
    HistoricalTransactionSummary previous = previousOpt.getValueOrNull();
    HistoricalTransactionSummary current = currentOpt.getValueOrNull();

    if (previous == null && current == null) {
      return true;
    } else if (previous == null) {
      return false;
    } else if (current == null) {
      return false;
    }

    // With both summaries present, the new one is dropped only when allIdsEqual reports that the
    // ids match.
    return allIdsEqual(previous, current);
  }

  private Observable<Unit> transactionHistoryChanged() {
    // The first item of each stream is skipped, so only later loading-state or summary updates are
    // forwarded.
    Observable<?> loadingState = transactionHistory.loadingState()
        .skip(1);

    Observable<?> summaries = transactionHistory
        .cumulativeSummaries()
        .skip(1);

    // An item from either stream becomes a single Unit, because subscribers only need to know that
    // something changed.
    return Observable.merge(loadingState, summaries)
        .map(transactionsHistoryState -> Unit.INSTANCE);
  }

  private String getPaymentIdForReceipt(SelectedTransaction selectedTransaction) {
    if (selectedTransaction.hasTenderId()) {
      return selectedTransaction.getTenderId();
    } else if (selectedTransaction.hasServerId()) {
      return selectedTransaction.getServerId();
    }
    return selectedTransaction.getClientId();
  }

  private void selectFirstTenderIfSingleTender() {
    BillHistory billHistory = requireBill();

    // Returns without selecting anything when the id is not of BILL type or the bill is split
    // across tenders.
    if (billHistory.id.type != BILL || billHistory.isSplitTender()) {
      return;
    }

    String tenderId = billHistory.getTenders().get(0).id;

    if (features.isEnabled(ENHANCED_TRANSACTION_SEARCH)) {
      // With the flag on, a null tender id is stored as an empty string.
      selectedTransaction.setTenderId(tenderId == null ? "" : tenderId);
    } else {
      currentBill.setTenderId(tenderId);
    }
  }

  private RefundLearnMoreDialogScreen getLearnMoreScreen(int numCardTenders) {
    String helpUrl = res.getString(R.string.refund_help_url);
    int titleId = R.string.refund_past_deadline_title;
    int messageId = numCardTenders > 1
        ? R.string.refund_past_deadline_message_plural
        : R.string.refund_past_deadline_message;
    int actionTextId = com.squareup.common.strings.R.string.learn_more;
    int cancelButtonTextId = com.squareup.common.strings.R.string.cancel;
    LearnMoreMessages learnMoreMessages =
        new LearnMoreMessages(helpUrl, titleId, messageId, actionTextId, cancelButtonTextId);
    return new RefundLearnMoreDialogScreen(learnMoreMessages);
  }

  private RefundFailureDialogScreen getFailurePopupScreen() {
    // This dialog has no retry button. It offers only dismiss, and refunds stay unavailable until
    // the device reconnects.
    return new RefundFailureDialogScreen(FailureAlertDialogFactory.noRetry(
        res.getString(R.string.no_internet_connection),
        res.getString(R.string.restore_connectivity_to_refund),
        res.getString(com.squareup.common.strings.R.string.dismiss)));
  }

  /**
   * Opens a generic warning dialog, which continueToRefund uses for both of its exchange-related
   * stops.
   */
  private void goToWarningDialogScreen(int titleId, int bodyId) {
    WarningIds warningIds = new WarningIds(titleId, bodyId);
    goToDialogScreen(flow, new WarningDialogScreen(warningIds), FORWARD);
  }
}
