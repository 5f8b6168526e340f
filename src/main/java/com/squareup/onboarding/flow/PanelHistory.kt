/*
 * Immutable stack of PanelScreen values: plus returns a copy with a screen pushed on top, pop
 * returns a copy without the top, and top reads the last element. It parcels as a count followed
 * by each screen, and the creator reads that count and then that many screens back.
 */
package com.squareup.onboarding.flow

import android.os.Parcel
import android.os.Parcelable

data class PanelHistory(private val history: List<PanelScreen>) : Iterable<PanelScreen>, Parcelable {
  /**
   * Throws NoSuchElementException when the history is empty, for example after popping its only
   * screen.
   */
  val top: PanelScreen
    get() = history.last()

  val size: Int
    get() = history.size

  operator fun plus(screen: PanelScreen) = PanelHistory(history + screen)
  fun pop() = PanelHistory(history.dropLast(1))
  /**
   * A one-entry history holding only PanelScreen.EMPTY, such as EMPTY itself, also counts as
   * empty.
   */
  fun isEmpty() = when (size) {
    0 -> true
    1 -> top == PanelScreen.EMPTY
    else -> false
  }

  override fun describeContents(): Int = 0

  override fun iterator(): Iterator<PanelScreen> = history.iterator()

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeInt(history.size)
    history.forEach { it.writeToParcel(parcel, flags) }
  }

  companion object {
    val EMPTY = PanelHistory(listOf(PanelScreen.EMPTY))

    @JvmField
    val CREATOR: Parcelable.Creator<PanelHistory> = object : Parcelable.Creator<PanelHistory> {
      override fun createFromParcel(parcel: Parcel): PanelHistory {
        val size = parcel.readInt()
        val accumulator = ArrayList<PanelScreen>(size)

        for (i in 0 until size) {
          accumulator += PanelScreen.CREATOR.createFromParcel(parcel)
        }
        return PanelHistory(accumulator)
      }

      override fun newArray(size: Int) = arrayOfNulls<PanelHistory>(size)
    }
  }
}
