/*
 * Declares a closable, loggable iterator over library items with indexed access; the default range
 * read is built on size and get.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.container.Loggable
import com.squareup.util.Strings
import java.io.Closeable
import kotlin.math.min
import kotlin.ranges.IntRange

public interface LibraryItemCursor : Iterator<LibraryItem>, Closeable, Loggable {
  public val sectionStartIndices: List<Int>

  public fun isClosed(): Boolean

  public fun get(index: Int): LibraryItem

  /**
   * Clamps the end to the last index: size 5 and range 3..10 read 3..4, and a start past the end
   * gives an empty list.
   */
  public fun get(range: IntRange): List<LibraryItem> {
    val endPosition = min(size() - 1, range.last)
    return (range.first..endPosition).map(::get)
  }

  public fun size(): Int

  public fun reset()

  /**
   * Hook to perform additional tasks when the cursor is closed.
   */
  public fun onClosed(block: () -> Unit)

  override fun toLogString(): String =
    this::class.java.simpleName +
      "(sectionStartIndices=$sectionStartIndices, isClosed=${isClosed()}" +
      Strings.stripSquarePackage(")")
}
