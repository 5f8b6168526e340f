package com.squareup.splitticket

import com.squareup.payment.Order
import com.squareup.tickets.OpenTicket

/** Reads the current transaction's ticket and order, and sets a split ticket on it. */
interface SplitTransactionHandler {
  fun reset()
  val currentTicket: OpenTicket?
  val order: Order
  /**
   * splitTicket may be null, while splitTicketOrder is always required.
   */
  fun setTicketFromSplit(splitTicket: OpenTicket?, splitTicketOrder: Order)
}
