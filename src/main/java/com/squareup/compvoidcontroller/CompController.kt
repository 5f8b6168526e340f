package com.squareup.compvoidcontroller

import com.squareup.payment.OrderSnapshot
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.tickets.OpenTicket

/** Comps (gives away) the items of open tickets with a comp discount. */
interface CompController {
  /** Comps every item of the ticket loaded in the transaction with [compDiscount]. */
  fun compTransactionTicket(
    compDiscount: CatalogDiscount,
    employee: Employee?
  )

  /**
   * Comps every item of [openTicket] (not the one in the transaction), starting from [baseOrder].
   * Returns the id of the bill that records the comp, or null when the ticket had no items.
   */
  fun compTicket(
    openTicket: OpenTicket,
    compDiscount: CatalogDiscount,
    baseOrder: OrderSnapshot,
    employee: Employee?
  ): IdPair?
}
