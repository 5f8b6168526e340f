package com.squareup.ui.orderhub.print

import android.text.format.DateUtils
import com.squareup.checkout.DiningOption
import com.squareup.money.MoneyFormatter
import com.squareup.money.v2.toMoneyV1
import com.squareup.orderhub.applet.R
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.time.CurrentTime
import com.squareup.ordermanagerdata.modelextensions.getPrimaryFulfillment
import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ui.orderhub.util.modelextensions.getCurbsideNote
import com.squareup.ui.orderhub.util.modelextensions.getDisplayId
import com.squareup.ui.orderhub.util.modelextensions.getFulfillmentTime
import com.squareup.ui.orderhub.util.modelextensions.getTableNumber
import com.squareup.ui.orderhub.util.modelextensions.recipientNameOrDefault
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res

/**
 * Prints on demand; printOnlineOrder below builds the same ticket but sends it to the given
 * stations.
 */
fun OrderPrintingDispatcher.printOrder(
  order: Order,
  res: Res,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  currentTime: CurrentTime,
  moneyFormatter: MoneyFormatter,
  printRedesign: Boolean
) {
  printOnlineTicket(
      PrintableOrderHubOrder(order, relativeDateAndTimeFormatter, currentTime, printRedesign),
      order.ticketName(res), true, order.orderSource(res, moneyFormatter, printRedesign),
      order.customerName(res)
  )
}

fun OrderPrintingDispatcher.printOnlineOrder(
  order: Order,
  res: Res,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  currentTime: CurrentTime,
  stations: List<PrinterStation>,
  moneyFormatter: MoneyFormatter,
  printRedesign: Boolean
) {
  autoPrintOnlineTickets(
      PrintableOrderHubOrder(order, relativeDateAndTimeFormatter, currentTime, printRedesign),
      order.ticketName(res),
      true,
      stations,
      order.orderSource(res, moneyFormatter, printRedesign),
      order.customerName(res)
  )
}

/**
 * One printed line per part, e.g. source, display id, recipient; source and display id are skipped
 * when absent, the recipient line is always present.
 */
fun Order.ticketName(res: Res): String {
  return arrayListOf<String>().let {
    source?.name
        ?.let { name -> it.add(name) }
    getDisplayId()?.let { displayId -> it.add(displayId) }
    it.add(getPrimaryFulfillment().recipientNameOrDefault(res))
    it.joinToString("\n")
  }
}

fun Order.orderSource(
  res: Res,
  moneyFormatter: MoneyFormatter,
  printRedesign: Boolean
): String {
  return arrayListOf<String>().let {
    source?.name
        ?.let { name -> it.add(name) }
    // The total payment is only shown when there is no display id.
    getDisplayId()?.let { displayId -> it.add(displayId) } ?: kotlin.run {
      if (printRedesign) {
        val amount = res.phrase(R.string.orderhub_print_header_total_payment)
        it.add(
            amount.put("total_amount", moneyFormatter.format(totalMoney?.toProto()?.toMoneyV1()))
                .format()
                .toString()
        )
      }
    }

    // Empty when there is no source name, no display id and printRedesign is false.
    it.joinToString(" ")
  }
}

fun Order.customerName(res: Res): String? {
  return getPrimaryFulfillment().recipientNameOrDefault(res)
}

fun Order.diningOption(
  res: Res,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter
): DiningOption? {
  // Fulfillment types without a printable name produce no dining option at all.
  var name = getPrimaryFulfillment().name(res) ?: return null
  val fulfillmentTime = getPrimaryFulfillment().getFulfillmentTime()

  // The last argument is true only when the fulfillment time falls on a day other than today.
  val time = fulfillmentTime
      ?.let { relativeDateAndTimeFormatter.formatFulfillmentTime(
          fulfillmentTime,
          getPrimaryFulfillment().fulfillmentWindowEndsAt,
          !DateUtils.isToday(fulfillmentTime.toInstant()
              .toEpochMilli())
      ) }

  // Curbside with a note wins, then dine-in with a table, then the name with a time; otherwise the
  // bare type name is kept.
  if (getPrimaryFulfillment().isCurbsidePickup && !getPrimaryFulfillment().getCurbsideNote()
          .isNullOrBlank()
  ) {
    // A missing fulfillment time leaves the pickup time empty but still prints the curbside note.
    name = res.phrase(R.string.orderhub_print_fulfillment_name_curbside)
        .put("pickup_at", time ?: "")
        .put("curbside_details", getPrimaryFulfillment().getCurbsideNote())
        .format()
        .toString()
  } else if (getPrimaryFulfillment().isDineIn && getPrimaryFulfillment().getTableNumber() != null) {
    name = res.phrase(R.string.orderhub_print_dinein_table)
        .put("table_id", getPrimaryFulfillment().getTableNumber())
        .format()
        .toString()
  } else if (time != null) {
    name = res.phrase(R.string.orderhub_print_fulfillment_name_with_pickup_at)
        .put("fulfillment_name", name)
        .put("pickup_at", time)
        .format()
        .toString()
  }

  return DiningOption.of(getPrimaryFulfillment().toProto(), name)
}

/**
 * CUSTOM, the do-not-use value and a missing type yield null.
 */
private fun Fulfillment.name(res: Res): String? {
  return when (type) {
    Fulfillment.FulfillmentType.PICKUP -> if (isCurbsidePickup) res.getString(R.string.orderhub_print_curbside)
      else res.getString(R.string.orderhub_print_pickup)
    Fulfillment.FulfillmentType.DELIVERY -> if (isDineIn) res.getString(R.string.orderhub_print_dinein)
      else res.getString(R.string.orderhub_print_delivery)
    Fulfillment.FulfillmentType.MANAGED_DELIVERY -> res.getString(R.string.orderhub_print_delivery)
    Fulfillment.FulfillmentType.SHIPMENT -> res.getString(R.string.orderhub_print_shipment)
    Fulfillment.FulfillmentType.DIGITAL -> res.getString(R.string.orderhub_print_digital)
    Fulfillment.FulfillmentType.CUSTOM -> null
    Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE -> null
    null -> null
  }
}
