package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** Who receives a fulfillment: a customer of the seller's directory and how to reach them. */
interface FulfillmentRecipient :
  OrdersSdkModel<com.squareup.orders.model.Order.FulfillmentRecipient> {
  /** The customer's id in the seller's customer directory. */
  val customerId: String?

  val displayName: String?

  val emailAddress: String?

  val phoneNumber: String?

  val address: Address?

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentRecipient
}
