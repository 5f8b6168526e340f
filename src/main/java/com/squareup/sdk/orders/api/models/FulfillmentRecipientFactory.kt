package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkFactory

interface FulfillmentRecipientFactory :
  OrdersSdkFactory<FulfillmentRecipient, com.squareup.orders.model.Order.FulfillmentRecipient> {
  /** A recipient naming only the customer with [customerId]; the server fills in the rest. */
  fun createFulfillmentRecipient(customerId: String?): FulfillmentRecipient
}
