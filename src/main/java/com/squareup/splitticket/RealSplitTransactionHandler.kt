/*
 * Adapts the injected Transaction to SplitTransactionHandler by forwarding each call and property
 * read to it.
 */
package com.squareup.splitticket

import com.squareup.payment.Order
import com.squareup.payment.Transaction
import com.squareup.tickets.OpenTicket
import javax.inject.Inject

class RealSplitTransactionHandler @Inject constructor(
  private val transaction: Transaction
) : SplitTransactionHandler {

  /**
   * The fixed tag string is what the transaction receives as the reason for this reset.
   */
  override fun reset() = transaction.reset("SplitTransactionHandler")

  /**
   * Both getters read the transaction on every access, so they always reflect its latest ticket
   * and order.
   */
  override val currentTicket
    get() = transaction.getCurrentTicket()

  override val order: Order
    get() = transaction.order

  /**
   * Passes both arguments straight through; the transaction takes no null ticket.
   */
  override fun setTicketFromSplit(splitTicket: OpenTicket?, splitTicketOrder: Order) =
    transaction.setTicketFromSplit(splitTicket!!, splitTicketOrder)
}
