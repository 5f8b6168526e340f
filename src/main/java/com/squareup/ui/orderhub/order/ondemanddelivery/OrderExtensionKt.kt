/*
 * Marks an order as on-demand delivery when its primary fulfillment's metadata contains the
 * courier delivery key.
 */
@file:JvmName("OrderExtensionKt")

package com.squareup.ui.orderhub.order.ondemanddelivery

import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Order

/** Metadata app key for on-demand delivery order. */
private const val ON_DEMAND_DELIVERY_ORDER_APP_KEY = "square:courier_delivery_id"

/**
 * Only the key's presence is checked, not its value.
 */
val Order.isOnDemandDeliveryOrder get() =
  primaryFulfillment.toProto().metadata.containsKey(ON_DEMAND_DELIVERY_ORDER_APP_KEY)
