package com.squareup.separatedprintouts.api

import com.squareup.checkout.CartItem
import com.squareup.payment.OrderSnapshot
import com.squareup.tickets.OpenTicket

/** Whether a sale or a ticket being saved has printouts to print apart from the receipt. */
interface HasSeparatedPrintouts {
  fun hasPrintoutsForUnsavedOpenTicket(
    order: OrderSnapshot,
    openTicket: OpenTicket,
    voidedItems: List<CartItem>
  ): Boolean

  fun hasPrintoutsWithPaperReceipt(): Boolean

  fun hasPrintoutsWithNoPaperReceipt(): Boolean
}
