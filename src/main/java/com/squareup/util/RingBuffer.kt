/*
 * Keeps the most recent capacity elements in a fixed array, overwriting the oldest once full, and
 * exposes them as a List ordered oldest first.
 */
package com.squareup.util

import java.util.AbstractList

class RingBuffer<T>(
  componentType: Class<T>,
  capacity: Int
) : AbstractList<T>() {

  @Suppress("UNCHECKED_CAST")
  private val data = java.lang.reflect.Array.newInstance(componentType, capacity) as Array<T>
  private var tail = 0
  override var size = 0

  /**
   * Writes at tail and wraps it to 0, so once full each add overwrites the oldest slot.
   */
  override fun add(element: T): Boolean {
    data[tail++] = element
    if (tail == data.size) {
      tail = 0
    }
    if (size < data.size) {
      size++
    }
    return true
  }

  fun addAndReturnDeleted(item: T): T? {
    // When full, data[tail] is the oldest element, which the next add overwrites.
    val deleted = if (this.size == data.size) data[tail] else null
    add(item)
    return deleted
  }

  override fun get(index: Int): T = when {
    size < data.size -> data[index]
    else -> {
      // When full, the oldest sits at tail; with capacity 3 after adding a, b, c, d, data is [d,
      // b, c], tail is 1, and get(0) reads data[1], b.
      val normalizedIndex = (tail + index) % size
      data[normalizedIndex]
    }
  }
}
