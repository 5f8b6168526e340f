/*
 * Sends one fulfillment of an order to automatic online-ticket printing. The order is wrapped in a
 * PrintableOrderHubFulfillmentOrder, so only that fulfillment's items, note and identifier reach
 * the given printer stations.
 */
@file:JvmName("PrintableOrderHubFulfillmentOrderKt")

package com.squareup.ui.orderhub.print

import com.squareup.money.MoneyFormatter
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation
import com.squareup.sdk.orders.api.models.Order
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res

/**
 * Ticket name, order source and customer name still come from the order's primary fulfillment, not
 * from the fulfillment id passed in. The literal true is passed on unchanged to
 * autoPrintOnlineTickets.
 */
fun OrderPrintingDispatcher.printFulfillmentForOrder(
  order: Order,
  fulfillment: String,
  res: Res,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  currentTime: CurrentTime,
  stations: List<PrinterStation>,
  moneyFormatter: MoneyFormatter,
  printRedesign: Boolean,
  itemsAdded: Boolean
) = autoPrintOnlineTickets(
    PrintableOrderHubFulfillmentOrder(
        order = order,
        fulfillmentId = fulfillment,
        itemsAdded = itemsAdded,
        relativeDateAndTimeFormatter = relativeDateAndTimeFormatter,
        currentTime = currentTime,
        canPrintOrderTicketRedesign = printRedesign,
    ),
    order.ticketName(res),
    true,
    stations,
    order.orderSource(res, moneyFormatter, printRedesign),
    order.customerName(res),
)
