/*
 * Helpers that turn an order's line items into row-based selections and convert them back into
 * quantities for the Order Manager SDK. A selection maps each line item uid to a
 * LineItemWithRowIdentifiers, and the number of row identifiers counts the rows chosen.
 * totalLineItemSelectionQuantity turns a row count into a BigDecimal quantity, and both
 * asLineItemQuantitiesByUid and selectedLineItemQuantities depend on it.
 * selectedLineItemQuantities also compares the selection with availableLineItemsToRowIdentifiers,
 * so that a full selection is sent as an empty list. shippingLabelCreatedItemQuantities separately
 * lists open shipment fulfillments that carry usable tracking information.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ordermanagerdata.modelextensions.isFinished
import com.squareup.quantity.ItemQuantities
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.sdk.orders.api.models.LineItemQuantity
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.util.modelextensions.getFilteredOrderManagerLineItems
import com.squareup.ui.orderhub.util.modelextensions.isUnitPriced
import com.squareup.ui.orderhub.util.modelextensions.lineItemsForFulfillment
import com.squareup.ui.orderhub.util.modelextensions.shippingLabelId
import com.squareup.ui.orderhub.util.modelextensions.toLineItemSelectionsByUid
import com.squareup.ui.orderhub.util.modelextensions.getTrackingInfo
import com.squareup.util.Preconditions
import java.math.BigDecimal

/**
 * Unit-priced items and items with no quantity count as 1; otherwise the quantity string is parsed
 * with String.toInt, which throws NumberFormatException on a fractional value such as "1.5".
 */
val LineItem.quantityInt: Int
  get() = if (isUnitPriced || quantity == null) 1 else quantity!!.toInt()

/**
 * Extracts the quantity of each [LineItem] selected out of a map of [LineItemWithRowIdentifiers].
 */
fun Map<String, LineItemWithRowIdentifiers>.asLineItemQuantitiesByUid(): Map<String, BigDecimal> =
  mapNotNull { (uid, lineItemWithRowIdentifiers) ->
    val lineItem = lineItemWithRowIdentifiers.lineItem
    // The number of row identifiers is the number of selected rows, and entries with zero rows are
    // left out of the result.
    val quantity = lineItemWithRowIdentifiers.rowIdentifiers.size
    if (quantity > 0) {
      uid to lineItem.totalLineItemSelectionQuantity(quantity)
    } else {
      null
    }
  }.toMap()

/**
 * Totals the selected rows across all entries, giving the same value as numberOfRows.
 */
fun Map<String, LineItemWithRowIdentifiers>.units(): Int =
  values.sumBy { it.rowIdentifiers.size }

/**
 * Returns a map of LineItems that can be shown in the Order Item Selection screen.
 */
val Order.availableLineItemsToRowIdentifiers: Map<String, LineItemWithRowIdentifiers>
  get() = getAvailableLineItems(excludeWithShippingLabels = false)

/**
 * Identical to availableLineItemsToRowIdentifiers except that it passes true for
 * excludeWithShippingLabels.
 */
val Order.availableLineItemsToRowIdentifiersWithoutShippingLabel: Map<String, LineItemWithRowIdentifiers>
  get() = getAvailableLineItems(excludeWithShippingLabels = true)

fun Order.lineItemRowIdentifiersForFulfillment(fulfillmentId: String): Map<String, LineItemWithRowIdentifiers> =
  getFilteredOrderManagerLineItems(false, false, fulfillmentId).toLineItemSelectionsByUid()

val Order.shippingLabelCreatedItemQuantities: List<ShippingLabelCreatedLineItemQuantity>
  get() {
    return fulfillments
        .filter { fulfillment ->
          fulfillment.run {
            // A fulfillment is kept only if it is unfinished, is a SHIPMENT, has a shippingLabelId
            // and has a non-empty carrier name and tracking number.
            !isFinished &&
                type == Fulfillment.FulfillmentType.SHIPMENT &&
                shippingLabelId != null &&
                hasValidTrackingInfo(this)
          }
        }
        .map { fulfillment ->
          with(lineItemsForFulfillment(fulfillment.uid.orEmpty())) {
            ShippingLabelCreatedLineItemQuantity(
                fulfillment = fulfillment,
                carrier = fulfillment.getTrackingInfo()?.carrierName,
                serviceLevel = fulfillment.shipmentDetails?.shippingType,
                shippingLabelId = requireNotNull(fulfillment.getTrackingInfo()?.trackingNumber),
                lineItemQuantities = map { (_, lineItem) ->
                  Pair(lineItem, requireNotNull(lineItem.quantity).toFloat())
                }
            )
          }
        }
        .toList()
  }

/**
 * isNullOrEmpty returns a non-null Boolean, so comparing it with false is plain negation and also
 * rejects null tracking info.
 */
private fun hasValidTrackingInfo(fulfillment: Fulfillment): Boolean =
  fulfillment.getTrackingInfo()?.carrierName.isNullOrEmpty() == false &&
      fulfillment.getTrackingInfo()?.trackingNumber.isNullOrEmpty() == false

fun Order.getAvailableLineItems(
  excludeWithShippingLabels: Boolean = false
): Map<String, LineItemWithRowIdentifiers> =
  getFilteredOrderManagerLineItems(
      excludeWithShippingLabels
  ).toLineItemSelectionsByUid()

/**
 * @param [enabledLineItems] A mapping of [LineItem] objects by their uid to which [LineItem]s
 * should be allowed to be fulfilled/refunded.
 * @return A list of [LineItemQuantity] objects that can be passed into the Order Manager SDK, or an
 * empty list when every available line item is selected.
 */
fun Order.selectedLineItemQuantities(
  enabledLineItems: Map<String, LineItemWithRowIdentifiers>,
  lineItemQuantityFactory: LineItemQuantityFactory
): List<LineItemQuantity> {
  // An empty selection fails this check before any comparison is made.
  Preconditions.checkState(enabledLineItems.isNotEmpty())

  // Every available line item is selected: return an empty list instead of an explicit selection.
  if (availableLineItemsToRowIdentifiers == enabledLineItems) {
    return emptyList()
  }

  return enabledLineItems
      .mapNotNull { (uid, lineItemWithRowIdentifiers) ->
        val rows = lineItemWithRowIdentifiers.rowIdentifiers.size

        // Line items with no selected rows are dropped rather than sent with a zero quantity.
        if (rows > 0) {
          with(lineItemWithRowIdentifiers.lineItem) {

            val totalQuantity = totalLineItemSelectionQuantity(rows)

            // toPlainString avoids exponent notation, so for example 1E+1 is sent as "10".
            lineItemQuantityFactory.createLineItemQuantity(
                uid,
                totalQuantity.toPlainString()
            )
          }
        } else {
          null
        }
      }
}

fun LineItem.totalLineItemSelectionQuantity(numberOfItemsSelected: Int): BigDecimal {
  // A line item with no quantity unit is treated as having precision 0.
  val quantityPrecision = quantityUnit?.precision ?: 0
  return totalLineItemSelectionQuantity(
      numberOfItemsSelected = numberOfItemsSelected,
      isUnitPriced = isUnitPriced,
      precision = quantityPrecision,
      quantity = quantity
  )
}

fun totalLineItemSelectionQuantity(
  numberOfItemsSelected: Int,
  @Suppress("SameParameterValue") isUnitPriced: Boolean,
  precision: Int,
  @Suppress("SameParameterValue") quantity: String?
): BigDecimal {
  // Example: a unit-priced item with quantity "1.5" and 2 rows sums to 3.0, while a
  // non-unit-priced item with 3 rows sums to 3. A null quantity adds zero for each row, and a
  // count of zero or less leaves the total at zero before precision is applied.
  var totalQuantity = BigDecimal.ZERO

  // Unit-priced items add their quantity for each selected row, other items add one.
  for (i in 0 until numberOfItemsSelected) {
    if (isUnitPriced) {
      val unitQuantity = quantity?.let { BigDecimal(it) } ?: BigDecimal.ZERO
      totalQuantity += unitQuantity
    } else {
      totalQuantity++
    }
  }

  return ItemQuantities.applyQuantityPrecision(totalQuantity, precision)
}

val Map<String, LineItemWithRowIdentifiers>.numberOfRows: Int
    get() = map { mapEntry -> mapEntry.value }.sumBy { it.rowIdentifiers.size }
