/*
 * Contract for wrapping a delivery details proto as the SDK's FulfillmentDeliveryDetails model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface FulfillmentDeliveryDetailsFactory : OrdersSdkFactory<FulfillmentDeliveryDetails, com.squareup.orders.model.Order.FulfillmentDeliveryDetails>
