/*
 * Wraps a catalog LibraryCursor as a LibraryItemCursor, converting each row to a LibraryItem with
 * the given discount and category caches; iteration keeps its own position, while get moves the
 * shared underlying cursor.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.toLibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.categories.CategoryItemCountCache
import com.squareup.checkout.v2.data.libraryitems.model.discounts.DiscountRulesCache
import com.squareup.shared.catalog.synthetictables.LibraryCursor

private const val DEFAULT_POSITION = -1

internal class RealLibraryItemCursor(
  private val libraryCursor: LibraryCursor,
  private val discountRulesCache: DiscountRulesCache,
  private val categoryItemCountCache: CategoryItemCountCache,
) : LibraryItemCursor {
  override val sectionStartIndices: List<Int> = listOf()

  /**
   * A closed cursor reports size 0, so hasNext is false after close.
   */
  override fun size(): Int = if (isClosed()) 0 else libraryCursor.count

  private var currentPosition = DEFAULT_POSITION
  private var onClosed: (() -> Unit)? = null

  override fun isClosed(): Boolean = libraryCursor.isClosed

  @Synchronized override fun get(index: Int): LibraryItem {
    check(!isClosed()) { "Cursor is already closed! " }

    libraryCursor.moveToPosition(index)
    return libraryCursor.libraryEntry.toLibraryItem(discountRulesCache, categoryItemCountCache)
  }

  override fun reset() {
    currentPosition = DEFAULT_POSITION
    libraryCursor.moveToFirst()
  }

  override fun onClosed(block: () -> Unit) {
    onClosed = block
  }

  /**
   * Runs the close hook at most once; later calls return early.
   */
  override fun close() {
    if (isClosed()) return

    libraryCursor.close()
    onClosed?.invoke()
    onClosed = null
  }

  override fun hasNext(): Boolean = size() > 0 && currentPosition < size() - 1

  /**
   * Pre-increments from -1, so the first call reads index 0; for size 3 hasNext stays true until
   * position 2 is read.
   */
  override fun next(): LibraryItem = get(++currentPosition)

  protected fun finalize() {
    close()
  }
}
