/*
 * Wraps an in-memory list as a LibraryItemCursor with no sections. Iteration starts before the
 * first item, and next() advances and then reads. close() marks the cursor closed and runs its
 * onClosed callback, if any, once.
 */
package com.squareup.checkout.v2.data.libraryitems.subcursors

import com.squareup.checkout.v2.data.libraryitems.LibraryItemCursor
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem

/**
 * The -1 start sits before index 0, so the first next() reads index 0.
 */
private const val DEFAULT_POSITION = -1

/** A [LibraryItemCursor] over library items already in memory. */
fun List<LibraryItem>.asLibraryItemCursor(): LibraryItemCursor = ListLibraryItemCursor(this)

internal class ListLibraryItemCursor(
  private val items: List<LibraryItem>
) : LibraryItemCursor {
  override val sectionStartIndices: List<Int> = listOf()

  private var closed = false
  private var currentPosition = DEFAULT_POSITION
  private var onClosed: (() -> Unit)? = null

  override fun isClosed(): Boolean = closed

  override fun get(index: Int): LibraryItem {
    check(!isClosed()) { "Cursor is already closed! " }
    return items[index]
  }

  override fun size(): Int = if (isClosed()) 0 else items.size

  override fun reset() {
    currentPosition = DEFAULT_POSITION
  }

  override fun onClosed(block: () -> Unit) {
    // Only the last callback set is kept. A callback set after close never runs.
    onClosed = block
  }

  override fun close() {
    if (isClosed()) return

    closed = true
    onClosed?.invoke()
    onClosed = null
  }

  // After close, size() is 0, so this is false. With 3 items it is true at positions -1, 0 and 1.
  override fun hasNext(): Boolean = size() > 0 && currentPosition < size() - 1

  override fun next(): LibraryItem = get(++currentPosition)
}
