package com.squareup.cdx.printerstations.jobtype

/** A kind of print job a printer station takes (receipts, order tickets...), with its settings. */
interface PrinterStationJobType {
  /** Whether the station prints this kind of job. */
  fun enabled(): Boolean
}

/**
 * The settings of an order ticket job type under [key]: which categories print, whether each item
 * gets its own ticket, whether new orders print by themselves, and compact tickets.
 */
data class OrderTicketPrintSettings(
  val key: String,
  val enabled: Boolean,
  val disabledCategoryIds: Set<String>,
  val uncategorizedEnabled: Boolean,
  val singleItemPerTicket: Boolean,
  val autoPrint: Boolean,
  val compactTicket: Boolean,
) : PrinterStationJobType {
  override fun enabled(): Boolean = enabled
}

/** The receipt job type: whether receipts print, and whether only when asked for. */
data class ReceiptPrintSettings(
  val enabled: Boolean,
  val manualPrint: Boolean,
) : PrinterStationJobType {
  override fun enabled(): Boolean = enabled
}
