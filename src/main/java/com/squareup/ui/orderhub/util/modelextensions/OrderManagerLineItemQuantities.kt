/*
 * Converts between flat per-fulfillment line item quantities and a per-line-item selection model
 * that holds one row identifier per individual unit, keyed by line item uid. Going forward,
 * entries are grouped by LineItem, each fulfillment's quantity becomes numbered rows, and the
 * item's quantity is replaced by the sum. Going back, rows are regrouped by fulfillment and their
 * count is turned back into a quantity. Each path dereferences uid with !!, so a null uid throws.
 */
package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.ui.orderhub.order.itemselection.LineItemRowIdentifier
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.totalLineItemSelectionQuantity
import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity
import com.squareup.ui.orderhub.order.lineitem.OrderManagerQuantity
import com.squareup.ui.orderhub.order.lineitem.sum

fun List<OrderManagerLineItemQuantity>.toLineItemSelectionsByUid(): Map<String, LineItemWithRowIdentifiers> {
  // Grouping uses LineItem equality, so items that differ in any field stay separate. If two
  // groups share a uid, associateBy keeps the last one.
  return groupBy { it.lineItem }
      .map {
        val lineItem = it.key
        val fulfillmentIdWithOrderManagerQuantity = it.value.map { item ->
          item.fulfillmentId to item.orderManagerQuantity
        }

        lineItem.toLineItemRowIdentifiers(fulfillmentIdWithOrderManagerQuantity)
      }
      .associateBy {
        it.lineItem.uid!!
      }
}

/**
 * Adds [LineItemWithRowIdentifiers.rowIdentifiers] using fulfillmentIdWithOrderManagerQuantity, and
 * also calculates the aggregated quantity of the line item and sets it to
 * [LineItemWithRowIdentifiers.lineItem].
 */
private fun LineItem.toLineItemRowIdentifiers(
  fulfillmentIdWithOrderManagerQuantity: List<Pair<String, OrderManagerQuantity>>
): LineItemWithRowIdentifiers {
  val lineItemUid = uid!!
  // Rows from each fulfillment are joined in input order. For example, fulfillment A with 2 units
  // and B with 1 gives (A,uid,0), (A,uid,1) and (B,uid,0), with a summed quantity of 3.
  return fulfillmentIdWithOrderManagerQuantity
      .flatMap { (fulfillmentId, orderManagerQuantity) ->
        orderManagerQuantity.toLineItemRowIdentifiers(fulfillmentId, lineItemUid)
      }
      .let { lineItemRowIdentifiers ->
        val quantities = fulfillmentIdWithOrderManagerQuantity.map { (_, orderManagerQuantity) ->
          orderManagerQuantity
        }
        LineItemWithRowIdentifiers(modifyLineItemQuantity(this, quantities), lineItemRowIdentifiers)
      }
}

fun OrderManagerQuantity.toLineItemRowIdentifiers(
  fulfillmentId: String,
  lineItemUid: String
): List<LineItemRowIdentifier> {
  // Numbering restarts at 0 for each fulfillment, and zero units yields no rows.
  return (0 until numberOfIndividualUnits).map { number ->
    LineItemRowIdentifier(fulfillmentId, lineItemUid, number)
  }
}

fun Map<String, LineItemWithRowIdentifiers>.toLineItemQuantities(): List<OrderManagerLineItemQuantity> {
  return flatMap { it.value.toLineItemQuantities() }
}

fun LineItemWithRowIdentifiers.toLineItemQuantities(): List<OrderManagerLineItemQuantity> {
  // A fulfillment with no remaining rows produces no entry. Each quantity comes from that
  // fulfillment's row count, not from the original quantity.
  return rowIdentifiers
      .groupBy { it.fulfillmentId }
      .map { (fulfillmentId, lineItemRowIdentifiers) ->
        val quantity = lineItem.totalLineItemSelectionQuantity(lineItemRowIdentifiers.size)
            .toPlainString()
        OrderManagerLineItemQuantity(
            fulfillmentId = fulfillmentId,
            lineItem = lineItem,
            orderManagerQuantity = OrderManagerQuantity.create(quantity, lineItem)
        )
      }
}

fun List<OrderManagerLineItemQuantity>.toMapOfLineItemIdLineItem(): Map<String, LineItem> {
  // Consolidated items with the same uid overwrite each other, and the last one wins.
  return this.toLineItems().associateBy { it.uid!! }
}

/** Returns [LineItem]s that have been consolidated by LineItem and quantity. */
fun List<OrderManagerLineItemQuantity>.toLineItems(): List<LineItem> {
  return groupBy { it.lineItem }
      .map {
        modifyLineItemQuantity(it.key, it.value.map { item -> item.orderManagerQuantity })
      }
}

private fun modifyLineItemQuantity(
  lineItem: LineItem,
  quantities: List<OrderManagerQuantity>
): LineItem {
  // toPlainString avoids exponent notation, so a sum of 10 is written "10" rather than "1E+1".
  return lineItem.copy(quantity = quantities.sum().asBigDecimal().toPlainString())
}
