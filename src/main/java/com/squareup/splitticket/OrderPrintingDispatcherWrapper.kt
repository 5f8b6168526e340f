package com.squareup.splitticket

import com.squareup.payment.Order

// Wraps the printing calls of OrderPrintingDispatcher
interface OrderPrintingDispatcherWrapper {
  /**
   * ticketName may be null and is passed on unchanged.
   */
  fun printBill(
    order: Order,
    ticketName: String?
  )

  fun printStubAndTicket(
    order: Order,
    ticketName: String?
  )
}
