/*
 * Contract for wrapping a digital details proto as the SDK's FulfillmentDigitalDetails model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface FulfillmentDigitalDetailsFactory : OrdersSdkFactory<FulfillmentDigitalDetails, com.squareup.orders.model.Order.FulfillmentDigitalDetails>
