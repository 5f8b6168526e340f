package com.squareup.messages.ui.common.views

import android.os.Parcel
import android.os.Parcelable

/**
 * Encapsulates the information for scrolling to a position other than the default initial position.
 *
 * This description is applicable to lists that place their newer elements later in the list, with
 * the newest item at the final position. The same applies to the vertical direction; listing the
 * newest item at position 0 at the top of the list.
 *
 * This has the potential for a state mismatch issue in the cases where the client specifies that
 * the list should scroll to a particular position/offset where the that position does not exist in
 * the new data. Thus an item with that position and the specified offset have never been rendered.
 *
 * In that case, it is necessary to find an appropriate position from the new list data, and scroll
 * to that position instead. The list implementation can opt to alter the offset for the new
 * position.
 *
 * Note: A [key] is appended to the class because of the state mismatch scenarios where we may
 * receive the same [ListScrollPositionKt.scrollTo] event sequentially in separate times, causing no
 * change in [ListScrollPosition], and preventing the new scroll event from running. To overcome
 * that issue, we use an integer [key] which will be incremented on every
 * [ListScrollPositionKt.scrollTo] call, making them unique.
 */
data class ListScrollPosition(
  /**
   * The position of the item in the list that should be the initial scrolled-to item for the
   * client (usually a RecyclerView).
   */
  val itemPosition: Int = 0,

  /**
   * The additional offset to apply; equivalent to the offset of scrolling from [itemPosition] via a
   * RecyclerView's scrollToPositionWithOffset or a nestedScrollView's scrollTo
   * (https://developer.android.com/reference/android/support/v7/widget/LinearLayoutManager#scrollToPositionWithOffset(int,%20int))
   */
  val offset: Int = 0,

  val key: Int = 0
) : Parcelable {
  /**
   * Checked on every construction, including createFromParcel, so a parcel holding a negative
   * position throws. Offset and key may be any Int, including negative.
   */
  init {
    require(itemPosition >= 0) { "Item position must be >= 0." }
  }

  /**
   * No file descriptors are written, so no content flags apply.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The write order of itemPosition, offset and key must match the positional reads in
    // createFromParcel, or the values come back swapped.
    out.writeInt(itemPosition)
    out.writeInt(offset)
    out.writeInt(key)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ListScrollPosition> =
        object : Parcelable.Creator<ListScrollPosition> {
          override fun createFromParcel(parcel: Parcel): ListScrollPosition {
            // Arguments are positional and follow the order written in writeToParcel.
            return ListScrollPosition(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
          }

          override fun newArray(size: Int): Array<ListScrollPosition?> {
            return arrayOfNulls(size)
          }
        }
  }
}
