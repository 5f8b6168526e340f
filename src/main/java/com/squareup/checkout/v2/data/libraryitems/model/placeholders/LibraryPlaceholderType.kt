/*
 * Lists the placeholder kinds and implements Parcelable for them by hand. writeToParcel writes the
 * constant's name, and CREATOR reads it back with valueOf.
 */
package com.squareup.checkout.v2.data.libraryitems.model.placeholders

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled as its enum name.
 */
enum class LibraryPlaceholderType : Parcelable {
  AllItems,
  Discounts,
  ServiceCharges,
  Services,
  GiftCardsFlow,
  RewardsFlow;

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LibraryPlaceholderType> =
      object : Parcelable.Creator<LibraryPlaceholderType> {
        override fun createFromParcel(parcel: Parcel): LibraryPlaceholderType =
          valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LibraryPlaceholderType?> = arrayOfNulls(size)
      }
  }
}
