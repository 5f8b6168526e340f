/*
 * A tab's pill: its text and whether to highlight it while the tab is unselected, made Parcelable
 * by hand.
 */
package com.squareup.mosaic.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

data class TabPill(
  val pillText: TextModel<CharSequence>,
  val highlightPillWhenNotSelected: Boolean
) : Parcelable {
  /**
   * Reads fields in the order writeToParcel writes them; the Boolean travels as an int, and any
   * nonzero value reads as true.
   */
  constructor(parcel: Parcel) : this(
      parcel.readParcelable(TabPill::class.java.classLoader)!!,
      parcel.readInt() != 0
  )

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(pillText, flags)
    parcel.writeInt(if (highlightPillWhenNotSelected) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TabPill> {
    override fun createFromParcel(parcel: Parcel): TabPill = TabPill(parcel)

    override fun newArray(size: Int): Array<TabPill?> = arrayOfNulls(size)
  }
}
