package com.squareup.common.toolbar.dialog.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Describes the position information needed for anchoring a popover.
 *
 * Note: [direction] represents the direction the popover should expand _from_ this anchor,
 * not where on the screen it should be. For example, a [direction] of [ExpansionDirection.DownLeft]
 * means the menu will expand downwards and to the left of the coordinates [right] and [bottom].
 */
data class PopoverAnchor(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int,
  val direction: ExpansionDirection
) : Parcelable {
  /**
   * Runs on every construction, including copy and parcel reads. Zero-size or inverted anchors
   * throw.
   */
  init {
    check(right > 0 && right > left) { "right must be positive and > left" }
    check(bottom > 0 && bottom > top) { "bottom must be positive and > top" }
  }

  /** Offsets coordinates of this anchor by the given offsets. */
  fun withParentOffset(
    leftOffset: Int,
    topOffset: Int
  ): PopoverAnchor {
    // Converts window coordinates to a parent's coordinates. For example, left 100 with leftOffset
    // 30 gives 70. The init check still runs, so an offset that leaves right or bottom at 0 or
    // below throws.
    return copy(
      left = left - leftOffset, top = top - topOffset,
      right = right - leftOffset, bottom = bottom - topOffset
    )
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Order must match createFromParcel: four ints, then the direction's name.
    out.writeInt(left)
    out.writeInt(top)
    out.writeInt(right)
    out.writeInt(bottom)
    out.writeString(direction.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PopoverAnchor> = object : Parcelable.Creator<PopoverAnchor> {
      override fun createFromParcel(parcel: Parcel): PopoverAnchor {
        // valueOf throws if the stored name matches no ExpansionDirection constant.
        return PopoverAnchor(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
            ExpansionDirection.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<PopoverAnchor?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Convenience function for creating a [PopoverAnchor] from a view in the current window.
     *
     * Like [getLocationOnScreen], the returned instance is only correct for the view's current
     * position on-screen. If the view moves, a new instance should be created after the move
     * completes.
     */
    fun anchorToView(
      view: View,
      direction: ExpansionDirection
    ): PopoverAnchor {
      // Screen coordinates. A view 40 wide at x = 10 gets right = 50.
      val (l, t) = view.getLocationOnScreen()

      return PopoverAnchor(l, t, l + view.width, t + view.height, direction)
    }
  }
}
