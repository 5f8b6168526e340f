/*
 * Combines four TransactionHistory streams (current loader, cumulative summaries, loading state
 * and sequence state) into a ListState, and on each emission rebuilds a flat list of Row records
 * together with a parallel list of header texts. The adapter reads all of these by position. Each
 * Row points at a header by index, or carries OMIT_HEADER or USE_LAST_HEADER, which
 * getHeaderIndexForRow resolves when the row is read. Pages are requested from three places:
 * onLoad while nothing has loaded, the bind of the load-more row, and a reconnect after an error.
 * Selection lives in the shared SelectedTransaction, and a permission grant rebuilds the rows so
 * that a truncated list is shown in full.
 */
package com.squareup.ui.activity;

import android.os.Bundle;
import android.text.format.DateFormat;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.SelectedLoader;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.dagger.SingleIn;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.money.MoneyMath;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.DayAndDateFormatter;
import com.squareup.text.Formatter;
import com.squareup.transactionhistory.LoadingSequenceState;
import com.squareup.transactionhistory.TransactionsLoaderState;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary;
import com.squareup.ui.LoadMoreState;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.ui.LoadMoreState.LOADING;
import static com.squareup.ui.LoadMoreState.NO_CONNECTION_RETRY;
import static com.squareup.ui.LoadMoreState.NO_MORE;
import static com.squareup.util.Times.onDifferentDay;
import static com.squareup.util.Views.hideSoftKeyboard;

/**
 * The rows of the enhanced transaction history's list: the shown list's summaries grouped under a
 * header per day (transactions still pending on this device under one offline header), the
 * instant deposit row above all transactions, and a load-more or show-all row below. Selecting a
 * row selects its transaction.
 */
@SingleIn(TransactionsHistoryScreen.class)
public class TransactionHistoryListPresenter extends ViewPresenter<TransactionsHistoryListView>
    implements ShowFullHistoryPermissionController.OnFullHistoryPermissionGrantedListener {

  /**
   * Header-id sentinels are negative so they never collide with a real index into headers.
   */
  private static final int OMIT_HEADER = -2;
  /**
   * Resolved when read, not when built, so trailing rows stick under whichever header comes last
   * in the list.
   */
  private static final int USE_LAST_HEADER = -1;

  public enum RowType {
    HEADER_PADDING,
    INSTANT_DEPOSIT,
    TRANSACTION,
    LOAD_MORE,
    SHOW_ALL
  }

  /**
   * These rows are shared constants with no summary; getTitle, getSubtitle and similar getters
   * must only be called for TRANSACTION rows.
   */
  private static final Row INSTANT_DEPOSIT_ROW = new Row(RowType.INSTANT_DEPOSIT, null, OMIT_HEADER);
  private static final Row LOAD_MORE_ROW = new Row(RowType.LOAD_MORE, null, USE_LAST_HEADER);
  private static final Row SHOW_ALL_ROW = new Row(RowType.SHOW_ALL, null, USE_LAST_HEADER);

  private final Device device;
  private final Provider<Locale> localeProvider;
  private final DayAndDateFormatter dayAndDateFormatter;
  private final Formatter<Money> moneyFormatter;
  private final ConnectivityMonitor connectivityMonitor;
  private final Features features;
  private final AccountStatusSettings settings;
  private final Res res;
  private final Flow flow;
  private final EmployeeManagement employeeManagement;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final ShowFullHistoryPermissionController showFullHistoryPermission;
  private final TransactionHistory transactionHistory;
  private final SelectedTransaction selectedTransaction;
  private final ExpiryCalculator expiryCalculator;
  private final InstantDepositRunner instantDepositRunner;
  private final InstantDepositAnalytics instantDepositAnalytics;

  /**
   * Each accept triggers one balance request; switchMapSingle drops the result of an earlier
   * request that is still running.
   */
  private final PublishRelay<Unit> checkIfEligibleForInstantDeposit = PublishRelay.create();
  /**
   * headers and rows are cleared and refilled together in rebuildRows; a row's headerId is an
   * index into headers.
   */
  private final List<CharSequence> headers = new ArrayList<>();
  private final List<Row> rows = new ArrayList<>();

  /**
   * These four fields stay at their start values until the combined stream first emits.
   */
  private List<HistoricalTransactionSummary> summaries = Collections.emptyList();
  private SelectedLoader selectedLoader = SelectedLoader.ALL_HISTORY;
  private TransactionsLoaderState loadingState = TransactionsLoaderState.START;
  private LoadingSequenceState sequenceState = LoadingSequenceState.START;

  @Inject public TransactionHistoryListPresenter(Device device, Provider<Locale> localeProvider,
      DayAndDateFormatter dayAndDateFormatter, Formatter<Money> moneyFormatter,
      ConnectivityMonitor connectivityMonitor, Features features, AccountStatusSettings settings,
      Res res, Flow flow, EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      ShowFullHistoryPermissionController showFullHistoryPermissionController,
      TransactionHistory transactionHistory, SelectedTransaction selectedTransaction,
      ExpiryCalculator expiryCalculator, InstantDepositRunner instantDepositRunner,
      InstantDepositAnalytics instantDepositAnalytics) {
    this.device = device;
    this.localeProvider = localeProvider;
    this.dayAndDateFormatter = dayAndDateFormatter;
    this.moneyFormatter = moneyFormatter;
    this.connectivityMonitor = connectivityMonitor;
    this.features = features;
    this.settings = settings;
    this.res = res;
    this.flow = flow;
    this.employeeManagement = employeeManagement;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.showFullHistoryPermission = showFullHistoryPermissionController;
    this.transactionHistory = transactionHistory;
    this.selectedTransaction = selectedTransaction;
    this.expiryCalculator = expiryCalculator;
    this.instantDepositRunner = instantDepositRunner;
    this.instantDepositAnalytics = instantDepositAnalytics;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Only the latest balance request is kept.
    MortarScopes.disposeOnExit(scope, checkIfEligibleForInstantDeposit
        .switchMapSingle(__ -> instantDepositRunner.getBalanceSummary(false))
        .subscribe());
    // A page that failed for want of a connection is asked for again once it is back.
    MortarScopes.disposeOnExit(scope, connectivityMonitor.internetState()
        .skip(1)
        .filter(state -> state == InternetState.CONNECTED)
        .subscribe(state -> {
          // skip(1) ignores the first emitted state, so only a later change to CONNECTED can
          // trigger a retry, and only when the last load failed.
          if (loadingState == TransactionsLoaderState.ERROR) transactionHistory.loadNext();
        }));
    // The instant deposit balance is requested once per scope entry; pull-to-refresh and
    // reconnects ask again through queryInstantDeposits.
    queryInstantDeposits();
  }

  void queryInstantDeposits() {
    checkIfEligibleForInstantDeposit.accept(Unit.INSTANCE);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    TransactionsHistoryListView view = getView();
    // combineLatest emits only after each of the four streams has emitted once, then again on
    // every change to any one of them.
    Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
        transactionHistory.currentLoader(),
        transactionHistory.cumulativeSummaries(),
        transactionHistory.loadingState(),
        transactionHistory.loadingSequenceState(),
        ListState::new)
        .subscribe(this::update));
    // A selection change only redraws the list, because isRowSelected reads SelectedTransaction
    // directly.
    Rx2Views.disposeOnDetach(view, () -> selectedTransaction.summary()
        .subscribe(__ -> notifyDataSetChanged()));
    showFullHistoryPermission.addOnPermissionGrantedListener(this);
    // The first page is asked for when nothing has been loaded yet.
    if (loadingState == TransactionsLoaderState.START) transactionHistory.loadNext();
  }

  /**
   * The listener is removed only when the dropped view is the current one, so dropping a stale
   * view leaves the live view's listener in place.
   */
  @Override public void dropView(TransactionsHistoryListView view) {
    if (view == getView()) {
      showFullHistoryPermission.removeOnPermissionGrantedListener(this);
    }
    super.dropView(view);
  }

  @Override public void onShowFullHistoryPermissionGranted() {
    rebuildRows();
  }

  /**
   * The fields are assigned before rebuildRows because it and getLoadMoreState read them; the
   * selection fix-up runs last so it sees the new summaries.
   */
  private void update(ListState state) {
    selectedLoader = state.selectedLoader;
    summaries = state.summaries;
    loadingState = state.loadingState;
    sequenceState = state.sequenceState;
    rebuildRows();
    selectFirstIfNoneSelected();
  }

  boolean isDisplayedAsSidebar() {
    return !device.isPhoneOrPortraitLessThan10Inches();
  }

  public int getRowCount() {
    return rows.size();
  }

  public RowType getRowType(int rowPosition) {
    return rows.get(rowPosition).type;
  }

  HistoricalTransactionSummary getRowSummary(int rowPosition) {
    return rows.get(rowPosition).summary;
  }

  /**
   * A load-more row that is loading fetches by itself when bound, so a click matters only in the
   * retry state.
   */
  boolean isRowClickable(int rowPosition) {
    switch (rows.get(rowPosition).type) {
      case TRANSACTION:
      case SHOW_ALL:
        return true;
      case LOAD_MORE:
        return getLoadMoreState() == NO_CONNECTION_RETRY;
      default:
        return false;
    }
  }

  /**
   * Clicks that arrive after the view is gone are ignored, because the phone path needs the view
   * to hide the keyboard.
   */
  public void onRowClicked(int rowPosition) {
    if (!hasView()) return;
    Row row = rows.get(rowPosition);
    switch (row.type) {
      case TRANSACTION:
        selectedTransaction.set(row.summary);
        notifyDataSetChanged();
        // On small screens the detail opens as its own screen.
        if (device.isPhoneOrPortraitLessThan10Inches()) {
          hideSoftKeyboard(getView());
          flow.set(BillHistoryDetailScreen.INSTANCE);
        }
        break;
      case LOAD_MORE:
        transactionHistory.loadNext();
        break;
      case SHOW_ALL:
        showFullHistoryPermission.requestPermission();
        break;
      default:
        break;
    }
  }

  /**
   * An empty list never shows a load-more row. For example, with 20 summaries, an ERROR state
   * gives NO_CONNECTION_RETRY, a FINISHED sequence gives NO_MORE, and anything else gives LOADING.
   */
  LoadMoreState getLoadMoreState() {
    if (summaries.isEmpty()) return NO_MORE;
    if (loadingState == TransactionsLoaderState.ERROR) return NO_CONNECTION_RETRY;
    return sequenceState == LoadingSequenceState.FINISHED ? NO_MORE : LOADING;
  }

  /** Binding the load-more row asks for the next page, unless one is on its way. */
  void loadMoreIfNecessary() {
    if (getLoadMoreState() == LOADING
        && loadingState != TransactionsLoaderState.LOADING_INITIAL_REQUEST
        && loadingState != TransactionsLoaderState.LOADING_NEXT_REQUEST) {
      transactionHistory.loadNext();
    }
  }

  /**
   * Example: with three headers, USE_LAST_HEADER resolves to 2. With no headers it resolves to -1,
   * which isHeaderOmitted treats as omitted.
   */
  int getHeaderIndexForRow(int rowPosition) {
    int headerIndex = rows.get(rowPosition).headerId;
    if (headerIndex == OMIT_HEADER) return headerIndex;
    return headerIndex == USE_LAST_HEADER ? headers.size() - 1 : headerIndex;
  }

  boolean isHeaderOmitted(int rowPosition) {
    int headerIndex = getHeaderIndexForRow(rowPosition);
    return headerIndex == OMIT_HEADER || headerIndex < 0;
  }

  /**
   * Valid only for rows whose header is not omitted; the adapter checks isHeaderOmitted first.
   */
  CharSequence getHeaderText(int rowPosition) {
    return headers.get(getHeaderIndexForRow(rowPosition));
  }

  /**
   * A summary with no total gets an empty title instead of a formatted amount.
   */
  String getTitle(int rowPosition) {
    Money total = rows.get(rowPosition).summary.getTotal();
    return total == null ? "" : moneyFormatter.format(total).toString();
  }

  /** The time of the transaction; its day is the header's. */
  String getDateText(int rowPosition) {
    // The Android time format follows the device's 12- or 24-hour setting; the text is then
    // upper-cased in the current locale.
    java.text.DateFormat timeFormat = DateFormat.getTimeFormat(getView().getContext());
    return timeFormat.format(rows.get(rowPosition).summary.getDate())
        .toUpperCase(localeProvider.get());
  }

  /**
   * An expiring tip takes the subtitle over the description. A blank description returns null,
   * which hides the subtitle.
   */
  String getSubtitle(int rowPosition) {
    HistoricalTransactionSummary summary = rows.get(rowPosition).summary;
    if (summary.getHasExpiringTip()) {
      return res.getString(com.squareup.billhistoryui.R.string.payment_expiring);
    }
    return Strings.isBlank(summary.getDescription()) ? null : summary.getDescription();
  }

  boolean hasError(int rowPosition) {
    return rows.get(rowPosition).summary.getHasExpiringTip();
  }

  boolean isPending(int rowPosition) {
    return rows.get(rowPosition).summary.getSource() == HistoricalTransactionSummary.Source.PENDING;
  }

  /**
   * Selection is shown only in the sidebar; on phones, selecting a row opens the detail screen
   * instead.
   */
  boolean isRowSelected(int rowPosition) {
    return isDisplayedAsSidebar()
        && selectedTransaction.sameIdentityAs(rows.get(rowPosition).summary);
  }

  /**
   * All four conditions must hold; any search or other loader hides the row.
   */
  private boolean showInstantDepositRow() {
    return employeeManagement.hasPermission(Permission.USE_INSTANT_DEPOSIT)
        && settings.getInstantDepositsSettings().showInstantDeposit()
        && !features.isEnabled(Features.Feature.BIZBANK_STORED_BALANCE)
        && selectedLoader == SelectedLoader.ALL_HISTORY;
  }

  /**
   * An existing selection is kept while its transaction is still listed; otherwise the first
   * summary is selected. An empty list leaves the selection untouched.
   */
  private void selectFirstIfNoneSelected() {
    if (summaries.isEmpty()) return;
    for (HistoricalTransactionSummary summary : summaries) {
      if (selectedTransaction.sameIdentityAs(summary)) return;
    }
    selectedTransaction.set(summaries.get(0));
  }

  private void rebuildRows() {
    rows.clear();
    headers.clear();

    if (showInstantDepositRow()) rows.add(INSTANT_DEPOSIT_ROW);

    List<HistoricalTransactionSummary> shown = summaries;
    // Example: with a maximum of 10, 25 summaries and no permission, the first 10 are shown and a
    // show-all row replaces the load-more row.
    int max = showFullHistoryPermission.getMaxBillsWithoutPermission();
    boolean allShown = showFullHistoryPermission.isPermissionGranted() || shown.size() <= max;
    if (!allShown) shown = shown.subList(0, max);

    // day holds the date of the last day header. offlineHeader is the index of the single offline
    // header, created at the first pending summary.
    Date day = null;
    int offlineHeader = -1;
    int offlineCount = 0;
    Money offlineAmount = null;
    for (HistoricalTransactionSummary summary : shown) {
      if (summary.getSource() == HistoricalTransactionSummary.Source.PENDING) {
        if (offlineHeader < 0) {
          headers.add("");
          offlineHeader = headers.size() - 1;
        }
        offlineCount++;
        offlineAmount = MoneyMath.sumNullSafe(offlineAmount, summary.getTotal());
        // The offline header's text is rewritten for each pending summary, so it ends with the
        // final count and sum. Example: totals of 5.00 and then 3.00 give 1 and 5.00, then 2 and
        // 8.00.
        headers.set(offlineHeader, formatOfflinePayments(offlineCount, offlineAmount));
        rows.add(new Row(RowType.TRANSACTION, summary, offlineHeader));
      } else {
        if (day == null || onDifferentDay(day, summary.getDate())) {
          // A padding row goes before every new day header except the first header of the list,
          // and it belongs to the preceding header's section.
          if (!headers.isEmpty()) rows.add(new Row(RowType.HEADER_PADDING, null, headers.size() - 1));
          headers.add(dayAndDateFormatter.date(summary.getDate()).toUpperCase().format());
          day = summary.getDate();
        }
        // A non-pending row falls under the most recently added header.
        rows.add(new Row(RowType.TRANSACTION, summary, headers.size() - 1));
      }
    }

    // The show-all row and the load-more row are mutually exclusive; the load-more row appears
    // only when its state's showsRow is set.
    if (!allShown) {
      rows.add(SHOW_ALL_ROW);
    } else if (getLoadMoreState().showsRow) {
      rows.add(LOAD_MORE_ROW);
    }
    notifyDataSetChanged();
  }

  /**
   * Exactly one pending payment uses the singular phrase without a count. A null sum formats as
   * empty text.
   */
  private CharSequence formatOfflinePayments(int count, Money amount) {
    CharSequence formattedAmount = amount == null ? "" : moneyFormatter.format(amount);
    return (count == 1
        ? res.phrase(com.squareup.billhistoryui.R.string.uppercase_offline_payments_history_header_one)
        .put("amount", formattedAmount)
        : res.phrase(com.squareup.billhistoryui.R.string.uppercase_offline_payments_history_header)
            .put("count", count)
            .put("amount", formattedAmount)
    ).format();
  }

  /**
   * Rows may be rebuilt with no view attached, such as after a permission grant; in that case
   * nothing is notified.
   */
  private void notifyDataSetChanged() {
    TransactionsHistoryListView view = getView();
    if (view != null) view.notifyDataSetChanged();
  }

  /**
   * An immutable snapshot of the four combined streams, taken for each combineLatest emission.
   */
  private static final class ListState {
    final SelectedLoader selectedLoader;
    final List<HistoricalTransactionSummary> summaries;
    final TransactionsLoaderState loadingState;
    final LoadingSequenceState sequenceState;

    ListState(SelectedLoader selectedLoader, List<HistoricalTransactionSummary> summaries,
        TransactionsLoaderState loadingState, LoadingSequenceState sequenceState) {
      this.selectedLoader = selectedLoader;
      this.summaries = summaries;
      this.loadingState = loadingState;
      this.sequenceState = sequenceState;
    }
  }

  /**
   * One list row: its type, its summary for TRANSACTION rows only, and its header index or
   * sentinel.
   */
  static final class Row {
    final RowType type;
    final HistoricalTransactionSummary summary;
    final int headerId;

    Row(RowType type, HistoricalTransactionSummary summary, int headerId) {
      this.type = type;
      this.summary = summary;
      this.headerId = headerId;
    }
  }
}
