/*
 * Creates analytics events for completed print jobs and for printer station settings changes. The
 * for...Printed factories return PrintFinishedEvent instances tagged with a success action for
 * each job kind. The toggle factories build PrinterStationEvent, which snapshots the station's
 * roles, name and ID when constructed. Each toggle passes its boolean through
 * PrinterEventKt.getDetailString as the event detail, and every factory uses the ACTION event
 * name.
 */
package com.squareup.print;

import com.squareup.analytics.RegisterActionName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.printers.HardwarePrinter;

/**
 * An event signaling a user interaction with the settings UI for a {@link PrinterStation}.
 */
public class PrinterStationEvent extends PrinterEvent {
  /**
   * The three role flags are read once in the constructor and do not follow later changes to the
   * station.
   */
  public final boolean printsReceipts;
  public final boolean printsTickets;
  public final boolean printsTicketStubs;
  public final String stationName;
  public final String stationId;

  /**
   * Declared as PrinterEvent because the result is a PrintFinishedEvent, not a station event.
   */
  public static PrinterEvent forReceiptPrinted(PrintJob printJob) {
    return new PrintFinishedEvent(EventStream.Name.ACTION,
        RegisterActionName.PRINT_RECEIPT_SUCCEEDED,
        printJob);
  }

  public static PrinterEvent forTicketPrinted(PrintJob printJob) {
    return new PrintFinishedEvent(EventStream.Name.ACTION,
        RegisterActionName.PRINT_TICKET_SUCCEEDED,
        printJob);
  }

  public static PrinterEvent forStubPrinted(PrintJob printJob) {
    return new PrintFinishedEvent(EventStream.Name.ACTION,
        RegisterActionName.PRINT_STUB_SUCCEEDED,
        printJob);
  }

  public static PrinterEvent forAuthSlipPrinted(PrintJob printJob) {
    return new PrintFinishedEvent(EventStream.Name.ACTION,
        RegisterActionName.PRINT_AUTH_SLIP_SUCCEEDED,
        printJob);
  }

  public static PrinterEvent forAuthSlipCopyPrinted(PrintJob printJob) {
    return new PrintFinishedEvent(EventStream.Name.ACTION,
        RegisterActionName.PRINT_AUTH_SLIP_COPY_SUCCEEDED,
        printJob);
  }

  public static PrinterEvent forVoidTicketPrinted(PrintJob printJob) {
    return new PrintFinishedEvent(EventStream.Name.ACTION,
        RegisterActionName.PRINT_VOID_TICKET_SUCCEEDED,
        printJob);
  }

  /**
   * Maps the role to its toggle action. For example, TICKETS with enabled true gives
   * PRINTER_TICKETS_TOGGLE with the detail string for true. The three current roles all have
   * cases, so none of them reaches the throwing default.
   */
  public static PrinterStationEvent forPrinterRoleSettingsToggle(PrinterStation printerStation,
      HardwarePrinter.HardwareInfo hardwarePrinterInfo, PrinterStation.Role printerStationRole, boolean enabled) {
    RegisterActionName actionName;
    switch (printerStationRole) {
      case RECEIPTS:
        actionName = RegisterActionName.PRINTER_RECEIPTS_TOGGLE;
        break;
      case TICKETS:
        actionName = RegisterActionName.PRINTER_TICKETS_TOGGLE;
        break;
      case STUBS:
        actionName = RegisterActionName.PRINTER_STUBS_TOGGLE;
        break;
      default:
        throw new RuntimeException(
            "Printer settings toggle logging event not specified for: " + printerStationRole);
    }

    return new PrinterStationEvent(EventStream.Name.ACTION, actionName, printerStation,
        hardwarePrinterInfo, PrinterEventKt.getDetailString(enabled));
  }

  public static PrinterStationEvent forPrinterCategoryToggle(PrinterStation printerStation,
      HardwarePrinter.HardwareInfo hardwarePrinterInfo, boolean enabled) {
    return new PrinterStationEvent(EventStream.Name.ACTION,
        RegisterActionName.PRINTER_CATEGORY_TOGGLE, printerStation, hardwarePrinterInfo,
        PrinterEventKt.getDetailString(enabled));
  }

  public static PrinterStationEvent forPrinterUncategorizedItemsToggle(
      PrinterStation printerStation,
      HardwarePrinter.HardwareInfo hardwarePrinterInfo,
      boolean enabled
  ) {
    return new PrinterStationEvent(
        EventStream.Name.ACTION,
        RegisterActionName.PRINTER_UNCATEGORIZED_ITEMS_TOGGLE,
        printerStation,
        hardwarePrinterInfo,
        PrinterEventKt.getDetailString(enabled)
    );
  }

  public static PrinterStationEvent forTicketAutoNumberToggle(
      PrinterStation printerStation,
      HardwarePrinter.HardwareInfo hardwarePrinterInfo,
      boolean autoNumberEnabled) {

    return new PrinterStationEvent(
        EventStream.Name.ACTION,
        RegisterActionName.PRINTER_AUTONUMBER_TOGGLE,
        printerStation,
        hardwarePrinterInfo,
        PrinterEventKt.getDetailString(autoNumberEnabled));
  }

  /**
   * Same shape as forTicketAutoNumberToggle, but logs the cancel action, carrying whatever value
   * the caller passes.
   */
  public static PrinterStationEvent forTicketAutoNumberToggleCancel(
      PrinterStation printerStation,
      HardwarePrinter.HardwareInfo hardwarePrinterInfo,
      boolean autoNumberEnabled) {

    return new PrinterStationEvent(
        EventStream.Name.ACTION,
        RegisterActionName.PRINTER_AUTONUMBER_TOGGLE_CANCEL,
        printerStation,
        hardwarePrinterInfo,
        PrinterEventKt.getDetailString(autoNumberEnabled));
  }

  public static PrinterStationEvent forPrintATicketForEachItemToggle(
      PrinterStation printerStation,
      HardwarePrinter.HardwareInfo hardwarePrinterInfo,
      boolean printATicketForEachItemEnabled) {
    return new PrinterStationEvent(
        EventStream.Name.ACTION,
        RegisterActionName.PRINTER_PRINT_A_TICKET_FOR_EACH_ITEM_TOGGLED,
        printerStation,
        hardwarePrinterInfo,
        PrinterEventKt.getDetailString(printATicketForEachItemEnabled));
  }

  /**
   * Package-private. It gives PrinterEvent the action's value string and the detail, with false
   * and three nulls for the remaining base arguments.
   */
  PrinterStationEvent(EventStream.Name eventName, RegisterActionName actionName,
      PrinterStation printerStation,
      HardwarePrinter.HardwareInfo hardwarePrinterInfo,
      String detail) {
    super(eventName, actionName.value, hardwarePrinterInfo, detail, false, null, null, null);

    // printerStation must be non-null, since its roles, name and ID are read here at construction
    // time.
    this.printsReceipts = printerStation.hasAnyRoleIn(PrinterStation.Role.RECEIPTS);
    this.printsTickets = printerStation.hasAnyRoleIn(PrinterStation.Role.TICKETS);
    this.printsTicketStubs = printerStation.hasAnyRoleIn(PrinterStation.Role.STUBS);
    this.stationName = printerStation.getName();
    this.stationId = printerStation.getId();
  }
}
