package com.squareup.compvoidcontroller

import com.squareup.payment.OrderSnapshot
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.tickets.OpenTicket

/** Voids the items of open tickets and records the voids as zero-amount payments. */
interface VoidController {
  /**
   * Voids every item of the ticket loaded in the transaction, with the given reason, and prints
   * the void ticket for the items that were sent already.
   */
  fun voidTransactionTicket(
    voidReason: String,
    employee: Employee?
  )

  /**
   * Voids every item of [openTicket] (not the one in the transaction), starting from [baseOrder].
   * Returns the id of the bill that records the void, or null when the ticket had no items.
   */
  fun voidTicket(
    openTicket: OpenTicket,
    voidReason: String,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair?
}
