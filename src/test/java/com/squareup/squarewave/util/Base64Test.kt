/*
 * Only the bytes from the buffer's position are encoded ("Man" to "TWFu"), and the position is
 * left where it was.
 */
package com.squareup.squarewave.util

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test

class Base64Test {
  @Test fun bufferIsEncodedFromItsPosition() {
    val buffer = ByteBuffer.wrap("xyzMan".toByteArray())
    buffer.position(3)

    assertEquals("TWFu", String(Base64.encode(buffer)))
    assertEquals(3, buffer.position())
  }
}
