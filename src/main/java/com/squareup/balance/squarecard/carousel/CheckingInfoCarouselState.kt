/*
 * Keeps the carousel position and whether terms or disclosures are open, and survives parceling by
 * writing the three fields as ints that CREATOR reads back in the same order.
 */
package com.squareup.balance.squarecard.carousel

import android.os.Parcel
import android.os.Parcelable

/** Saved carousel index along with terms open state.*/
data class CheckingInfoCarouselState(
  val carouselIndex: Int = 0,
  val openTerms: Boolean = false,
  val openDisclosures: Boolean = false
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(carouselIndex)
    // compareTo(false) gives 1 for true and 0 for false, so each Boolean is stored as an int.
    dest.writeInt(openTerms.compareTo(false))
    dest.writeInt(openDisclosures.compareTo(false))
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckingInfoCarouselState> =
      object : Parcelable.Creator<CheckingInfoCarouselState> {
        // Reads must follow write order: index first, then terms, then disclosures, with any
        // nonzero int read as true.
        override fun createFromParcel(src: Parcel) =
          CheckingInfoCarouselState(
            src.readInt(),
            src.readInt() != 0,
            src.readInt() != 0
          )
        override fun newArray(size: Int) = arrayOfNulls<CheckingInfoCarouselState>(size)
      }
  }
}
