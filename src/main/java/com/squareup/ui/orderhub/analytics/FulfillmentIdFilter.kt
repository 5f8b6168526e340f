package com.squareup.ui.orderhub.analytics

import com.squareup.sdk.orders.api.models.Fulfillment

/**
 * Predicate matching fulfillments whose uid is in [fulfillmentIds]
 */
private class FulfillmentIdFilter(
  private val fulfillmentIds: Set<String>
) : (Fulfillment) -> Boolean {
  /**
   * Matches on exact uid equality; an empty set matches no fulfillment.
   */
  override fun invoke(
    fulfillment: Fulfillment
  ) = fulfillmentIds.contains(fulfillment.uid)
}
