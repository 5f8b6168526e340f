package com.squareup.checkout.v2.data.common.model

import android.os.Parcelable
import io.reactivex.annotations.CheckReturnValue
import kotlinx.parcelize.Parcelize

/**
 * Value class that represents a scroll position in a list.
 *
 * Tracks the position of the item that should be at the top of the list as well as the offset
 * from the top of the view to the top of that item.
 */
@Parcelize
data class ListScrollPosition(
  val itemPosition: Int = 0,
  val offset: Int = 0
) : Parcelable {

  init {
    // Offset is not validated and may be negative.
    require(itemPosition >= 0) { "Item position must be >= 0." }
  }

  /**
   * Create a new [ListScrollPosition] that adds a position offset similar to a scroll. If the
   * result is a negative position then this object is returned.
   */
  @CheckReturnValue
  fun withPositionOffset(offset: Int): ListScrollPosition {
    // A result below zero is ignored rather than clamped, so position 2 with offset -5 stays at 2.
    return if (itemPosition + offset >= 0) {
      this.copy(itemPosition = itemPosition + offset)
    } else {
      this
    }
  }
}
