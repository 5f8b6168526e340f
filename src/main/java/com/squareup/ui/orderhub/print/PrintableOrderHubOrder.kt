/*
 * Adapts an Order Hub order to the PrintableOrder interface and adds dispatcher extensions that
 * print it, along with the ticket header strings built from it. Most fields are read once at
 * construction from the order and its primary fulfillment. Timestamp, recipient, payment status
 * and total are computed on each access instead. printOrder and printOnlineOrder build the
 * printable and hand it to the dispatcher with ticketName, orderSource and customerName.
 * diningOption turns the primary fulfillment into a labelled DiningOption, and the redesign flag
 * gates payment status, total amount and the total-payment header text.
 */
package com.squareup.ui.orderhub.print

import com.squareup.checkout.DiningOption
import com.squareup.money.MoneyFormatter
import com.squareup.money.of
import com.squareup.money.v2.toCurrencyCode
import com.squareup.print.PrintableOrder
import com.squareup.print.PrintableOrderItem
import com.squareup.print.PrintableRecipient
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.modelextensions.OrderPaymentStatus
import com.squareup.ui.orderhub.util.modelextensions.amountPaid
import com.squareup.ui.orderhub.util.modelextensions.availableLineItems
import com.squareup.ui.orderhub.util.modelextensions.getNote
import com.squareup.ui.orderhub.util.modelextensions.paymentStatus
import com.squareup.ui.orderhub.util.modelextensions.getRecipient
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import java.util.Date
import android.text.format.DateUtils
import com.squareup.money.v2.toMoneyV1
import com.squareup.orderhub.applet.R
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ui.orderhub.util.modelextensions.getCurbsideNote
import com.squareup.ui.orderhub.util.modelextensions.displayId
import com.squareup.ui.orderhub.util.modelextensions.getFulfillmentTime
import com.squareup.ui.orderhub.util.modelextensions.getTableNumber
import com.squareup.ui.orderhub.util.modelextensions.recipientNameOrDefault

/**
 * Order Hub order represented as a Printable.
 *
 * @param order Order Hub [com.squareup.sdk.orders.api.models.Order].
 */
open class PrintableOrderHubOrder(
  private val order: Order,
  private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  private val currentTime: CurrentTime,
  private val canPrintOrderTicketRedesign: Boolean
) : PrintableOrder {

  override val employeeToken: String? = null

  /**
   * Read from CurrentTime on every access, so the value is the time the property is read, not the
   * time the order was placed.
   */
  override val timestamp: Date
    get() = Date(currentTime.instant().toEpochMilli())

  override fun getDiningOption(res: Res): DiningOption? = order.diningOption(res, relativeDateAndTimeFormatter)

  /**
   * Only available Order Hub line items are considered for printables.
   */
  override val notVoidedLockedItems: List<PrintableOrderItem> =
    order.availableLineItems.map { PrintableOrderHubOrderItem(it) }

  /**
   * Any read throws, so callers must use only the locked items of these printables.
   */
  override val notVoidedUnlockedItems: List<PrintableOrderItem>
    get() = throw UnsupportedOperationException("Order Hub orders do not support Unlocked items")

  /**
   * A recipient is printed only for shipment and delivery fulfillments whose recipient has an
   * address. Pickup, or a delivery recipient without an address, yields null.
   */
  override val recipient: PrintableRecipient?
    get() {
      val fulfillmentType = order.primaryFulfillment.type
      if (fulfillmentType == Fulfillment.FulfillmentType.SHIPMENT || fulfillmentType == Fulfillment.FulfillmentType.DELIVERY) {
        val orderHubRecipient = order.primaryFulfillment.getRecipient()
        if (orderHubRecipient != null && orderHubRecipient.address != null) {
          return PrintableOrderHubRecipient(orderHubRecipient, fulfillmentType)
        }
      }

      return null
    }

  /**
   * Taken from the primary fulfillment when the printable is built. The fulfillment subclass
   * overrides it with the note of its own fulfillment.
   */
  override val openTicketNote: String? = order.primaryFulfillment.getNote()

  override var timestampForReprint: Date? = null

  override val orderIdentifier: String? = order.id

  /**
   * Yields a localized label only when the redesign flag is on and the status is known. A status
   * of UNKNOWN, or the flag turned off, gives null.
   */
  override fun paymentStatus(res: Res): String? = if (canPrintOrderTicketRedesign && order.paymentStatus !=
      OrderPaymentStatus.UNKNOWN
  ) {
    res.getString(order.paymentStatus.toStringRes())
  } else null

  override fun itemsAddedText(res: Res): String? = null

  override val receiptNumbers: List<String> = listOf()

  /**
   * Formats the amount paid, including authorized payments, in the currency of the order's total.
   * The result is null if totalMoney or its currency is missing, and also when the redesign flag
   * is off.
   */
  override fun totalAmount(moneyFormatter: MoneyFormatter): String? = if (canPrintOrderTicketRedesign) {
    order.totalMoney?.toProto()?.currency
        ?.toCurrencyCode()
        ?.let { currencyCode -> moneyFormatter.format(currencyCode.of(order.amountPaid(includeAuthorized = true))) }
  } else {
    null
  }

  override val enabledSeatCount: Int = 0
}

/**
 * Prints through printOnlineTicket, which takes no station list, unlike printOnlineOrder below.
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
 * Joins source name, display id and recipient name with newlines, skipping the first two when they
 * are null. For example, source "Web", id "A12" and recipient R give three lines.
 */
fun Order.ticketName(res: Res): String {
  return arrayListOf<String>().let {
    source?.name
        ?.let { name -> it.add(name) }
    displayId?.let { displayId -> it.add(displayId) }
    it.add(primaryFulfillment.recipientNameOrDefault(res))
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
    displayId?.let { displayId -> it.add(displayId) } ?: kotlin.run {
      // With no display id and the redesign flag off, only the source name, if any, is left. The
      // parts are joined with spaces, not the newlines that ticketName uses.
      if (printRedesign) {
        val amount = res.phrase(R.string.orderhub_print_header_total_payment)
        it.add(
            amount.put("total_amount", moneyFormatter.format(totalMoney?.toProto()?.toMoneyV1()))
                .format()
                .toString()
        )
      }
    }

    it.joinToString(" ")
  }
}

fun Order.customerName(res: Res): String? {
  return primaryFulfillment.recipientNameOrDefault(res)
}

fun Order.diningOption(
  res: Res,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter
): DiningOption? {
  // Returns null when the primary fulfillment type has no printable name (CUSTOM, the do-not-use
  // value or a null type), before any time is formatted.
  var name = primaryFulfillment.name(res) ?: return null
  val fulfillmentTime = primaryFulfillment.getFulfillmentTime()

  // The formatter's third argument is true when the fulfillment time falls on a day other than
  // today, as judged by DateUtils.isToday.
  val time = fulfillmentTime
      ?.let { relativeDateAndTimeFormatter.formatFulfillmentTime(
          fulfillmentTime,
          primaryFulfillment.fulfillmentWindowEndsAt,
          !DateUtils.isToday(fulfillmentTime.toInstant()
              .toEpochMilli())
      ) }

  // Labels are tried in order: curbside with a non-blank curbside note wins, then dine-in with a
  // table number, then the name with a time. If none applies, the bare fulfillment name is kept.
  if (primaryFulfillment.isCurbsidePickup && !primaryFulfillment.getCurbsideNote()
          .isNullOrBlank()
  ) {
    // The pickup time may be absent here, and an empty string is then put in its place.
    name = res.phrase(R.string.orderhub_print_fulfillment_name_curbside)
        .put("pickup_at", time ?: "")
        .put("curbside_details", primaryFulfillment.getCurbsideNote())
        .format()
        .toString()
  } else if (primaryFulfillment.isDineIn && primaryFulfillment.getTableNumber() != null) {
    name = res.phrase(R.string.orderhub_print_dinein_table)
        .put("table_id", primaryFulfillment.getTableNumber())
        .format()
        .toString()
  } else if (time != null) {
    name = res.phrase(R.string.orderhub_print_fulfillment_name_with_pickup_at)
        .put("fulfillment_name", name)
        .put("pickup_at", time)
        .format()
        .toString()
  }

  return DiningOption.of(primaryFulfillment.toProto(), name)
}

/**
 * DELIVERY is labelled dine-in when isDineIn holds, and PICKUP is labelled curbside when
 * isCurbsidePickup holds. MANAGED_DELIVERY always reads as delivery.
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
