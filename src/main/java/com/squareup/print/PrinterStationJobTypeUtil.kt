package com.squareup.print

import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType
import com.squareup.cdx.printerstations.jobtype.ReceiptPrintSettings

/**
 * The job types a configuration's role and ticket fields stand for: receipts, in-person order
 * tickets and ticket stubs, by their keys. Online order and void tickets have none of their own,
 * so they follow the in-person order tickets.
 */
fun toNewPrinterStationJobTypes(
  configuration: PrinterStationConfiguration
): MutableMap<String, PrinterStationJobType> {
  val roles = configuration.selectedRoles
  fun orderTickets(key: String, role: PrinterStation.Role) = OrderTicketPrintSettings(
      key = key,
      enabled = role in roles,
      disabledCategoryIds = configuration.disabledCategoryIds,
      uncategorizedEnabled = configuration.printsUncategorizedItems,
      singleItemPerTicket = configuration.printATicketForEachItem,
      autoPrint = false,
      compactTicket = configuration.printCompactTickets,
  )
  return linkedMapOf(
      "Receipt" to ReceiptPrintSettings(
          enabled = PrinterStation.Role.RECEIPTS in roles,
          manualPrint = !configuration.autoPrintItemizedReceipts,
      ),
      "InPersonOrderTicket" to orderTickets("InPersonOrderTicket", PrinterStation.Role.TICKETS),
      "OrderTicketStub" to orderTickets("OrderTicketStub", PrinterStation.Role.STUBS),
  )
}

/** The key of the job type this role stands for. */
fun PrinterStation.Role.toJobTypeKey(): String = when (this) {
  PrinterStation.Role.RECEIPTS -> "Receipt"
  PrinterStation.Role.TICKETS -> "InPersonOrderTicket"
  PrinterStation.Role.STUBS -> "OrderTicketStub"
}
