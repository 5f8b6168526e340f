/*
 * Drives a screen that lists tenders awaiting tips, lets the user enter a tip on each one, and
 * then settle or save them. Each refresh rebuilds a flat list of rows from the tenders loader: a
 * sort row, optional group headers, tender rows and a view-all row. Tenders are split by whether
 * they belong to the current employee. The refresh then picks which view state to show and sets up
 * the action-bar buttons. Tip edits go through setTipForTenderAt, which updates the row's edit
 * state and adds it to or removes it from the runner. The runner's settle-in-flight and
 * dataset-changed streams trigger full refreshes, so row positions are valid only until the next
 * rebuild.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.activity.ExpiryCalculator;
import com.squareup.bill.history.tips.CanSaveTipsWithoutSettling;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.money.MoneyBuilder;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Employees;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.text.Formatter;
import com.squareup.text.TimeFormat;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.permissions.EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN;
import static com.squareup.permissions.EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT;
import static com.squareup.permissions.Permission.SETTLE_ALL_TIPS;
import static com.squareup.ui.activity.BulkAdjustPresenter.RowType.TENDER;

public class BulkAdjustPresenter extends ViewPresenter<BulkAdjustView> {
  /**
   * Marker rows carry no tender, so tenderHistory() on them returns null. The same instances are
   * reused on every rebuild.
   */
  static final Row YOUR_TIPS_HEADER_ROW = new Row(RowType.YOUR_TIPS_HEADER);
  static final Row ALL_TIPS_HEADER_ROW = new Row(RowType.ALL_TIPS_HEADER);
  static final Row VIEW_ALL_ROW = new Row(RowType.VIEW_ALL);
  /**
   * Always added first by rebuildRows, so position 0 is never a tender.
   */
  private static final Row SORT_ROW = new Row(RowType.SORT);

  private final CurrencyCode currency;
  private final Res res;
  private final DateFormat timeFormat;
  private final Formatter<Money> moneyFormatter;
  private final TendersAwaitingTipLoader tendersLoader;
  private final ExpiryCalculator expiryCalculator;
  private final EmployeeManagementSettings employeeManagementSettings;
  private final EmployeeManagement employeeManagement;
  private final Employees employees;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final BulkAdjustRunner bulkAdjustRunner;
  private final CanSaveTipsWithoutSettling canSaveTipsWithoutSettling;
  /**
   * Read once at construction. A null token sends every tender into a single group chosen by mode
   * in allocateTenders.
   */
  private final String currentEmployeeToken;
  private final EmployeeManagementModeDecider.Mode employeeManagementMode;

  /**
   * Cleared and refilled on each updateView. Positions handed in by the view index straight into
   * this list.
   */
  final List<Row> rows;
  /**
   * Size of the current employee's group from the last grouped rebuild. Only the grouped branch of
   * rebuildRows assigns it, so it keeps its earlier value when filtering is off.
   */
  int currentEmployeeTenderCount;
  /**
   * Starts true when the employee holds SETTLE_ALL_TIPS or employee filtering is off. Otherwise it
   * becomes true only after the permission prompt succeeds.
   */
  boolean viewAllTipsPermissionGranted;

  @Inject
  public BulkAdjustPresenter(
      final CurrencyCode currency,
      final Res res,
      final @TimeFormat DateFormat timeFormat,
      final Formatter<Money> moneyFormatter,
      final TendersAwaitingTipLoader tendersLoader,
      final ExpiryCalculator expiryCalculator,
      final EmployeeManagementSettings employeeManagementSettings,
      final EmployeeManagement employeeManagement,
      final EmployeeManagementModeDecider employeeManagementModeDecider,
      final Employees employees,
      final EmployeePermissionEnforcer employeePermissionEnforcer,
      final BulkAdjustRunner bulkAdjustRunner,
      final CanSaveTipsWithoutSettling canSaveTipsWithoutSettling) {
    this.currency = currency;
    this.res = res;
    this.timeFormat = timeFormat;
    this.moneyFormatter = moneyFormatter;
    this.tendersLoader = tendersLoader;
    this.expiryCalculator = expiryCalculator;
    this.employeeManagementSettings = employeeManagementSettings;
    this.employeeManagement = employeeManagement;
    this.employees = employees;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.bulkAdjustRunner = bulkAdjustRunner;
    this.canSaveTipsWithoutSettling = canSaveTipsWithoutSettling;

    rows = new ArrayList<>();
    viewAllTipsPermissionGranted =
        employeeManagement.hasPermission(SETTLE_ALL_TIPS) || !employeeTipFilteringAllowed();
    currentEmployeeToken = employeeManagement.getCurrentEmployeeToken();
    employeeManagementMode = employeeManagementModeDecider.getMode();

    // Runs after employeeManagementMode and viewAllTipsPermissionGranted are assigned, because
    // setSortField reads both through isSortableByEmployee.
    setSortField(TendersAwaitingTipLoader.SortField.TIME);
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // distinctUntilChanged stops repeated identical in-flight values from rebuilding the rows
    // again.
    Rx2Views.disposeOnDetach(getView(), () ->
        bulkAdjustRunner.settleInFlight()
            .distinctUntilChanged()
            .subscribe(inFlight -> updateView()));
    // Any change to the runner's dataset triggers a full rebuild and view-state refresh.
    Rx2Views.disposeOnDetach(getView(), () ->
        bulkAdjustRunner.datasetChanged().subscribe(o -> updateView()));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    getView().setUpButtonText(res.getString(R.string.bulk_settle_add_tips_title));
    updateView();
  }

  /**
   * The success callback fires only once access to SETTLE_ALL_TIPS is granted. Other tenders then
   * show up on the next rebuild.
   */
  public void onRequestViewAllTips() {
    employeePermissionEnforcer.runWhenAccessGranted(SETTLE_ALL_TIPS,
        new EmployeePermissionEnforcer.When() {
      @Override public void success() {
        permitAndDisplayAllTips();
      }
    });
  }

  private void permitAndDisplayAllTips() {
    viewAllTipsPermissionGranted = true;
    updateView();
  }

  public void onBackPressed() {
    bulkAdjustRunner.onBackPressed();
  }

  public int getRowCount() {
    return rows.size();
  }

  /**
   * Tender rows are counted as the total minus the non-tender rows. For example, rows [SORT,
   * YOUR_TIPS_HEADER, T, T, ALL_TIPS_HEADER, VIEW_ALL] give 6 - 4 = 2.
   */
  public int getShownTenderCount() {
    return rows.size() - getNonTenderRowCount();
  }

  /**
   * The loader's total minus the current group from the last rebuild. For example, 10 loaded and 3
   * of them the employee's own gives 7.
   */
  public int getOtherEmployeeTenderCount() {
    return tendersLoader.getAllTendersCount() - currentEmployeeTenderCount;
  }

  private int getNonTenderRowCount() {
    int count = 0;
    for (BulkAdjustPresenter.Row row : rows) {
      if (row.type != RowType.TENDER) {
        count++;
      }
    }
    return count;
  }

  public RowType getRowType(int position) {
    return rows.get(position).type;
  }

  public void onKeyboardActionNextClicked(int currentPosition) {
    // The keyboard callback can arrive after the view is detached.
    if (getView() == null) {
      return;
    }

    if (canKeyboardMoveToNextRowFrom(currentPosition)) {
      int nextPosition = getNextTenderPositionFrom(currentPosition);
      getView().moveToRowByKeyboard(nextPosition);
    }
  }

  public boolean canKeyboardMoveToNextRowFrom(int currentPosition) {
    return getNextTenderPositionFrom(currentPosition) > -1;
  }

  /**
   * Steps forward past non-tender rows until it finds a tender or runs out of range. With rows
   * [SORT, HEADER, T, T, HEADER, T], starting at 3 skips the header at 4 and returns 5. Starting
   * at 5 reaches 6, which is out of range, and returns -1. Starting at -1 returns 2.
   */
  int getNextTenderPositionFrom(int currentPosition) {
    // if we've moved to a non-tender row, keep looking
    do {
      currentPosition = currentPosition + 1;
    } while (noTenderAt(currentPosition));
    return isTenderAt(currentPosition) ? currentPosition : -1;
  }

  /**
   * Out-of-range positions return false here, which ends the scan loop.
   */
  private boolean noTenderAt(int currentPosition) {
    return currentPosition >= 0
        && currentPosition < getRowCount()
        && getRowType(currentPosition) != TENDER;
  }

  private boolean isTenderAt(int currentPosition) {
    return currentPosition >= 0
        && currentPosition < getRowCount()
        && getRowType(currentPosition) == TENDER;
  }

  public void bindSortRow(SortRowViewHolder holder) {
    // The employee sort option is hidden unless employee sorting is allowed for this mode and
    // permission.
    holder.setSortFieldVisible(TendersAwaitingTipLoader.SortField.EMPLOYEE,
        isSortableByEmployee());
    holder.setSortField(getSortField());
  }

  public void bindHeaderRow(HeaderRowViewHolder holder) {
    String text;

    // The your-tips header is always the first header, so it always gets the top padding. The
    // all-tips header gets it only when no own-tender group sits above it.
    if (holder.rowType == RowType.YOUR_TIPS_HEADER) {
      holder.adjustPaddingTop();
      text = res.getString(R.string.bulk_settle_uppercase_header_your_tips);
    } else {
      if (currentEmployeeTenderCount == 0) {
        holder.adjustPaddingTop();
      }
      text = res.getString(R.string.bulk_settle_uppercase_header_all_tips);
    }

    holder.setTitle(text);
  }

  public void bindTenderRow(final TenderRowViewHolder holder, int position) {
    // position must point at a TENDER row. Marker rows have no tender history.
    TenderHistory tender = rows.get(position).tenderHistory();

    String time = timeFormat.format(tender.timestamp);
    // The employee name is shown only where employee sorting is allowed.
    if (isSortableByEmployee()) {
      holder.setTimeAndEmployeeName(time, tender, employees);
    } else {
      holder.setTimeWithNoEmployeeName(time);
    }

    String receipt = res.phrase(R.string.bulk_settle_receipt_number)
        .put("receipt_number", tender.receiptNumber)
        .format()
        .toString();
    holder.setReceiptNumber(receipt);

    String amountWithoutTip = moneyFormatter.format(tender.amountExcludingTip()).toString();
    holder.setAmount(amountWithoutTip);

    // Highlights the column that matches the loader's current sort field.
    holder.setBoldColumn(getSortField());

    // Tenders whose tip window ends soon are drawn in red.
    boolean expiring = expiryCalculator.isTipExpiringSoon(tender);
    holder.setTextColor(getMainTextColor(expiring));

    updateRowTipAndTotal(holder, position);
  }

  private int getMainTextColor(boolean expiring) {
    return expiring
        ? com.squareup.marin.R.color.marin_red
        : com.squareup.marin.R.color.marin_text_selector_dark_gray;
  }

  public void onTipAmountChanged(TenderRowViewHolder holder, Long tipAmount,
      boolean isQuickTip) {
    int position = holder.getTenderPosition();

    // The tip is applied first so that the settle-button count and the row total both reflect the
    // new amount.
    setTipForTenderAt(position, tipAmount, isQuickTip);
    updateSettleButton();
    updateRowTipAndTotal(holder, position);
  }

  public void onSettleClicked() {
    bulkAdjustRunner.onSettleClicked();
  }

  public void onSaveClicked() {
    bulkAdjustRunner.onSaveClicked();
  }

  public void setSortField(TendersAwaitingTipLoader.SortField sortField) {
    // Falls back to TIME when EMPLOYEE isn't currently allowed, so the loader is never asked to
    // sort by employee in that case. The check happens only at the moment of the call.
    TendersAwaitingTipLoader.SortField verifiedSortField = sortField;
    if (verifiedSortField == TendersAwaitingTipLoader.SortField.EMPLOYEE
        && !isSortableByEmployee()) {
      verifiedSortField = TendersAwaitingTipLoader.SortField.TIME;
    }
    tendersLoader.setSortField(verifiedSortField);
  }

  public TendersAwaitingTipLoader.SortField getSortField() {
    return tendersLoader.getSortField();
  }

  private boolean isSortableByEmployee() {
    // All three conditions are required: filtering enabled, passcode employee management mode, and
    // permission to see everyone's tips.
    return employeeTipFilteringAllowed() && employeeManagementMode == PASSCODE_EMPLOYEE_MANAGEMENT
        && viewAllTipsPermissionGranted;
  }

  private boolean employeeTipFilteringAllowed() {
    return employeeManagement.isEldmEnabled()
        && employeeManagementSettings.isPaperSignatureFilteringAllowed();
  }

  /**
   * Passes the search query on to the tenders loader.
   *
   * @param query The raw query string.
   */
  void setSearchQuery(String query) {
    tendersLoader.setSearchQuery(query);
  }

  /**
   * Sets the tip for the tender located at {@code position}.
   *
   * If the tip is {@code null}, the tip amount is cleared and the tender is removed from the set
   * of tenders eligible for settling. Otherwise, the tip is added to the tender and the tender
   * is eligible for settling.
   *
   * @param position the tender to set the tip on
   * @param amount the tip, which may be set to {@code null} to clear the tip
   */
  void setTipForTenderAt(int position, Long amount, boolean isQuickTip) {
    // wasQuickTipUsed is sticky: once a quick tip is used, later manual edits leave it true.
    TenderEditState tenderEditState = rows.get(position).tender;
    tenderEditState.wasQuickTipUsed |= isQuickTip;

    // A null amount clears the tip and drops the tender from the settle set. Any other value is
    // turned into Money in the screen's currency and the tender is added.
    if (amount == null) {
      tenderEditState.tenderHistory = tenderEditState.tenderHistory.withoutTip();
      bulkAdjustRunner.removeTender(tenderEditState);
    } else {
      Money tip = MoneyBuilder.of(amount, currency);
      tenderEditState.tenderHistory = tenderEditState.tenderHistory.withTip(tip, null);
      bulkAdjustRunner.addTender(tenderEditState);
    }
  }

  private void updateView() {
    // Rows are rebuilt before the state checks, so getShownTenderCount and
    // currentEmployeeTenderCount below reflect the current data.
    rebuildRows();
    updateSettleButton();

    // A settle in progress shows loading no matter what the loader state is.
    if (bulkAdjustRunner.isSettleInFlight()) {
      showLoading();
      return;
    }

    switch (tendersLoader.getLoadState()) {
      case NOT_LOADED:
      case LOADING:
        showLoading();
        break;
      case LOADED:
        // The branch order matters. An employee with nothing to show is checked first. Then an
        // empty search shows the search message ahead of the generic no-tenders message.
        if (employeeTipFilteringAllowed() && mobileEmployeeWithNoShowableTenders()) {
          showNoTenders();
        } else if (tendersLoader.hasSearchQuery() &&
            (!tendersLoader.hasTenders() || getShownTenderCount() == 0)) {
          showNoSearchResults();
        } else if (!tendersLoader.hasTenders()) {
          showNoTenders();
        } else {
          showTendersList();
        }
        break;
      case ERROR:
        showLoadingError();
        break;
      default:
        // Only reached if the load state holds a value not handled above.
        throw new AssertionError("Invalid load state: " + tendersLoader.getLoadState());
    }
  }

  private boolean mobileEmployeeWithNoShowableTenders() {
    return pinAccessRequiredToShowTenders() && pinAccessNotAvailable();
  }

  /**
   * Both must hold. First, the employee has no own tenders and no search is active. Second, the
   * employee lacks SETTLE_ALL_TIPS or the loader has no tenders at all.
   */
  private boolean pinAccessRequiredToShowTenders() {
    boolean noShowableTendersForLoggedInEmployee =
        currentEmployeeTenderCount == 0 && !tendersLoader.hasSearchQuery();
    boolean noAccessToAnyTenders =
        !hasPermissionToSettleAllTips() || !tendersLoader.hasTenders();
    return noShowableTendersForLoggedInEmployee && noAccessToAnyTenders;
  }

  private boolean pinAccessNotAvailable() {
    // In EMPLOYEE_LOGIN mode rebuildRows never shows other employees' tenders, so there is no way
    // to unlock them.
    return employeeManagementMode == EMPLOYEE_LOGIN;
  }

  private boolean hasPermissionToSettleAllTips() {
    return employeeManagement.hasPermission(SETTLE_ALL_TIPS);
  }

  private void updateSettleButton() {
    BulkAdjustView view = getView();
    if (view == null) {
      return;
    }

    // During a settle the buttons stay visible but settle is disabled. Save stays enabled only if
    // saving without settling is allowed.
    if (bulkAdjustRunner.isSettleInFlight()) {
      showDisabledActionBarButtons();
      return;
    }

    switch (tendersLoader.getLoadState()) {
      case NOT_LOADED:
      case LOADING:
      case ERROR:
        view.setPrimaryButtonVisible(false);
        break;
      case LOADED:
        setButtonVisibility();
        setButtonListeners();
        // With nothing tipped yet, the buttons show the zero-count text in the disabled state.
        if (bulkAdjustRunner.numSettleableTenders() == 0) {
          showDisabledActionBarButtons();
        } else {
          showActionBarButtons();
        }
        break;
      default:
        throw new AssertionError("Unknown load state: " + tendersLoader.getLoadState());
    }
  }

  private void rebuildRows() {
    rows.clear();

    // should always have a sort row
    rows.add(SORT_ROW);

    // Without filtering, all tenders go into one group with no headers, straight from the loader
    // by index.
    if (!employeeTipFilteringAllowed()) {
      // Shows all the tenders in a single group.
      for (int i = 0; i < tendersLoader.getTenderCount(); i++) {
        rows.add(new Row(TENDER, tendersLoader.getTenderAt(i)));
      }
    } else {
      Pair<Set<TenderEditState>, Set<TenderEditState>> allocatedTenders =
          allocateTenders(tendersLoader.getTenders());
      Set<TenderEditState> currentEmployeeTenders = allocatedTenders.getFirst();
      Set<TenderEditState> otherTenders = allocatedTenders.getSecond();
      currentEmployeeTenderCount = currentEmployeeTenders.size();
      if (currentEmployeeTenderCount > 0) {
        rows.add(YOUR_TIPS_HEADER_ROW);
        addTenderRows(currentEmployeeTenders);
      }

      if (otherTenders.size() > 0) {
        // The other employees' group depends on the mode. Login hides it, owner always shows it,
        // and any other mode needs permission.
        switch (employeeManagementMode) {
          case EMPLOYEE_LOGIN:
            // Logged-in employees only see their own tenders.
            break;
          case OWNER:
            // The owner sees all the tenders.
            rows.add(ALL_TIPS_HEADER_ROW);
            addTenderRows(otherTenders);
            break;
          default:
            if (viewAllTipsPermissionGranted) {
              rows.add(ALL_TIPS_HEADER_ROW);
              addTenderRows(otherTenders);
            } else if (shouldAddViewAllRow()) {
              rows.add(ALL_TIPS_HEADER_ROW);
              rows.add(VIEW_ALL_ROW);
            }
            break;
        }
      }
    }

    notifyRowsChanged();
  }

  private Pair<Set<TenderEditState>, Set<TenderEditState>> allocateTenders(
      List<TenderEditState> tenderList) {
    // LinkedHashSet keeps the loader's order and drops any duplicates by equals.
    Set<TenderEditState> currentSet = new LinkedHashSet<>();
    Set<TenderEditState> otherSet = new LinkedHashSet<>();
    // Without a current employee token, all tenders go into one group depending on the mode.
    if (currentEmployeeToken == null) {
      // With no current employee, every tender joins the current group, except in passcode mode.
      // There they all land in the other group, which needs permission or the view-all row.
      if (nullCurrentEmployeeTokenCanSettleTips()) {
        currentSet.addAll(tenderList);
      } else {
        otherSet.addAll(tenderList);
      }
      return new Pair<>(currentSet, otherSet);
    }

    for (int i = 0; i < tenderList.size(); i++) {
      TenderEditState tender = tenderList.get(i);
      // Calling equals on the non-null token lets a tender with a null employee token fall into
      // the other group.
      if (currentEmployeeToken.equals(tender.tenderHistory.employeeToken)) {
        currentSet.add(tender);
      } else {
        otherSet.add(tender);
      }
    }
    return new Pair<>(currentSet, otherSet);
  }

  private boolean nullCurrentEmployeeTokenCanSettleTips() {
    return employeeManagementMode != PASSCODE_EMPLOYEE_MANAGEMENT;
  }

  private void addTenderRows(Set<TenderEditState> tenderEditStates) {
    for (TenderEditState tender : tenderEditStates) {
      rows.add(new Row(TENDER, tender));
    }
  }

  private boolean shouldAddViewAllRow() {
    // The view all row is only offered while no search query is active.
    return !tendersLoader.hasSearchQuery();
  }

  private void notifyRowsChanged() {
    // Rebuilds can happen while no view is attached. The rows are still kept for the next bind.
    if (hasView()) {
      getView().notifyRowsChanged();
    }
  }

  /**
   * Updates the quick tip editor and the total text of a tender row. When the tender has a tip,
   * the total is shown, together with the matching tip percentage if one is found.
   *
   * @param holder            the holder we are updating.
   * @param position          the position of the entry to update.
   */
  private void updateRowTipAndTotal(TenderRowViewHolder holder, int position) {
    // The total shows the tender's full amount rather than amountExcludingTip, which bindTenderRow
    // uses for the amount column. A tender with no tip shows a null total.
    TenderHistory showingTender = rows.get(position).tenderHistory();
    String total;
    if (showingTender.tip() != null) {
      // When a matching quick-tip percentage is found, the total text includes the label.
      // Otherwise only the total is shown.
      String percentageName = findPercentageForTender(holder, showingTender);
      if (percentageName == null) {
        total = res.phrase(R.string.bulk_settle_tender_row_total)
            .put("total", moneyFormatter.format(showingTender.amount))
            .format().toString();
      } else {
        total = res.phrase(R.string.bulk_settle_tender_row_total_with_percentage)
            .put("percentage", percentageName)
            .put("total", moneyFormatter.format(showingTender.amount))
            .format().toString();
      }
    } else {
      total = null;
    }
    holder.updateQuickTipEditor(showingTender);
    holder.updateTotal(total);
  }

  /**
   * Given a tip, compare it with the cached per row tip values and find the percentage on the row
   * (or null).
   *
   * @param holder    the holder which caches the tip values.
   * @return          null if no percentage match, or the percentage.
   */
  private String findPercentageForTender(TenderRowViewHolder holder, TenderHistory showingTender) {
    // Labels and amounts are read as parallel lists by index. Only exact matches count, and the
    // first match wins. For example, amounts [150, 200, 250] with a tip of 200 return labels[1].
    // Nothing matches unless the holder is showing percentages.
    List<String> labels = holder.getTipOptionLabels();
    List<Long> amounts = holder.getTipOptionAmounts();
    Long amountToMatch = showingTender.tip().amount;
    if (holder.isDisplayingPercentages()) {
      for (int i = 0; i < amounts.size(); i++) {
        if (amounts.get(i).equals(amountToMatch)) {
          return labels.get(i);
        }
      }
    }
    return null;
  }

  private void showDisabledActionBarButtons() {
    BulkAdjustView view = getView();
    setButtonVisibility();

    // When saving without settling is allowed, Save stays enabled as the primary button and the
    // disabled secondary shows the zero-count settle text. Otherwise one disabled primary button
    // shows that text.
    view.setPrimaryButtonEnabled(canSaveTipsWithoutSettling.getValue());
    view.setSecondaryButtonEnabled(false);

    if (canSaveTipsWithoutSettling.getValue()) {
      view.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
      view.setSecondaryButtonText(res.getString(R.string.bulk_settle_settle_button_zero));
    } else {
      view.setPrimaryButtonText(res.getString(R.string.bulk_settle_settle_button_zero));
    }
  }

  private void setButtonListeners() {
    // The listeners depend on whether the primary button means save or settle.
    getView().setButtonListeners(canSaveTipsWithoutSettling.getValue());
  }

  private void setButtonVisibility() {
    BulkAdjustView view = getView();

    view.setPrimaryButtonVisible(true);
    view.setSecondaryButtonVisible(canSaveTipsWithoutSettling.getValue());
  }

  private void showActionBarButtons() {
    // The same count feeds both the button text and the confirmation text.
    int settleableTenders = bulkAdjustRunner.numSettleableTenders();

    CharSequence buttonMessage;
    CharSequence confirmText;

    buttonMessage = res.phrase(R.string.bulk_settle_settle_button_nonzero)
        .put("count", settleableTenders)
        .format();
    confirmText = res.phrase(R.string.bulk_settle_confirm_settle_button)
        .put("count", settleableTenders)
        .format();

    BulkAdjustView view = getView();
    view.setPrimaryButtonEnabled(true);
    // When saving is allowed, settle moves to the enabled secondary button and Save takes the
    // primary slot.
    if (canSaveTipsWithoutSettling.getValue()) {
      view.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
      view.setSecondaryButtonEnabled(true);
      view.setSecondaryButtonText(buttonMessage, confirmText);
    } else {
      view.setPrimaryButtonText(buttonMessage, confirmText);
    }
  }

  private void showNoTenders() {
    if (hasView()) {
      getView().showNoTendersMessage();
      // With nothing listed, the primary button is hidden.
      getView().setPrimaryButtonVisible(false);
    }
  }

  private void showNoSearchResults() {
    if (hasView()) {
      getView().showNoSearchResultsMessage();
      getView().setPrimaryButtonVisible(false);
    }
  }

  private void showLoadingError() {
    if (hasView()) {
      // The title and message come straight from the loader's failed load.
      getView().showErrorMessage(tendersLoader.getErrorTitle(),
          tendersLoader.getErrorMessage());
    }
  }

  private void showLoading() {
    if (hasView()) {
      getView().showLoading();
    }
  }

  private void showTendersList() {
    if (hasView()) {
      getView().showTendersList();
    }
  }

  /**
   * Pairs a row type with an optional tender edit state. Only rows built by rebuildRows as TENDER
   * are given one.
   */
  static class Row {
    final RowType type;
    private final TenderEditState tender;
    Row(RowType type) {
      this(type, null);
    }

    Row(RowType type, TenderEditState tenderEditState) {
      this.type = type;
      this.tender = tenderEditState;
    }

    /**
     * Returns null for marker rows. The edit state's history is read on each call, so tip edits
     * show up without rebuilding the row.
     */
    TenderHistory tenderHistory() {
      return (tender != null) ? tender.tenderHistory : null;
    }

    /**
     * Returns null for marker rows and for tenders whose history has no employee token.
     */
    String employeeToken() {
      TenderHistory tenderHistory = tenderHistory();
      return (tenderHistory != null) ? tenderHistory.employeeToken : null;
    }
  }

  public enum RowType {
    SORT,
    YOUR_TIPS_HEADER,
    ALL_TIPS_HEADER,
    TENDER,
    VIEW_ALL
  }
}
