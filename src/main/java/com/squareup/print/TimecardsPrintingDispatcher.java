/*
 * Prints an employee's timecard shift summary on the enabled printer stations that have the
 * RECEIPTS role. printTimecardsSummary first confirms such a station exists, builds one payload
 * from the employee and shift summary, and then passes it on for dispatch. Dispatch picks a title
 * from the merchant's country code and enqueues the same payload once per station on the print
 * spooler, tagged with the employee's token.
 */
package com.squareup.print;

import com.squareup.CountryCode;
import com.squareup.permissions.Employee;
import com.squareup.print.payload.TimecardsSummaryPayloadFactory;
import com.squareup.protos.client.timecards.StopTimecardResponse;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import java.util.Collection;

import javax.inject.Inject;

public class TimecardsPrintingDispatcher {
  private final PrintSpooler printSpooler;
  private final PrinterStations printerStations;
  private final TimecardsSummaryPayloadFactory timecardsSummaryPayloadFactory;
  private final Res res;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  @Inject public TimecardsPrintingDispatcher(PrintSpooler printSpooler,
      PrinterStations printerStations,
      TimecardsSummaryPayloadFactory timecardsSummaryPayloadFactory, Res res, MerchantCountryCodeProvider merchantCountryCodeProvider) {
    this.printSpooler = printSpooler;
    this.printerStations = printerStations;
    this.timecardsSummaryPayloadFactory = timecardsSummaryPayloadFactory;
    this.res = res;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  public boolean canPrintTimecardsSummary() {
    // True when at least one enabled station has the RECEIPTS role.
    return printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);
  }

  public void printTimecardsSummary(Employee employee, StopTimecardResponse.WorkdayShiftSummary shiftSummary) {
    // With no such station the method returns quietly, without building a payload or enqueuing
    // anything.
    if (!canPrintTimecardsSummary()) {
      return;
    }

    PrintablePayload summary =
        timecardsSummaryPayloadFactory.fromEmployeeAndShiftSummary(employee, shiftSummary);
    // Only stations enabled for RECEIPTS are passed on. Inside the dispatch method this collection
    // parameter hides the field of the same name.
    dispatchTimecardsSummary(summary, employee.token, printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS));
  }

  private void dispatchTimecardsSummary(PrintablePayload summary, String employeeToken, Collection<PrinterStation> printerStations) {
    // Merchants whose country code is AU get their own title string; every other country gets the
    // default title. The title is looked up once and reused for every station.
    String title = merchantCountryCodeProvider.getCountryCode() == CountryCode.AU? res.getString(R.string.timecards_receipt_title_AU)
        :res.getString(R.string.timecards_receipt_title);

    // One print job is enqueued per station, all sharing the same payload, title and token. An
    // empty collection enqueues nothing.
    for (PrinterStation printerStation : printerStations) {
      printSpooler.enqueueForPrint(printerStation, summary, title, employeeToken);
    }
  }
}
