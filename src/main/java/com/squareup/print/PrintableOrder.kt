package com.squareup.print

import com.squareup.checkout.DiningOption
import com.squareup.money.MoneyFormatter
import com.squareup.util.Res

import java.util.Date

/**
 * Represents an order, used to render an order to be printed (or displayed).
 */
interface PrintableOrder {

  /**
   * When the order was placed.
   */
  val timestamp: Date

  /**
   * The timestamp with which to reprint.
   */
  var timestampForReprint: Date?

  /**
   * The number of enabled seats on the order.
   */
  val enabledSeatCount: Int

  val recipient: PrintableRecipient?

  /** The token of the employee who placed the order. */
  val employeeToken: String?

  fun getDiningOption(res: Res): DiningOption?

  fun itemsAddedText(res: Res): String?

  val orderIdentifier: String?

  /**
   * A list, since one order may carry several receipt numbers.
   */
  val receiptNumbers: List<String>

  /** The note on an open ticket. */
  val openTicketNote: String?

  fun paymentStatus(res: Res): String?

  fun totalAmount(moneyFormatter: MoneyFormatter): String?

  /**
   * Non-voided items that are not locked. Locked ones are in notVoidedLockedItems.
   */
  val notVoidedUnlockedItems: List<PrintableOrderItem>

  /**
   * Non-voided items that are locked.
   */
  val notVoidedLockedItems: List<PrintableOrderItem>
}
