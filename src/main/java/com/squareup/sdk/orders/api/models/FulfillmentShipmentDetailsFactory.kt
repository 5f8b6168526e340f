/*
 * Factory type turning order-proto shipment details into the SDK's FulfillmentShipmentDetails
 * model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface FulfillmentShipmentDetailsFactory : OrdersSdkFactory<FulfillmentShipmentDetails, com.squareup.orders.model.Order.FulfillmentShipmentDetails>
