/*
 * Backs one row of the bulk tip-adjust list, showing a tender's time, employee name, receipt
 * number, amount and total beside a QuickTipEditor where its tip is typed. During onBind the
 * presenter fills the row through the public setters, and the row then installs listeners that
 * send tip edits and keyboard "next" actions out to the adapter. Employee names are looked up
 * asynchronously, and those subscriptions sit in a CompositeDisposable that is cleared when the
 * row is recycled or its view is detached. Recycling also removes the editor listeners, so a
 * reused holder reports nothing until it is bound again.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.permissions.Employee;
import com.squareup.permissions.Employees;
import com.squareup.util.Res;
import com.squareup.util.Views;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class TenderRowViewHolder extends BulkAdjustView.BulkAdjustViewHolder {

  /**
   * Receives tip changes and keyboard navigation from this row. The presenter fills the row's
   * labels, and the disposables hold pending employee-name lookups.
   */
  private final BulkAdjustView.TendersRecyclerAdapter adapter;
  private final BulkAdjustPresenter presenter;
  private final CompositeDisposable disposables;

  /**
   * Only one of the two time labels shows at a time: the first appears inside the time-and-name
   * container next to the employee name, and the second appears alone when no name is shown.
   */
  private MarketTextView timeWithEmployeeName;
  private MarketTextView timeWithNoEmployeeName;
  private MarketTextView employeeName;
  private TextView rowTotal;
  private TextView receiptNumber;
  private MarketTextView amount;
  private QuickTipEditor quickTipEditor;
  /**
   * Visible only while the tip editor has focus.
   */
  private View focusedSpacer;
  private ViewGroup timeAndEmployeeNameContainer;

  /**
   * The view is inflated with attachToRoot false because the RecyclerView attaches item views
   * itself.
   */
  public static TenderRowViewHolder inflate(Context context,
      BulkAdjustPresenter presenter,
      ViewGroup parent,
      BulkAdjustView.TendersRecyclerAdapter adapter) {
    ViewGroup root = (ViewGroup) LayoutInflater.from(context)
        .inflate(R.layout.activity_applet_bulk_adjust_tender_row, parent, false);
    return new TenderRowViewHolder(presenter, root, adapter);
  }

  TenderRowViewHolder(BulkAdjustPresenter presenter, ViewGroup root,
      BulkAdjustView.TendersRecyclerAdapter adapter) {
    super(root);
    // This must run before the editor is touched below, because every view field stays null until
    // bindViews searches itemView, which super(root) has just set.
    bindViews();
    this.adapter = adapter;
    this.presenter = presenter;
    this.disposables = new CompositeDisposable();

    quickTipEditor.setHorizontalGravity(Gravity.RIGHT);
    // Pending employee-name lookups are dropped when the item view leaves the window, so they
    // cannot update a detached row.
    Views.onDetach(itemView, disposables::clear);
  }

  @Override public void onBind(int position) {
    quickTipEditor.clearTipAmount();
    quickTipEditor.clearTipAmount();
    presenter.bindTenderRow(this, position);
    // A recycled view may have been focused when it was last used, so the spacer is reset to
    // hidden on each bind.
    setTipAmountBorderSpaceVisible(false);
    // These listeners are installed after bindTenderRow, so any editor callbacks raised while the
    // presenter fills the row go to whatever listener was set before, which is none after a
    // recycle.
    quickTipEditor.setOnFocusChangeListener((view, isFocused) -> setTipAmountBorderSpaceVisible(isFocused));
    quickTipEditor.setOnTipAmountListener(new QuickTipEditorPresenter.TipAmountListener() {
      @Override public void onTipAmountChanged(Long newTipAmount) {
        // The holder itself is passed so the adapter can read its position, tip options and
        // percentage mode.
        adapter.onTipAmountChanged(TenderRowViewHolder.this, newTipAmount);
      }

      @Override public void onKeyboardActionNextClicked() {
        adapter.onKeyboardActionNextClicked(getPosition());
      }
    });

    // The keyboard shows a Next action only when the adapter reports a following row that can take
    // focus.
    boolean canKeyboardMoveToNextRow = adapter.canKeyboardMoveToNextRowFrom(getPosition());
    quickTipEditor.setTipAmountShowImeNext(canKeyboardMoveToNextRow);
  }

  /**
   * Moves keyboard focus into this row's tip amount, showing an empty tip amount field first if
   * none is displayed.
   */
  @Override void onKeyboardMovedFromPreviousRow() {
    if (quickTipEditor.isTipAmountEmpty()) {
      quickTipEditor.showTipAmount(null);
    }
    quickTipEditor.focusOnTipAmount();
  }

  /**
   * Mirrors onBind: it drops in-flight name lookups and detaches both editor listeners.
   */
  @Override void onViewRecycled() {
    disposables.clear();
    quickTipEditor.setOnFocusChangeListener(null);
    quickTipEditor.setOnTipAmountListener(null);
  }

  /**
   * Exactly one of the container (time plus name) and the standalone time label is visible after
   * this call.
   */
  public void setEmployeeNameVisible(boolean isVisible) {
    Views.setVisibleOrGone(timeAndEmployeeNameContainer, isVisible);
    Views.setVisibleOrGone(timeWithNoEmployeeName, !isVisible);
  }

  public void setTimeWithNoEmployeeName(String timeText) {
    timeWithNoEmployeeName.setText(timeText);
    setEmployeeNameVisible(false);
  }

  /**
   * The Maybe lookup is mapped to a short display name, and when no employee matches the token,
   * toSingle substitutes the unassigned name. Labels and visibility change only when the result
   * arrives, so until then the row keeps its previous state.
   */
  public void setTimeAndEmployeeName(String timeText, TenderHistory tenderHistory, Employees employees) {
    Res res = new Res.RealRes(itemView.getContext().getResources());
    disposables.add(employees.maybeOneEmployeeByToken(tenderHistory.employeeToken)
        .map(employee -> {
          return Employee.getShortDisplayName(res, employee.firstName, employee.lastName, employee.token);
        })
        .toSingle(Employee.getUnassignedName(res))
        .subscribe(employeeName -> {
          timeWithEmployeeName.setText(timeText);
          this.employeeName.setText(employeeName);
          setEmployeeNameVisible(true);
        }));
  }

  public void setReceiptNumber(String text) {
    receiptNumber.setText(text);
  }

  public void setAmount(String text) {
    amount.setText(text);
  }

  /**
   * A null total hides the label entirely (GONE), while any string, including an empty one, shows
   * it.
   */
  public void updateTotal(String newTotal) {
    rowTotal.setText(newTotal);
    rowTotal.setVisibility(newTotal == null ? View.GONE : View.VISIBLE);
  }

  public List<String> getTipOptionLabels() {
    return quickTipEditor.getTipOptionLabels();
  }

  public List<Long> getTipOptionAmounts() {
    return quickTipEditor.getTipOptionAmounts();
  }

  public boolean isDisplayingPercentages() {
    return quickTipEditor.isDisplayingPercentages();
  }

  /**
   * The argument is a color-state-list resource id, not a color value. The row total is not
   * recolored.
   */
  public void setTextColor(int color) {
    ColorStateList colorStateList = itemView.getResources().getColorStateList(color);
    timeWithEmployeeName.setTextColor(colorStateList);
    timeWithNoEmployeeName.setTextColor(colorStateList);
    employeeName.setTextColor(colorStateList);
    receiptNumber.setTextColor(colorStateList);
    amount.setTextColor(colorStateList);
  }

  public boolean isQuickTipOptionUsed() {
    return quickTipEditor.isQuickTipOptionUsed();
  }

  /**
   * Uses the adapter position, which RecyclerView reports as NO_POSITION (-1) while an update is
   * pending.
   */
  public int getTenderPosition() {
    return getAdapterPosition();
  }

  /**
   * Only the column that matches the sort field is drawn at MEDIUM weight; for example, TIME makes
   * both time labels medium and leaves the employee and amount labels regular. The receipt
   * number's weight never changes.
   */
  public void setBoldColumn(TendersAwaitingTipLoader.SortField sortField) {
    timeWithEmployeeName.setWeight(sortField == TendersAwaitingTipLoader.SortField.TIME
        ? MarketFont.Weight.MEDIUM : MarketFont.Weight.REGULAR);
    timeWithNoEmployeeName.setWeight(sortField == TendersAwaitingTipLoader.SortField.TIME
        ? MarketFont.Weight.MEDIUM : MarketFont.Weight.REGULAR);
    employeeName.setWeight(sortField == TendersAwaitingTipLoader.SortField.EMPLOYEE
        ? MarketFont.Weight.MEDIUM : MarketFont.Weight.REGULAR);
    amount.setWeight(sortField == TendersAwaitingTipLoader.SortField.AMOUNT
        ? MarketFont.Weight.MEDIUM : MarketFont.Weight.REGULAR);
  }

  public void updateQuickTipEditor(TenderHistory tenderHistory) {
    quickTipEditor.setTenderHistory(tenderHistory);
  }

  /**
   * INVISIBLE rather than GONE keeps the spacer's space reserved, so focusing the tip field does
   * not shift the row's layout.
   */
  private void setTipAmountBorderSpaceVisible(boolean isVisible) {
    focusedSpacer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
  }

  private void bindViews() {
    // The explicit View type argument is needed because the result is cast to ViewGroup rather
    // than inferred.
    timeAndEmployeeNameContainer =
            (ViewGroup) Views.<View>findById(itemView, R.id.bulk_adjust_time_and_employee_name_container);
    timeWithNoEmployeeName =
        Views.findById(itemView, R.id.bulk_adjust_tender_time_with_no_employee_name);
    timeWithEmployeeName =
            Views.findById(itemView, R.id.bulk_adjust_tender_time_with_employee_name);
    employeeName = Views.findById(itemView, R.id.bulk_adjust_tender_employee_name);
    receiptNumber = Views.findById(itemView, R.id.bulk_adjust_tender_receipt_number);
    quickTipEditor = Views.findById(itemView, R.id.bulk_adjust_quicktip_editor);
    amount = Views.findById(itemView, R.id.bulk_adjust_tender_amount);
    focusedSpacer = Views.findById(itemView, R.id.bulk_adjust_focused_spacer);
    rowTotal = Views.findById(itemView, R.id.bulk_adjust_tender_row_total);
  }
}
