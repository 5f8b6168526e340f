package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.sdk.orders.api.models.FulfillmentAPIAction

/**
 * Wraps an SDK [FulfillmentAPIAction], delegating its type and proto conversion to the
 * wrapped action.
 */
sealed class OrderManagerFulfillmentApiAction(
  open val fulfillmentApiAction: FulfillmentAPIAction
) : FulfillmentAPIAction by fulfillmentApiAction {

  /**
   * Overriding the property makes data-class equality and hashing depend only on the wrapped
   * action.
   */
  data class OrderFulfillmentApiAction(
    override val fulfillmentApiAction: FulfillmentAPIAction
  ) : OrderManagerFulfillmentApiAction(fulfillmentApiAction)
}
