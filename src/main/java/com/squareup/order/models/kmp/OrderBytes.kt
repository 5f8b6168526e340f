package com.squareup.order.models.kmp

/**
 * A simple interface to wrap the [Order] object in, so the order can be
 * serialized and deserialized as bytes.
 */
interface OrderBytes {
  /**
   * Implementations may compute the bytes on each read rather than store them.
   */
  val bytes: ByteArray
}
