/*
 * Fills a CashDrawerDetailsView with the figures of one cash drawer shift and handles entry of the
 * counted cash. The caller sets the shift and attaches the view, then picks one of three format
 * methods; each runs formatCommonFields first and then adds rows for its case. A flag set in
 * onLoad decides whether expected-cash figures may be shown and gates those rows everywhere.
 * Typing in the amount field drives updateDifference, and closeEndedDrawer passes the entered
 * amount to the shift manager and marks the local shift closed.
 */
package com.squareup.reports.applet.drawer;

import android.os.Bundle;

import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.common.strings.R;
import com.squareup.money.MoneyMath;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.ShortForm;
import com.squareup.text.TimeFormat;
import com.squareup.util.Res;
import com.squareup.util.Times;
import com.squareup.widgets.SelectableEditText;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

import mortar.ViewPresenter;

import static com.squareup.protos.client.cashdrawers.CashDrawerShift.State.CLOSED;
import static com.squareup.protos.client.cashdrawers.CashDrawerShift.State.ENDED;
import static com.squareup.protos.client.cashdrawers.CashDrawerShift.State.OPEN;

public class CashDrawerDetailsPresenter extends ViewPresenter<CashDrawerDetailsView> {
  private final Formatter<Money> moneyFormatter;
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final PriceLocaleHelper priceLocaleHelper;
  private final Res res;
  private final CashDrawerShiftManager cashDrawerShiftManager;
  private final EmployeeManagement employeeManagement;
  private final CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder;

  /**
   * Must be set before any format, update or close method runs, since they all read its fields
   * directly.
   */
  private CashDrawerShift shift;
  /**
   * Last raw field text, saved by updateDifference and put back by formatForEndedDrawer, so
   * formatting again keeps what was typed.
   */
  private String actualInDrawerEditTextString;

  /**
   * Stays false until onLoad runs, so formatting before then hides every expected-cash row.
   */
  private boolean canViewExpectedInCashDrawer;

  @Inject public CashDrawerDetailsPresenter(Formatter<Money> moneyFormatter,
      @ShortForm DateFormat dateFormatter,
      @TimeFormat DateFormat timeFormatter, Res res, PriceLocaleHelper priceLocaleHelper,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      EmployeeManagement employeeManagement,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    this.moneyFormatter = moneyFormatter;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.priceLocaleHelper = priceLocaleHelper;
    this.res = res;
    this.cashDrawerShiftManager = cashDrawerShiftManagerFactory.getCashDrawerShiftManager();
    this.employeeManagement = employeeManagement;
    this.cashManagementExtraPermissionsHolder = cashManagementExtraPermissionsHolder;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Either source of permission is enough. The flag is not read again later, so a permission
    // change shows only after the next load.
    canViewExpectedInCashDrawer =
        employeeManagement.hasPermission(Permission.VIEW_EXPECTED_IN_CASH_DRAWER)
            || cashManagementExtraPermissionsHolder.getHasViewAmountInCashDrawerPermission();
  }

  public void setShift(CashDrawerShift shift) {
    this.shift = shift;
  }

  public void formatForCurrentDrawer() {
    formatCommonFields();
  }

  /**
   * The hint shows only while the field holds no amount that can be parsed.
   */
  public void formatForEndCurrentDrawer() {
    formatCommonFields();
    final CashDrawerDetailsView view = getView();

    view.setAndShowDescription(shift.description);
    view.showActualInDrawerContainer(true);
    view.showActualInDrawerHint(getActualInDrawer() == null);
  }

  /**
   * Only ENDED and CLOSED shifts get extra rows; any other state, such as OPEN, shows just the
   * common fields.
   */
  public void formatInDrawerHistory() {
    formatCommonFields();

    if (shift.state == ENDED) {
      formatForEndedDrawer();
    } else if (shift.state == CLOSED) {
      formatForClosedDrawer();
    }
  }

  private void formatCommonFields() {

    CashDrawerDetailsView view = getView();

    view.setAndShowStartOfDrawer(getDateString(shift.opened_at));
    view.setAndShowStartingCash(getMoneyString(shift.starting_cash_money));

    if(canViewExpectedInCashDrawer){
      view.setAndShowCashSales(getMoneyString(shift.cash_payment_money));
      view.setAndShowCashRefunds(getMoneyString(shift.cash_refunds_money));
      view.setAndShowExpectedInDrawer(getMoneyString(shift.expected_cash_money));
      setAndShowPaidInOut(shift);
    }else {
      view.hideCashReports();
    }
  }

  private void formatForEndedDrawer() {
    CashDrawerDetailsView view = getView();
    view.setAndShowDescription(shift.description);
    view.setAndShowEndOfDrawer(getDateString(shift.ended_at));
    view.showActualInDrawerContainer(true);

    // Setting the text may fire the view's text watcher, which calls updateDifference again.
    view.setActualInDrawerEditText(actualInDrawerEditTextString);

    // Save and the difference appear only once the field parses to an amount; an empty or
    // unreadable field shows neither here.
    if (getActualInDrawer() != null) {
      view.showSaveButton(true);

      if(canViewExpectedInCashDrawer){
        // The difference is actual minus expected: counting 95.00 against an expected 100.00 shows
        // -5.00.
        view.setAndShowDifference(
            getMoneyString(MoneyMath.subtract(getActualInDrawer(), shift.expected_cash_money)));
      }else{
        view.hideDifferences();
      }
    }
  }

  private void formatForClosedDrawer() {
    CashDrawerDetailsView view = getView();

    view.setAndShowDescription(shift.description);
    view.setAndShowEndOfDrawer(getDateString(shift.ended_at));

    view.setAndShowActualInDrawer(getMoneyString(shift.closed_cash_money));

    if(canViewExpectedInCashDrawer){
      view.setAndShowDifference(getMoneyString(
          MoneyMath.subtract(shift.closed_cash_money, shift.expected_cash_money)));
      setAndShowPaidInOut(shift);
    }else{
      // Without the permission, a closed shift shows only its counted amount, with no difference
      // and no report rows.
      view.hideDifferences();
      view.hideCashReports();
    }
  }

  private CharSequence getDateString(ISO8601Date isoDate) {
    // Parses the shift's ISO 8601 string, then fills the date and time placeholders of the
    // date_format phrase using the short-form date and the time formatters.
    Date date = Times.tryParseIso8601Date(isoDate.date_string);

    return res.phrase(R.string.date_format)
        .put("date", dateFormatter.format(date))
        .put("time", timeFormatter.format(date))
        .format();
  }

  private String getMoneyString(Money money) {
    return moneyFormatter.format(money).toString();
  }

  private void setAndShowPaidInOut(CashDrawerShift shift) {
    // Paid in minus paid out: 20.00 in and 5.00 out shows 15.00, and paying out more than was paid
    // in gives a negative amount.
    Money money = MoneyMath.subtract(shift.cash_paid_in_money, shift.cash_paid_out_money);
    getView().setAndShowPaidInOut(getMoneyString(money));
  }

  public Money getActualInDrawer() {
    // Reads the field from the attached view at the time of the call. Callers here treat a null
    // result from the locale helper as no amount entered.
    String actualInDrawerEditTextString = getView().getActualInDrawerEditTextString();
    return priceLocaleHelper.extractMoney(actualInDrawerEditTextString);
  }

  public void updateDifference() {
    CashDrawerDetailsView view = getView();
    Money actualInDrawer = getActualInDrawer();

    actualInDrawerEditTextString = view.getActualInDrawerEditTextString();

    // Null covers an empty or unreadable field: the difference is hidden, an OPEN shift shows the
    // hint, and an ENDED shift hides save.
    if (actualInDrawer == null) {
      // Cancel any state indicating that the entered amount is not 0...
      view.showDifference(false);

      if (shift.state == OPEN) {
        view.showActualInDrawerHint(true);
      } else if (shift.state == ENDED) {
        view.showSaveButton(false);
      }
    } else {
      // Show the difference and make sure the hint is hidden...
      if(canViewExpectedInCashDrawer){
        view.setAndShowDifference(
            getMoneyString(MoneyMath.subtract(actualInDrawer, shift.expected_cash_money)));
      }

      if (shift.state == OPEN) {
        view.showActualInDrawerHint(false);
      } else if (shift.state == ENDED) {
        view.showSaveButton(true);
      }
    }
  }

  public void closeEndedDrawer() {
    // The amount is read once, so the value sent to the manager and the value shown match.
    Money actualInDrawer = getActualInDrawer();
    cashDrawerShiftManager.closeEndedCashDrawerShift(shift.client_cash_drawer_shift_id,
        actualInDrawer);

    // Rebuilding the shift as CLOSED makes later formatting take the closed branch and show the
    // stored amount; the other fields are copied over unchanged.
    shift = shift.newBuilder()
        .state(CashDrawerShift.State.CLOSED)
        .closed_cash_money(actualInDrawer)
        .build();

    CashDrawerDetailsView view = getView();
    view.showSaveButton(false);
    view.showActualInDrawerContainer(false);
    view.setAndShowActualInDrawer(getMoneyString(actualInDrawer));
  }

  public void configurePriceLocalHelper(SelectableEditText actualInDrawerEditText) {
    // The scrubbing watcher is removed before configure runs, so each presenter attachment sets up
    // the field from the same starting point.
    priceLocaleHelper.removeScrubbingTextWatcher(actualInDrawerEditText);
    priceLocaleHelper.configure(actualInDrawerEditText);
  }
}
