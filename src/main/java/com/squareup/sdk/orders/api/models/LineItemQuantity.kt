package com.squareup.sdk.orders.api.models

/** A quantity of one line item of an order that a fulfillment action applies to. */
interface LineItemQuantity {
  /** The uid of the line item. */
  val lineItemUid: String

  /** The quantity, as the decimal string the order's line items carry. */
  val quantity: String
}
