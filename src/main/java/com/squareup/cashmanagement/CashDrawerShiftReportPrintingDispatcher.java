/*
 * Prints a cash drawer shift report to every enabled receipt printer station. print first looks up
 * the stations and returns early when there are none. It then builds one payload and enqueues it
 * on the print spooler once per station, with a fixed job name and source tag.
 */
package com.squareup.cashmanagement;

import com.squareup.print.PrintSpooler;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;

import java.util.Collection;

import javax.inject.Inject;

public class CashDrawerShiftReportPrintingDispatcher {

  private static final String PRINT_JOB_SOURCE = "CrashDrawer";
  private final PrintSpooler printSpooler;
  private final PrinterStations printerStations;
  private final CashReportPayloadFactory cashReportPayloadFactory;

  @Inject
  public CashDrawerShiftReportPrintingDispatcher(PrintSpooler printSpooler,
      PrinterStations printerStations,
      CashReportPayloadFactory cashReportPayloadFactory) {
    this.printSpooler = printSpooler;
    this.printerStations = printerStations;
    this.cashReportPayloadFactory = cashReportPayloadFactory;
  }

  public void print(CashDrawerShift shift, String deviceLocation,
      String deviceName,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    Collection<PrinterStation> stations =
        printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS);
    // Returning before the payload is built means no report is assembled when nothing can print
    // it.
    if (stations.isEmpty()) {
      return;
    }

    // The payload is built once, and the same object is queued for every station.
    CashReportPayload payload = cashReportPayloadFactory.buildPayload(shift,
        deviceLocation,
        deviceName, cashManagementExtraPermissionsHolder);

    for (PrinterStation station : stations) {
      printSpooler.enqueueForPrint(station, payload, "Cash Drawer Report", PRINT_JOB_SOURCE);
    }
  }
}
