/*
 * Outcome of fulfillment selection: canceled, a switch to pending item selection, or a chosen
 * fulfillment.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

sealed class FulfillmentSelectionResult {
  object FulfillmentSelectionCanceled : FulfillmentSelectionResult()

  object GoToPendingItemSelection : FulfillmentSelectionResult()

  /**
   * The only outcome with data: the fulfillment and its attached line items, keyed by string.
   */
  data class FulfillmentSelected(
    val fulfillment: Fulfillment,
    val attachedLineItems: Map<String, LineItemWithRowIdentifiers>
  ) : FulfillmentSelectionResult()
}
