/*
 * With capacity 3, a fourth add drops the oldest element, "a", and returns it. Before the buffer
 * is full nothing is dropped, so null comes back.
 */
package com.squareup.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RingBufferTest {
  @Test fun keepsTheNewestElementsInOrderOnceFull() {
    val buffer = RingBuffer(String::class.java, 3)
    assertNull(buffer.addAndReturnDeleted("a"))
    buffer.add("b")
    buffer.add("c")
    assertEquals("a", buffer.addAndReturnDeleted("d"))
    assertEquals(listOf("b", "c", "d"), buffer.toList())
    assertEquals(3, buffer.size)
  }
}
