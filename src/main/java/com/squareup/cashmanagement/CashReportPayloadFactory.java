/*
 * Turns a cash drawer shift into a CashReportPayload for printing. buildPayload calls one builder
 * per section. Each builder formats money through the injected formatter and dates through the
 * injected date and time formats. Labels come from resources. Amounts for cash sales, refunds,
 * paid in/out, expected cash, difference and the individual paid in/out events appear only when
 * canViewExpectedInDrawer passes. That check passes through either an employee permission or the
 * extra permissions holder. Paid in/out events are listed oldest first.
 */
package com.squareup.cashmanagement;

import com.squareup.money.MoneyMath;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.ShortForm;
import com.squareup.text.TimeFormat;
import com.squareup.util.Res;
import com.squareup.util.Times;
import com.squareup.wire.Wire;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CashReportPayloadFactory {

  private final Res res;
  /**
   * Short date format, used only for the date part of the header range.
   */
  private final DateFormat dateFormatter;
  /**
   * Time-of-day format, used in the header range and in each paid in/out row title.
   */
  private final DateFormat timeFormatter;
  private final Formatter<Money> moneyFormatter;
  private final EmployeeManagement employeeManagement;

  @Inject
  public CashReportPayloadFactory(Res res,
      @ShortForm DateFormat dateFormatter,
      @TimeFormat DateFormat timeFormatter,
      Formatter<Money> moneyFormatter,
      EmployeeManagement employeeManagement) {
    this.res = res;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.moneyFormatter = moneyFormatter;
    this.employeeManagement = employeeManagement;
  }

  /**
   * Builds the three sections independently. The permission holder is consulted again by every
   * section builder rather than checked once.
   */
  public CashReportPayload buildPayload(
      CashDrawerShift shiftDetails,
      String deviceLocation,
      String deviceName,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    CashReportPayload.HeaderSection headerSection =
        toHeaderSection(shiftDetails, deviceLocation, deviceName);

    DrawerSummarySection summarySection = new DrawerSummarySection(
        res.getString(R.string.uppercase_drawer_report_summary),
        regularSummaryRows(shiftDetails, cashManagementExtraPermissionsHolder),
        mediumSummaryRows(shiftDetails, cashManagementExtraPermissionsHolder)
    );

    // Net paid in/out, e.g. 50.00 paid in and 20.00 paid out gives a total row of 30.00; this row
    // is built whatever the permission check says.
    Money paidInOutTotal = MoneyMath.subtract(
        shiftDetails.cash_paid_in_money, shiftDetails.cash_paid_out_money);
    PaidInOutSection paidInOutSection = new PaidInOutSection(
        res.getString(R.string.uppercase_paid_in_out),
        paidInOutRows(shiftDetails, cashManagementExtraPermissionsHolder),
        new LabelAmountPair(
            res.getString(R.string.paid_in_out_total),
            moneyFormatter.format(paidInOutTotal).toString()));
    return new CashReportPayload(headerSection, summarySection, paidInOutSection);
  }

  /**
   * Starting cash is always the first row; the three cash-flow rows follow only when the viewer
   * may see expected cash.
   */
  List<LabelAmountPair> regularSummaryRows(CashDrawerShift shiftDetails,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    List<LabelAmountPair> rows = new ArrayList<>();

    rows.add(new LabelAmountPair(
        res.getString(R.string.cash_drawer_starting_cash),
        moneyFormatter.format(
            shiftDetails.starting_cash_money).toString()));

    if (canViewExpectedInDrawer(cashManagementExtraPermissionsHolder)) {
      rows.add(new LabelAmountPair(
          res.getString(R.string.cash_drawer_cash_sales),
          moneyFormatter.format(
              shiftDetails.cash_payment_money).toString()));

      // Refunds are negated for display, so a 5.00 refund prints as -5.00.
      rows.add(new LabelAmountPair(
          res.getString(R.string.cash_drawer_cash_refunds),
          moneyFormatter.format(
              MoneyMath.negate(shiftDetails.cash_refunds_money)).toString()));

      Money paidInOut = MoneyMath.subtract(
          shiftDetails.cash_paid_in_money,
          shiftDetails.cash_paid_out_money);
      rows.add(new LabelAmountPair(
          res.getString(R.string.cash_drawer_paid_in_out),
          moneyFormatter.format(paidInOut).toString()));
    }
    return rows;
  }

  /**
   * Actual-in-drawer is always listed; expected and difference rows are added only with
   * permission, so without it this list has one row.
   */
  List<LabelAmountPair> mediumSummaryRows(CashDrawerShift shiftDetails,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    List<LabelAmountPair> rows = new ArrayList<>();

    if (canViewExpectedInDrawer(cashManagementExtraPermissionsHolder)) {
      rows.add(new LabelAmountPair(
          res.getString(R.string.cash_drawer_expected_in_drawer),
          moneyFormatter.format(
              shiftDetails.expected_cash_money).toString()));
    }

    final String actualInDrawerAmount;
    final String differenceAmount;
    // Only a closed shift has a counted amount; difference is counted minus expected, e.g. 95.00
    // counted against 100.00 expected gives -5.00.
    if (shiftDetails.state.equals(CashDrawerShift.State.CLOSED)) {
      actualInDrawerAmount = moneyFormatter.format(
          shiftDetails.closed_cash_money).toString();
      differenceAmount = moneyFormatter.format(
          MoneyMath.subtract(shiftDetails.closed_cash_money, shiftDetails.expected_cash_money))
          .toString();
    } else {
      // Open shifts get underscore blanks instead of amounts in the printed actual and difference
      // rows.
      actualInDrawerAmount = "________";
      differenceAmount = "________";
    }
    rows.add(new LabelAmountPair(
        res.getString(R.string.cash_drawer_actual_in_drawer),
        actualInDrawerAmount));

    if (canViewExpectedInDrawer(cashManagementExtraPermissionsHolder)) {
      rows.add(new LabelAmountPair(
          res.getString(R.string.cash_drawer_difference),
          differenceAmount));
    }
    return rows;
  }

  /**
   * Without permission the section gets an empty, immutable list of events.
   */
  List<PaidInOutSection.PaidInOutEvent> paidInOutRows(
      CashDrawerShift shiftDetails,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    if (!canViewExpectedInDrawer(cashManagementExtraPermissionsHolder)) {
      return Collections.emptyList();
    }
    List<PaidInOutSection.PaidInOutEvent> events = new ArrayList<>();
    for (CashDrawerShiftEvent event : getPaidInOutEvents(shiftDetails)) {
      Date eventTime = Times.tryParseIso8601Date(event.occurred_at.date_string);
      final String paidInOutTitle;
      final String paidInOutAmount;
      // The event list holds only PAID_IN and PAID_OUT, so the else branch handles PAID_OUT; its
      // amount is negated so a 20.00 pay-out prints as -20.00.
      if (event.event_type.equals(CashDrawerShiftEvent.Type.PAID_IN)) {
        paidInOutTitle = res.phrase(R.string.cash_drawer_report_paid_in)
            .put("time",timeFormatter.format(eventTime)).format().toString();
        paidInOutAmount = moneyFormatter.format(event.event_money).toString();
      } else {
        paidInOutTitle = res.phrase(R.string.cash_drawer_report_paid_out)
            .put("time",timeFormatter.format(eventTime)).format().toString();
        paidInOutAmount = moneyFormatter.format(MoneyMath.negate(event.event_money)).toString();
      }
      events.add(new PaidInOutSection.PaidInOutEvent(paidInOutTitle, paidInOutAmount,
          event.description));
    }
    return events;
  }

  // get paid in/out events in chronological order
  private List<CashDrawerShiftEvent> getPaidInOutEvents(CashDrawerShift shiftDetails) {
    List<CashDrawerShiftEvent> events = new ArrayList<>();
    for (CashDrawerShiftEvent event : shiftDetails.events) {
      if (event.event_type == CashDrawerShiftEvent.Type.PAID_IN
          || event.event_type == CashDrawerShiftEvent.Type.PAID_OUT) {
        events.add(event);
      }
    }
    // Sorts ascending by parsed time; Collections.sort is stable, so events with the same
    // timestamp keep their order from the shift.
    Collections.sort(events, (lhs, rhs) -> Long.compare(
        Times.tryParseIso8601Date(lhs.occurred_at.date_string).getTime(),
        Times.tryParseIso8601Date(rhs.occurred_at.date_string).getTime()));
    return events;
  }

  CashReportPayload.HeaderSection toHeaderSection(CashDrawerShift shiftDetails,
      String deviceLocation, String deviceName) {
    final String description = shiftDetails.description;
    final String headerText = res.phrase(R.string.cash_drawer_report_title)
        .put("description", Wire.get(description, ""))
        .format()
        .toString();
    String dateText = reportDateRange(
        Times.tryParseIso8601Date(shiftDetails.opened_at.date_string),
        Times.tryParseIso8601Date(shiftDetails.ended_at.date_string));
    return new CashReportPayload.HeaderSection(headerText, dateText, deviceLocation, deviceName);
  }

  /*
   * Formats the shift start and end date for display.
   *
   * A shift opened and ended on the same day is rendered as:
   *
   *     <Date> <Start time> — <End time>
   *
   * A shift that ended on a different day is rendered as:
   *
   *     <Start date> <Start time> — <End date> <End time>
   */
  private String reportDateRange(Date shiftOpenedAt, Date shiftEndedAt) {
    // For example a shift opened and ended on the same day yields the start date and time, the
    // dash, and the end time only; if it ended another day the end date is repeated too.
    StringBuilder builder = new StringBuilder();

    appendFullDateFormatted(builder, shiftOpenedAt);

    builder.append(" — ");

    if (Times.onDifferentDay(shiftOpenedAt, shiftEndedAt)) {
      appendFullDateFormatted(builder, shiftEndedAt);
    } else {
      appendTime(builder, shiftEndedAt);
    }

    return builder.toString();
  }

  /**
   * Writes the date, a space, then the time, so a full entry reads as one date-and-time token.
   */
  private void appendFullDateFormatted(StringBuilder timeBuilder, Date dateToFormat) {
    timeBuilder.append(dateFormatter.format(dateToFormat));
    timeBuilder.append(" ");
    appendTime(timeBuilder, dateToFormat);
  }

  private void appendTime(StringBuilder timeBuilder, Date dateToFormat) {
    timeBuilder.append(timeFormatter.format(dateToFormat));
  }

  /**
   * Either the employee permission or the extra holder's flag is enough; both are evaluated fresh
   * on each call.
   */
  private boolean canViewExpectedInDrawer(
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    return employeeManagement.hasPermission(Permission.VIEW_EXPECTED_IN_CASH_DRAWER)
        || cashManagementExtraPermissionsHolder.getHasViewAmountInCashDrawerPermission();
  }
}
