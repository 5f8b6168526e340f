/*
 * Shows the rows of one cash drawer shift and the field where the counted cash is typed. The
 * constructor inflates the layout, looks up each row, and wires the field and the save button back
 * to the presenter. A presenter is attached by setAndConfigurePresenter and released by
 * dropPresenter or on detach. While it is attached, typing calls updateDifference and confirming
 * save calls closeEndedDrawer. The remaining public methods are the calls the presenter makes to
 * fill rows and toggle their visibility.
 */
package com.squareup.reports.applet.drawer;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.marketfont.MarketFont;
import com.squareup.reports.applet.R;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.account.view.LineRow;
import com.squareup.widgets.SelectableEditText;

import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.hideSoftKeyboard;
import static com.squareup.util.Views.setVisibleOrGone;

public class CashDrawerDetailsView extends LinearLayout {
  private final LineRow drawerDescription;
  private final LineRow startOfDrawer;
  private final LineRow endOfDrawer;
  private final LineRow startingCash;
  private final LineRow cashSales;

  private final LineRow cashRefunds;
  private final LineRow paidInOut;
  private final LineRow expectedInDrawer;

  private final LineRow actualInDrawerRow;
  private final ViewGroup actualInDrawerContainer;
  private final SelectableEditText actualInDrawerEditText;
  private final View actualInDrawerHint;

  private final LineRow difference;
  private final ConfirmButton saveButton;

  /**
   * Null until setAndConfigurePresenter runs, and null again after dropPresenter.
   */
  private CashDrawerDetailsPresenter presenter;

  public CashDrawerDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.cash_drawer_details, this);

    drawerDescription = findById(this, R.id.drawer_description);
    startOfDrawer = findById(this, R.id.start_of_drawer);
    endOfDrawer = findById(this, R.id.end_of_drawer);
    startingCash = findById(this, R.id.starting_cash);
    cashSales = findById(this, R.id.cash_sales);
    cashRefunds = findById(this, R.id.cash_refunds);
    paidInOut = findById(this, R.id.paid_in_out);
    expectedInDrawer = findById(this, R.id.expected_in_drawer);
    actualInDrawerRow = findById(this, R.id.actual_in_drawer);
    actualInDrawerContainer = findById(this, R.id.actual_in_drawer_container);
    actualInDrawerEditText = findById(this, R.id.actual_in_drawer_edit_text);

    // Every edit recomputes the difference through the presenter, including text set by
    // setActualInDrawerEditText. Edits made before a presenter is attached are ignored.
    actualInDrawerEditText.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        if (presenter != null) {
          presenter.updateDifference();
        }
      }
    });

    actualInDrawerEditText.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) {
        hideSoftKeyboard(v);
      }
    });

    actualInDrawerHint = findById(this, R.id.actual_in_drawer_hint);

    difference = findById(this, R.id.difference);
    difference.setValueWeight(MarketFont.Weight.MEDIUM);

    saveButton = findById(this, R.id.save_button);
    saveButton.setButtonWeight(MarketFont.Weight.MEDIUM);
    // Unlike the text watcher, this listener reads presenter without a null check, so a presenter
    // must be attached whenever save can be confirmed.
    saveButton.setOnConfirmListener(() -> presenter.closeEndedDrawer());
  }

  @Override protected void onDetachedFromWindow() {
    // The null check covers views that never got a presenter or whose presenter was already
    // dropped.
    if (presenter != null) {
      presenter.dropView(this);
    }

    super.onDetachedFromWindow();
  }

  public void setAndConfigurePresenter(CashDrawerDetailsPresenter presenter) {
    // The field is configured before the presenter is stored. A text change fired during configure
    // therefore finds presenter still null, and the watcher skips updateDifference.
    presenter.takeView(this);
    presenter.configurePriceLocalHelper(actualInDrawerEditText);
    this.presenter = presenter;
  }

  public void dropPresenter() {
    // Needs an attached presenter, because the presenter is used before the reference is cleared.
    presenter.dropView(this);
    presenter = null;
  }

  public void setAndShowDescription(String description) {
    drawerDescription.setValue(description);
    // A blank description hides the row, so no empty description line is shown.
    setVisibleOrGone(drawerDescription, !isBlank(description));
  }

  public void setAndShowStartOfDrawer(CharSequence startDate) {
    startOfDrawer.setValue(startDate);
    startOfDrawer.setVisibility(VISIBLE);
  }

  public void setAndShowEndOfDrawer(CharSequence endDate) {
    endOfDrawer.setValue(endDate);
    endOfDrawer.setVisibility(VISIBLE);
  }

  public void setAndShowStartingCash(String amount) {
    startingCash.setValue(amount);
    startingCash.setVisibility(VISIBLE);
  }

  public void setAndShowCashSales(String amount) {
    cashSales.setValue(amount);
    cashSales.setVisibility(VISIBLE);
  }

  public void setAndShowCashRefunds(String amount) {
    cashRefunds.setValue(amount);
    cashRefunds.setVisibility(VISIBLE);
  }

  public void setAndShowPaidInOut(String amount) {
    paidInOut.setValue(amount);
    paidInOut.setVisibility(VISIBLE);
  }

  public void setAndShowExpectedInDrawer(String amount) {
    expectedInDrawer.setValue(amount);
    expectedInDrawer.setVisibility(VISIBLE);
  }

  /**
   * Hides the four rows gated by the expected-cash permission; the start of drawer and starting
   * cash rows stay as they are.
   */
  public void hideCashReports() {
    cashSales.setVisibility(GONE);
    cashRefunds.setVisibility(GONE);
    paidInOut.setVisibility(GONE);
    expectedInDrawer.setVisibility(GONE);
  }

  public void setAndShowActualInDrawer(String amount) {
    actualInDrawerRow.setValue(amount);
    actualInDrawerRow.setVisibility(VISIBLE);
  }

  public void showActualInDrawerContainer(boolean visible) {
    setVisibleOrGone(actualInDrawerContainer, visible);
  }

  public String getActualInDrawerEditTextString() {
    // Returns the raw text, which may be empty; the presenter does the parsing into money.
    return actualInDrawerEditText.getText().toString();
  }

  public void setActualInDrawerEditText(String amount) {
    actualInDrawerEditText.setText(amount);
  }

  public void showActualInDrawerHint(boolean visible) {
    setVisibleOrGone(actualInDrawerHint, visible);
  }

  public void showDifference(boolean visible) {
    setVisibleOrGone(difference, visible);
  }

  public void setAndShowDifference(String amount) {
    difference.setValue(amount);
    difference.setVisibility(VISIBLE);
  }

  public void hideDifferences() {
    difference.setVisibility(GONE);
  }

  public void showSaveButton(boolean visible) {
    setVisibleOrGone(saveButton, visible);
  }
}
