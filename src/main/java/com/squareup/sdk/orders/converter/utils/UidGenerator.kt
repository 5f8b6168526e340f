/*
 * Builds a repeatable id for a blocked object within a line item. The two ids are joined with a
 * space, hashed with 128-bit Murmur3, and the hash is rendered as lowercase hex. The same pair
 * always yields the same id.
 */
package com.squareup.sdk.orders.converter.utils

import com.squareup.shared.catalog.utils.Murmur3
import java.nio.ByteBuffer
import java.nio.ByteOrder

private const val DEFAULT_SEED = 0

internal fun generateBlockedUid(
  lineItemUid: String,
  blockedObjectId: String
): String {
  // Kotlin's toByteArray encodes as UTF-8.
  val input = "$lineItemUid $blockedObjectId".toByteArray()
  val hashBytes = Murmur3.hash128(input, 0, input.size, DEFAULT_SEED)
  return hashBytes.toBytes().toHex()
}

private fun LongArray.toBytes(): ByteArray {
  // Each long takes 8 bytes, written low byte first, so two longs give 16 bytes and 32 hex
  // characters.
  val buffer = ByteBuffer.allocate(size * Long.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
  for (l in this) {
    buffer.putLong(l)
  }
  return buffer.array()
}

private fun ByteArray.toHex(): String {
  val builder = StringBuilder(size * 2)
  for (b in this) {
    // %02x on a signed byte still gives two digits; for example, -1 prints as ff.
    builder.append(String.format("%02x", b))
  }
  return builder.toString()
}
