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
import com.squareup.ui.orderhub.util.modelextensions.note
import com.squareup.ui.orderhub.util.modelextensions.paymentStatus
import com.squareup.ui.orderhub.util.modelextensions.recipient
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import java.util.Date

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

  /**
   * Order Hub tickets carry no employee token.
   */
  override val employeeToken: String? = null

  /**
   * Read from the clock on each access, so it is the time of printing rather than the order's
   * creation time.
   */
  override val timestamp: Date
    get() = Date(currentTime.clock().millis())

  override fun getDiningOption(res: Res): DiningOption? = order.diningOption(res, relativeDateAndTimeFormatter)

  /**
   * Only available Order Hub line items are considered for printables.
   */
  override val notVoidedLockedItems: List<PrintableOrderItem> =
    order.availableLineItems.map { PrintableOrderHubOrderItem(it) }

  /**
   * Order Hub has no unlocked items, so callers must read only notVoidedLockedItems.
   */
  override val notVoidedUnlockedItems: List<PrintableOrderItem>
    get() = throw UnsupportedOperationException("Order Hub orders do not support Unlocked items")

  override val recipient: PrintableRecipient?
    get() {
      // A recipient is printed only for shipment and delivery orders, judged by the primary
      // fulfillment.
      val fulfillmentType = order.primaryFulfillment.type
      if (fulfillmentType == Fulfillment.FulfillmentType.SHIPMENT || fulfillmentType == Fulfillment.FulfillmentType.DELIVERY) {
        val orderHubRecipient = order.primaryFulfillment.recipient
        // A recipient without an address is left off the ticket.
        if (orderHubRecipient != null && orderHubRecipient.address != null) {
          return PrintableOrderHubRecipient(orderHubRecipient, fulfillmentType)
        }
      }

      return null
    }

  /**
   * Captured once at construction from the primary fulfillment.
   */
  override val openTicketNote: String? = order.primaryFulfillment.note

  override var timestampForReprint: Date? = null

  /**
   * May be null. The fulfillment subclass appends its fulfillment id.
   */
  override val orderIdentifier: String? = order.id

  /**
   * Printed only on the redesigned ticket and only when the status is known.
   */
  override fun paymentStatus(res: Res): String? = if (canPrintOrderTicketRedesign && order.paymentStatus !=
      OrderPaymentStatus.UNKNOWN
  ) {
    res.getString(order.paymentStatus.toStringRes())
  } else null

  override fun itemsAddedText(res: Res): String? = null

  override val receiptNumbers: List<String> = listOf()

  /**
   * Prints the amount paid, not the order total. totalMoney supplies only the currency, so a
   * missing total or currency gives null.
   */
  override fun totalAmount(moneyFormatter: MoneyFormatter): String? = if (canPrintOrderTicketRedesign) {
    order.totalMoney?.toProto()?.currency
        ?.toCurrencyCode()
        ?.let { currencyCode -> moneyFormatter.format(currencyCode.of(order.amountPaid(trackedByOrderHub = true))) }
  } else {
    null
  }

  override val enabledSeatCount: Int = 0
}
