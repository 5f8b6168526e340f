/*
 * Turns the bill history into a flat list of rows for a list view, together with a parallel list
 * of section headers that the rows point at by index. rebuildRows clears and refills both lists in
 * one pass: an optional instant-deposit row first, then bill rows grouped under offline or date
 * headers, then either a show-all row or a load-more row. updateView runs when the view loads,
 * when the history reports a change and when full-history permission is granted; it rebuilds the
 * rows, recomputes the load-more state and keeps a bill selected. The view reads everything back
 * by row position through the getters, and instant-deposit clicks pass through employee permission
 * checks before navigating or sending a deposit.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.billhistory.R;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.dagger.SingleIn;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.money.MoneyMath;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.EmployeePermissionEnforcer.When;
import com.squareup.permissions.Permission;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.text.DayAndDateFormatter;
import com.squareup.text.Formatter;
import com.squareup.ui.LoadMoreState;
import com.squareup.ui.instantdeposits.InstantDepositsResultScreen;
import com.squareup.ui.instantdeposits.InstrumentChangedBootstrapScreen;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.activity.LoaderState.FAILED;
import static com.squareup.analytics.RegisterTapName.INSTANT_DEPOSIT_HEADER_DEPOSIT_AVAILABLE_FUNDS;
import static com.squareup.money.MoneyMath.subtract;
import static com.squareup.permissions.Permission.USE_INSTANT_DEPOSIT;
import static com.squareup.ui.LoadMoreState.LOADING;
import static com.squareup.ui.LoadMoreState.NO_CONNECTION_RETRY;
import static com.squareup.ui.LoadMoreState.NO_MORE;
import static com.squareup.ui.activity.LegacyTransactionsHistoryListPresenter.RowType.BILL;
import static com.squareup.ui.activity.LegacyTransactionsHistoryListPresenter.RowType.HEADER_PADDING;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Times.onDifferentDay;
import static com.squareup.util.Views.hideSoftKeyboard;

@SingleIn(TransactionsHistoryScreen.class)
public class LegacyTransactionsHistoryListPresenter extends ViewPresenter<TransactionsHistoryListView>
    implements ShowFullHistoryPermissionController.OnFullHistoryPermissionGrantedListener {

  /**
   * Header marker for rows that have no section header. getHeaderIndexForRow returns it unchanged,
   * so callers must check isHeaderOmitted before calling getHeaderText.
   */
  private static final int OMIT_HEADER = -2;
  /**
   * Header marker resolved at lookup time to the last header built, so rows added after the bills
   * sit under whichever header came last.
   */
  private static final int USE_LAST_HEADER = -1;

  /**
   * These shared rows carry no bill, so the bill getters must only be called for BILL rows.
   */
  private static final Row INSTANT_DEPOSIT_ROW = new Row(RowType.INSTANT_DEPOSIT, null, OMIT_HEADER);
  private static final Row LOAD_MORE_ROW = new Row(RowType.LOAD_MORE, null, USE_LAST_HEADER);
  private static final Row SHOW_ALL_ROW = new Row(RowType.SHOW_ALL, null, USE_LAST_HEADER);

  /**
   * Each badge maps to a drawable, and determineBadgeForBill picks at most one badge per bill.
   */
  public enum Badge {
    EXPIRING(com.squareup.billhistoryui.R.drawable.selector_payment_badge_expiring),
    ERROR(com.squareup.billhistoryui.R.drawable.selector_payment_badge_failure),
    REFUND(com.squareup.widgets.pos.R.drawable.selector_payment_badge_refund),
    PENDING(com.squareup.billhistoryui.R.drawable.selector_payment_badge_pending);

    public final int resId;

    Badge(int resId) {
      this.resId = resId;
    }
  }

  /**
   * isRowClickable and onRowClicked switch on this type to decide what a row does.
   */
  public enum RowType {
    HEADER_PADDING,
    INSTANT_DEPOSIT,
    BILL,
    LOAD_MORE,
    SHOW_ALL
  }

  /**
   * Each value pushed here starts a balance summary fetch while the scope lives; switchMapSingle
   * drops a fetch still in flight when a newer trigger arrives.
   */
  private final PublishRelay<Unit> checkIfEligibleForInstantDeposit = PublishRelay.create();
  /**
   * Holds the instant deposit send subscription; onExitScope clears it.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final DayAndDateFormatter dayAndDateFormatter;
  private final AccountStatusSettings settings;
  private final EmployeeManagement employeeManagement;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final ShowFullHistoryPermissionController showFullHistoryPermission;
  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final Device device;
  private final ExpiryCalculator expiryCalculator;
  private final Flow flow;
  private final Formatter<Money> moneyFormatter;
  private final Provider<Locale> localeProvider;
  private final InstantDepositAnalytics analytics;
  private final PerUnitFormatter perUnitFormatter;
  private final Res res;
  private final CurrentBill currentBill;
  private final InstantDepositRunner instantDepositRunner;
  private final Features features;
  /**
   * Row position restored as the list selection in onLoad when a current bill is set.
   */
  private int selectedPosition;

  /**
   * Starts at NO_MORE; every change through setLoadMoreState also rebuilds the rows.
   */
  private LoadMoreState loadMoreState = NO_MORE;

  /**
   * Rebuilt together with rows; each bill row's headerId is an index into this list.
   */
  private final List<Header> headers;

  /** Rows of the list, rebuilt whenever the bills or the load-more state change. */
  private final List<Row> rows;

  @Inject LegacyTransactionsHistoryListPresenter(
      Flow flow,
      Device device,
      InstantDepositAnalytics analytics,
      Formatter<Money> moneyFormatter,
      PerUnitFormatter perUnitFormatter,
      Res res,
      CurrentBill currentBill,
      Provider<Locale> localeProvider,
      InstantDepositRunner instantDepositRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      ShowFullHistoryPermissionController showFullHistoryPermission,
      LegacyTransactionsHistory legacyTransactionsHistory,
      ExpiryCalculator expiryCalculator,
      DayAndDateFormatter dayAndDateFormatter,
      AccountStatusSettings settings,
      EmployeeManagement employeeManagement,
      Features features) {
    this.flow = flow;
    this.expiryCalculator = expiryCalculator;
    this.device = device;
    this.analytics = analytics;
    this.moneyFormatter = moneyFormatter;
    this.perUnitFormatter = perUnitFormatter;
    this.res = res;
    this.currentBill = currentBill;
    this.localeProvider = localeProvider;
    this.instantDepositRunner = instantDepositRunner;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.showFullHistoryPermission = showFullHistoryPermission;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.dayAndDateFormatter = dayAndDateFormatter;
    this.settings = settings;
    this.employeeManagement = employeeManagement;
    this.features = features;
    headers = new ArrayList<>();
    rows = new ArrayList<>();
  }

  /**
   * The fetch result is not used by this subscription; the row state comes from
   * instantDepositRunnerSnapshot.
   */
  void queryInstantDeposits() {
    checkIfEligibleForInstantDeposit.accept(Unit.INSTANCE);
  }

  /**
   * The relay subscription is disposed when the scope exits, and one query is sent right away so
   * the balance is requested on entry.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, checkIfEligibleForInstantDeposit
        .switchMapSingle(__ -> instantDepositRunner.getBalanceSummary(false))
        .subscribe());
    queryInstantDeposits();
  }

  /**
   * clear disposes pending deposit sends but leaves the container reusable if the scope is entered
   * again.
   */
  @Override protected void onExitScope() {
    disposables.clear();
    super.onExitScope();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    final TransactionsHistoryListView view = getView();

    // The history subscription ends when the view detaches, so a new view gets its own
    // subscription on its next load.
    Rx2Views.disposeOnDetach(view, () ->
        legacyTransactionsHistory.onChanged().subscribe(__ -> updateView())
    );

    showFullHistoryPermission.addOnPermissionGrantedListener(this);
    updateView();

    // The position is checked against the row count so that a shorter list after reload does
    // not select past the end.
    if (currentBill.isSet() && selectedPosition < rows.size()) {
      view.setSelection(selectedPosition);
    }
  }

  /**
   * The listener is only removed when the dropped view is the current one, so dropping a stale
   * view leaves the live view registered.
   */
  @Override public void dropView(TransactionsHistoryListView view) {
    if (view == getView()) {
      showFullHistoryPermission.removeOnPermissionGrantedListener(this);
    }
    super.dropView(view);
  }

  @Override public void onShowFullHistoryPermissionGranted() {
    updateView();
  }

  /**
   * Rows are rebuilt first; setLoadMoreState rebuilds again only when the state changes. For
   * example, with bills present, hasMore true and a prior state of NO_MORE, the state becomes
   * LOADING and the second rebuild can append the load-more row.
   */
  public void updateView() {
    List<BillHistory> bills = this.legacyTransactionsHistory.getBills();
    rebuildRows(bills);
    setLoadMoreState(calculateLoadMoreState());
    selectFirstBillIfNoneSelected(bills);
  }

  /**
   * A load-more row only takes clicks in the retry state; in LOADING the view drives loading
   * through loadMoreIfNecessary instead.
   */
  boolean isRowClickable(int rowPosition) {
    switch (rows.get(rowPosition).type) {
      case BILL:
        return true;
      case LOAD_MORE:
        return loadMoreState == NO_CONNECTION_RETRY;
      case SHOW_ALL:
        return true;
      default:
        return false;
    }
  }

  /**
   * All four must hold: the employee permission, the account setting, the stored-balance feature
   * off, and the history not in search mode.
   */
  boolean showInstantDepositRow() {
    return employeeManagement.hasPermission(Permission.USE_INSTANT_DEPOSIT)
        && settings.getInstantDepositsSettings().showInstantDeposit()
        && !features.isEnabled(Feature.BIZBANK_STORED_BALANCE)
        && !legacyTransactionsHistory.isInSearchMode();
  }

  public RowType getRowType(int rowPosition) {
    return rows.get(rowPosition).type;
  }

  LoadMoreState getLoadMoreState() {
    return loadMoreState;
  }

  /**
   * Does nothing unless more bills are expected, so repeated calls in other states send no
   * requests.
   */
  void loadMoreIfNecessary() {
    if (loadMoreState == LOADING) {
      legacyTransactionsHistory.loadMore();
    }
  }

  public int getRowCount() {
    return rows.size();
  }

  /**
   * Clicks that arrive after the view is gone are ignored.
   */
  public void onRowClicked(int rowPosition) {
    if (!hasView()) {
      return;
    }

    Row row = rows.get(rowPosition);

    switch (row.type) {
      case BILL:
        onBillClicked(row.bill, rowPosition);
        break;
      case LOAD_MORE:
        legacyTransactionsHistory.loadMore();
        break;
      case SHOW_ALL:
        showFullHistoryPermission.requestPermission();
        break;
      default:
        break;
    }
  }

  boolean isHeaderOmitted(int rowPosition) {
    return getHeaderIndexForRow(rowPosition) == OMIT_HEADER;
  }

  /**
   * Precondition: the row's header is not omitted, because the OMIT_HEADER value is not a valid
   * index into headers.
   */
  CharSequence getHeaderText(int rowPosition) {
    int headerIndex = getHeaderIndexForRow(rowPosition);
    return headers.get(headerIndex).getHeaderText();
  }

  /**
   * Checked in order: no-sale, then void, then refund. A refund shows its refund amount negated,
   * so a refund of 5.00 is shown as minus 5.00 rather than the bill total.
   */
  String getBillRowTitle(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    Money total = bill.total;
    Money refundAmount = bill.refundAmount;

    if (bill.isNoSale()) {
      return res.getString(R.string.no_sale);
    } else if (bill.isVoided) {
      return res.getString(com.squareup.billhistoryui.R.string.void_transactions_history);
    } else if (bill.isRefund) {
      return moneyFormatter.format(MoneyMath.negate(refundAmount)).toString();
    } else {
      return moneyFormatter.format(total).toString();
    }
  }

  int getBillRowTitleColor(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    return bill.isNoSale() || bill.isVoided
        ? com.squareup.marin.R.color.marin_medium_gray
        : com.squareup.marin.R.color.marin_dark_gray;
  }

  /**
   * The expiring-payment text takes precedence over the note, and a blank note yields null rather
   * than an empty subtitle.
   */
  String getBillRowSubtitle(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    if (expiryCalculator.isStoredPaymentExpiringSoon(bill)) {
      return res.getString(com.squareup.billhistoryui.R.string.payment_expiring);
    }
    String note = formatNote(bill);
    return Strings.isBlank(note) ? null : note;
  }

  String getBillDateText(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    return formatDateForBill(bill.time);
  }

  GlyphTypeface.Glyph getBillIcon(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    return bill.getGlyph();
  }

  int getBillVectorImageResId(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    return bill.getImageResId();
  }

  Badge getBillBadge(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    return determineBadgeForBill(bill);
  }

  /**
   * Also true for bills that are expiring soon, not only those with errors.
   */
  boolean doesBillHaveError(int rowPosition) {
    BillHistory bill = rows.get(rowPosition).bill;
    return bill.hasError() || expiryCalculator.isExpiringSoon(bill);
  }

  /**
   * A row only shows as selected in the sidebar layout; on phones the detail screen replaces the
   * list.
   */
  boolean isRowSelected(int rowPosition) {
    BillHistory currentBill = rows.get(rowPosition).bill;
    return this.currentBill.isEqualTo(currentBill) && isDisplayedAsSidebar();
  }

  /**
   * Turns the row's stored marker into a usable header index, passing OMIT_HEADER through for the
   * caller to check.
   */
  int getHeaderIndexForRow(int rowPosition) {
    int headerIndex = rows.get(rowPosition).headerId;
    if (headerIndex == OMIT_HEADER) return headerIndex;
    return headerIndex == USE_LAST_HEADER ? headers.size() - 1 : headerIndex;
  }

  BillHistory getRowBillForUiTests(int rowPosition) {
    return rows.get(rowPosition).bill;
  }

  Observable<InstantDepositRunner.Snapshot> instantDepositRunnerSnapshot() {
    return instantDepositRunner.snapshot();
  }

  /**
   * Any state other than the three handled leaves the row view unchanged.
   */
  void updateInstantDepositRowView(InstantDepositRowView view,
      InstantDepositRunner.Snapshot snapshot) {
    switch (snapshot.state) {
      case LOADING:
        onLoading(view);
        return;
      case CAN_MAKE_DEPOSIT:
        onCanMakeDeposit(view, snapshot);
        return;
      case NOT_ELIGIBLE:
        onNotEligible(view);
        return;
    }
  }

  private void onLoading(InstantDepositRowView view) {
    view.setRowVisible();
    view.setLoading(true);
  }

  /**
   * The button has two stages: normally it offers the maximum amount on a white button, and once
   * confirming is set it shows the confirm text on a blue button.
   */
  private void onCanMakeDeposit(InstantDepositRowView view,
      InstantDepositRunner.Snapshot snapshot) {
    analytics.headerDisplayedShowingAvailableBalance();
    view.setRowVisible();
    view.setLoading(false);
    view.setHintText(instantDepositRunner.instantDepositHint(snapshot));

    if (snapshot.isConfirmingInstantTransfer) {
      view.setButtonText(res.getText(com.squareup.common.strings.R.string.confirm_instant_transfer));
      view.setButtonColorBlue();
    } else {
      view.setButtonText(
          res.phrase(com.squareup.common.strings.R.string.instant_deposits_button_text)
              .put("amount", moneyFormatter.format(snapshot.maxDepositAmount()))
              .format()
      );
      view.setButtonColorWhite();
    }
  }

  private void onNotEligible(InstantDepositRowView view) {
    view.setRowGone();
  }

  /**
   * The request handler checks the same permission again before acting.
   */
  void onInstantDepositButtonClicked(InstantDepositRunner.Snapshot snapshot) {
    employeePermissionEnforcer.runWhenAccessGranted(USE_INSTANT_DEPOSIT, new When() {
      @Override public void success() {
        onInstantDepositRequested(snapshot);
      }
    });
  }

  private void onInstantDepositRequested(InstantDepositRunner.Snapshot snapshot) {
    // The amount is read from the clicked snapshot before the permission callback, so the result
    // screen shows the amount that was offered.
    Money depositAmount = snapshot.maxDepositAmount();
    employeePermissionEnforcer.runWhenAccessGranted(USE_INSTANT_DEPOSIT, new When() {
      @Override public void success() {
        if (snapshot.isConfirmingInstantTransfer) {
          // The result screen is shown first, then the deposit is sent, with its subscription kept
          // in disposables so scope exit cancels it.
          flow.set(new InstantDepositsResultScreen(depositAmount));
          disposables.add(instantDepositRunner.sendInstantDeposit().subscribe());
        } else {
          analytics.tapDepositAvailableFunds(INSTANT_DEPOSIT_HEADER_DEPOSIT_AVAILABLE_FUNDS,
              depositAmount, false);
          if (snapshot.showInstrumentChangedScreen()) {
            flow.set(new InstrumentChangedBootstrapScreen(snapshot.linkedBankAccount()));
          } else {
            // A first tap only switches to the confirming stage; a second tap on the confirm
            // button performs the send.
            instantDepositRunner.setIsConfirmingInstantTransfer();
          }
        }
      }
    });
  }

  private void onBillClicked(BillHistory bill, int position) {
    setSelectedBill(bill, position);

    notifyDataSetChanged();

    // On phones and small portrait screens the list hides the keyboard and navigates to the detail
    // screen; otherwise the list is a sidebar and the refresh just repaints the selection.
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      hideSoftKeyboard(getView());
      flow.set(BillHistoryDetailScreen.INSTANCE);
    }
  }

  /**
   * Equal states return early, avoiding a second rebuild inside updateView.
   */
  void setLoadMoreState(LoadMoreState newLoadMoreState) {
    if (loadMoreState != newLoadMoreState) {
      loadMoreState = newLoadMoreState;
      rebuildRows(legacyTransactionsHistory.getBills());
    }
  }

  void setSelectedBill(BillHistory bill, int position) {
    currentBill.set(bill);
    this.selectedPosition = position;
  }

  /**
   * Picks the first bill when nothing is selected or the selected bill is no longer in the
   * history; an empty list keeps the current selection.
   */
  private void selectFirstBillIfNoneSelected(List<BillHistory> bills) {
    if (bills.isEmpty()) return;

    if (!currentBill.isSet() || !legacyTransactionsHistory.hasBillWithId(currentBill.getId())) {
      setSelectedBill(bills.get(0), 0);
    }
  }

  /**
   * Used on the truncated list, so a selection beyond the visible cutoff moves to the first
   * visible bill.
   */
  private void selectFirstBillIfNoneSelectedInList(List<BillHistory> bills) {
    for (BillHistory bill : bills) {
      if (currentBill.isEqualTo(bill)) return;
    }
    setSelectedBill(bills.get(0), 0);
  }

  /**
   * Rows and headers are cleared together because every row's headerId indexes the headers built
   * in this pass.
   */
  private void rebuildRows(List<BillHistory> bills) {
    rows.clear();
    headers.clear();

    if (showInstantDepositRow()) {
      rows.add(INSTANT_DEPOSIT_ROW);
    }

    int showAllBillsMaxResults = showFullHistoryPermission.getMaxBillsWithoutPermission();
    // For example, with a limit of 10 and 25 bills and no permission, only the first 10 bills get
    // rows and a show-all row replaces the load-more row.
    boolean permissionAllowsAllBills = showFullHistoryPermission.isPermissionGranted()
        || bills.size() <= showAllBillsMaxResults;
    if (!permissionAllowsAllBills) {
      bills = bills.subList(0, Math.min(showAllBillsMaxResults, bills.size()));
      selectFirstBillIfNoneSelectedInList(bills);
    }

    // Holds the time of the latest date header, not the current date.
    Date today = null;
    OfflinePaymentsHeader offlinePaymentsHeader = null;
    for (BillHistory bill : bills) {
      // Pending and store-and-forward bills share one offline header that counts and totals them
      // wherever they appear in the list.
      if (bill.pending || bill.isStoreAndForward()) {
        if (offlinePaymentsHeader == null) {
          offlinePaymentsHeader = new OfflinePaymentsHeader(bill);
          headers.add(offlinePaymentsHeader);
        } else {
          offlinePaymentsHeader.addBill(bill);
        }
      } else {
        // A bill on the same day as the previous date header joins it; a day that reappears after
        // a different day gets a second header.
        if (today == null || onDifferentDay(today, bill.time)) {
          // A padding row goes before every header that follows an earlier one, pointing at that
          // earlier header.
          if (!headers.isEmpty()) {
            rows.add(new Row(HEADER_PADDING, null, headers.size() - 1));
          }
          headers.add(new DateHeader(bill.time));
          today = bill.time;
        }
      }
      // Each bill row points at the header added most recently.
      rows.add(new Row(BILL, bill, headers.size() - 1));
    }

    // The show-all row takes precedence, so a truncated list never shows a load-more row.
    if (!permissionAllowsAllBills) {
      rows.add(SHOW_ALL_ROW);
    } else if (loadMoreState.showsRow) {
      rows.add(LOAD_MORE_ROW);
    }
    notifyDataSetChanged();
  }

  /**
   * Only one badge per row - the most important one wins.
   *
   * @param bill the BillHistory for the row
   * @return Badge type for the row
   */
  private Badge determineBadgeForBill(BillHistory bill) {
    // Expiring bills regardless of state
    if (expiryCalculator.isExpiringSoon(bill)) {
      return Badge.EXPIRING;
    }

    // Badges specific to non-expiring bills
    if (bill.hasError()) {
      return Badge.ERROR;
    } else if (bill.hasMultipleBills() && hasBillsThatAreNotFailedRefunds(bill)) {
      return Badge.REFUND;
    } else if (bill.isAwaitingMerchantTip() || bill.isStoreAndForward() || (bill.pending && bill.hasCardTender())) {
      return Badge.PENDING;
    }

    return null;
  }

  private boolean hasBillsThatAreNotFailedRefunds(BillHistory bill) {
    for (RelatedBillHistory relatedBills: bill.getRelatedBillsExceptFirst()) {
      if (!relatedBills.isFailedOrRejected()) {
        return true;
      }
    }
    return false;
  }

  boolean isDisplayedAsSidebar() {
    return !device.isPhoneOrPortraitLessThan10Inches();
  }

  /**
   * Priority is empty, then failed, then more available; an empty history gives NO_MORE even after
   * a failure, so no retry row appears.
   */
  LoadMoreState calculateLoadMoreState() {
    boolean hasFailed = legacyTransactionsHistory.getState() == FAILED;
    boolean hasMore = legacyTransactionsHistory.hasMore();
    boolean hasNoBills = legacyTransactionsHistory.getBills().isEmpty();

    if (hasNoBills) {
      return NO_MORE;
    }

    if (hasFailed) {
      return NO_CONNECTION_RETRY;
    }

    if (hasMore) {
      return LOADING;
    }

    return NO_MORE;
  }

  /**
   * The single-payment string takes only the amount; the plural one also takes the count.
   */
  private CharSequence formatOfflinePayments(int paymentCount, Money amount) {
    return (paymentCount == 1
        ? res.phrase(com.squareup.billhistoryui.R.string.uppercase_offline_payments_history_header_one)
        .put("amount", moneyFormatter.format(amount))
        : res.phrase(com.squareup.billhistoryui.R.string.uppercase_offline_payments_history_header)
        .put("count", paymentCount)
        .put("amount", moneyFormatter.format(amount))
    ).format();
  }

  /**
   * Uses the device's time format (12 or 24 hour) and upper-cases it with the current locale, so a
   * lowercase "pm" becomes "PM"; needs an attached view for its context.
   */
  private String formatDateForBill(Date date) {
    java.text.DateFormat dateFormatter = DateFormat.getTimeFormat(getView().getContext());
    return dateFormatter.format(date).toUpperCase(localeProvider.get());
  }

  /**
   * With a tip and no note, the note shows the amount before tip: a total of 12.00 with a 2.00 tip
   * reads as 10.00 plus 2.00. With a note, the tip is combined with the itemized note.
   */
  private String formatNote(BillHistory bill) {
    Context context = getView().getContext();
    String note = bill.note.localizedNote(res, perUnitFormatter);
    if (bill.hasNonZeroTip()) {
      Money tip = bill.tip;
      if (isBlank(note)) {
        Money amount = subtract(bill.total, tip);
        note = Phrase.from(context, com.squareup.billhistoryui.R.string.payment_note_tip)
            .put("amount", moneyFormatter.format(amount))
            .put("tip", moneyFormatter.format(tip))
            .format()
            .toString();
      } else {
        note = Phrase.from(context, com.squareup.billhistoryui.R.string.payment_note_tip_itemized)
            .put("tip", moneyFormatter.format(tip))
            .put("itemization", note)
            .format()
            .toString();
      }
    }
    return note;
  }

  /**
   * Rebuilds can run while no view is attached, so a missing view is skipped.
   */
  private void notifyDataSetChanged() {
    TransactionsHistoryListView view = getView();
    if (view != null) {
      view.notifyDataSetChanged();
    }
  }

  private interface Header {
    CharSequence getHeaderText();
  }

  private class DateHeader implements Header {
    private final Date date;

    DateHeader(Date date) {
      this.date = date;
    }

    @Override public CharSequence getHeaderText() {
      // The text is formatted each time it is read rather than stored.
      return dayAndDateFormatter.date(date).toUpperCase().format();
    }
  }

  /**
   * Starts from the first offline bill and accumulates the rest; bills of 5, 7 and 8 give a count
   * of 3 and a total of 20.
   */
  private class OfflinePaymentsHeader implements Header {
    private int count = 1;
    private Money amount;

    OfflinePaymentsHeader(BillHistory bill) {
      this.amount = bill.total;
    }

    @Override public CharSequence getHeaderText() {
      return formatOfflinePayments(count, amount);
    }

    void addBill(BillHistory bill) {
      count++;
      amount = MoneyMath.sum(amount, bill.total);
    }
  }

  /** A row in the bill history list view. */
  static class Row {
    final RowType type;
    final BillHistory bill;
    /**
     * Index into headers, or OMIT_HEADER or USE_LAST_HEADER, resolved by getHeaderIndexForRow.
     */
    final int headerId;

    Row(RowType type, BillHistory bill, int headerId) {
      this.type = type;
      this.bill = bill;
      this.headerId = headerId;
    }
  }
}
