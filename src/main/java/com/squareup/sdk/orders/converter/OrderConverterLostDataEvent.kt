package com.squareup.sdk.orders.converter

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged after each cart-to-order conversion: [stringValue] lists the cart fields the order has
 * no place for, [uniqueCartClientId] names the cart (empty when the cart came without an order).
 */
class OrderConverterLostDataEvent(
  val stringValue: String,
  val uniqueCartClientId: String
) : EventStreamEvent(
  EventStream.Name.STATUS,
  "Orders Converter: Bill To Order Lost Data"
)
