/*
 * Factory type turning order-proto pickup details into the SDK's FulfillmentPickupDetails model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface FulfillmentPickupDetailsFactory : OrdersSdkFactory<FulfillmentPickupDetails, com.squareup.orders.model.Order.FulfillmentPickupDetails>
