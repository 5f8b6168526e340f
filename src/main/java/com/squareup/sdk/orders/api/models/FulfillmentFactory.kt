/*
 * Contract for wrapping a Fulfillment proto as the SDK's Fulfillment model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface FulfillmentFactory : OrdersSdkFactory<Fulfillment, com.squareup.orders.model.Order.Fulfillment>
