/*
 * Injectable implementation that forwards each print call, with its order and ticket name
 * unchanged, straight to OrderPrintingDispatcher.
 */
package com.squareup.splitticket

import com.squareup.payment.Order
import com.squareup.print.OrderPrintingDispatcher
import javax.inject.Inject

class RealOrderPrintingDispatcherWrapper @Inject constructor(
  val orderPrintingDispatcher: OrderPrintingDispatcher
) : OrderPrintingDispatcherWrapper {
  override fun printBill(
    order: Order,
    ticketName: String?
  ) {
    orderPrintingDispatcher.printBill(order, ticketName)
  }

  override fun printStubAndTicket(
    order: Order,
    ticketName: String?
  ) {
    orderPrintingDispatcher.printStubAndTicket(order, ticketName)
  }
}
