package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.data.common.model.BackingId

/**
 * File-private, so only declarations in this file use this name.
 */
private const val CATALOG_NAME = "cart_surcharge_action"

/** Logs service charges added to and removed from the cart. */
interface ServiceChargeAnalytics {
  fun serviceChargeAdded(serviceChargeId: BackingId)

  fun serviceChargeRemoved(serviceChargeId: BackingId)
}
