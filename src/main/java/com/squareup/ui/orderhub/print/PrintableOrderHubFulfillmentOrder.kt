package com.squareup.ui.orderhub.print

import com.squareup.orderhub.applet.R
import com.squareup.print.PrintableOrderItem
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.modelextensions.getFilteredOrderManagerLineItems
import com.squareup.ui.orderhub.util.modelextensions.note
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res

/**
 * Order Hub order represented as a Printable for a single [Fulfillment].
 *
 * The class overrides line items returned by superclass based on the [Fulfillment]'s lineItemApplication type.
 * When set to [Fulfillment.LineItemApplication.ENTRY_LIST], then only the line items of that fulfillment are
 * returned. Otherwise, all of the orders line items are returned.
 *
 * @param order Order Hub [com.squareup.sdk.orders.api.models.Order].
 * @param fulfillmentId Id of the [Fulfillment] of the [Order] to print.
 */
class PrintableOrderHubFulfillmentOrder(
  private val order: Order,
  private val fulfillmentId: String,
  private val itemsAdded: Boolean,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  currentTime: CurrentTime,
  canPrintOrderTicketRedesign: Boolean
) : PrintableOrderHubOrder(order, relativeDateAndTimeFormatter, currentTime, canPrintOrderTicketRedesign) {

  override val notVoidedLockedItems: List<PrintableOrderItem>
    get() {
      // When no fulfillment matches the id, nothing is printed; it does not fall back to all of
      // the order's items.
      val fulfillment = fulfillment() ?: return listOf()

      // ENTRY_LIST limits the ticket to this fulfillment's line items. Any other application
      // prints every available line item of the order.
      return if (fulfillment.lineItemApplication == Fulfillment.LineItemApplication.ENTRY_LIST) {
        order.getFilteredOrderManagerLineItems(
            excludeItemsWithShippingLabels = false,
            filterByFulfillmentId = fulfillmentId)
            .map { PrintableOrderHubFulfillmentLineItem(it) }
      } else {
        super.notVoidedLockedItems
      }
    }

  override val orderIdentifier: String
    get() {
      // For order "A" and fulfillment "F1" this gives "A:F1". A null order id still gives
      // "null:F1", so the result is never null and always ends with the fulfillment id.
      return super.orderIdentifier
          ?.run { buildString { append(this@run).append(":").append(fulfillmentId) } }
          ?: "null:$fulfillmentId"
    }

  /**
   * The items-added header is shown only when the caller flags it. The base class never shows it.
   */
  override fun itemsAddedText(res: Res): String? = if (itemsAdded) res.getString(R.string.orderhub_print_header_items_added) else null

  /**
   * Reads the note of this fulfillment rather than the primary one, and is null when no
   * fulfillment matches.
   */
  override val openTicketNote: String?
    get() = fulfillment()?.let { fulfillment ->
      fulfillment.note
    }

  /**
   * Matches on uid, and the first match wins if ids repeat.
   */
  private fun fulfillment() = order.fulfillments.firstOrNull { fulfillment -> fulfillment.uid == fulfillmentId }
}
