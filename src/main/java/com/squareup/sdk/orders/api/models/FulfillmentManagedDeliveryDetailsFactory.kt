/*
 * Contract for wrapping a managed delivery details proto as the SDK's
 * FulfillmentManagedDeliveryDetails model.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface FulfillmentManagedDeliveryDetailsFactory : OrdersSdkFactory<FulfillmentManagedDeliveryDetails, com.squareup.orders.model.Order.FulfillmentManagedDeliveryDetails>
