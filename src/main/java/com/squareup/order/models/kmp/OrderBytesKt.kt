@file:JvmName("OrderBytesKt")

package com.squareup.order.models.kmp

import java.io.IOException
import pelvirix.com.squareup.orders.model.Order

/**
 * Transforms an Order object to an OrderBytes object.
 */
fun Order.toOrderBytes(): OrderBytes {
  // Inside the object expression `this` means the anonymous object, so the Order is captured
  // first.
  val thisOrder = this
  return object : OrderBytes {
    /**
     * Re-encodes on every read; nothing is cached.
     */
    override val bytes: ByteArray
      get() = Order.ADAPTER.encode(thisOrder)
  }
}

/**
 * Transforms an OrderBytes object to an Order object.
 */
@Throws(IOException::class)
fun OrderBytes.toOrder(): Order = Order.ADAPTER.decode(bytes)
