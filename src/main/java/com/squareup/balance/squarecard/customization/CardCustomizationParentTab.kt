/*
 * Two singleton tab states that can be parcelled; each writes a single int marker of 1 and
 * restores itself by consuming that int. Which tab comes back depends on which CREATOR reads the
 * parcel, not on the marker's value.
 */
package com.squareup.balance.squarecard.customization

import android.os.Parcel
import android.os.Parcelable

sealed class CardCustomizationParentTab : Parcelable {

  object DisplayingDrawSignatureTab : CardCustomizationParentTab() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Both tabs write the same value 1, so the marker carries no tab identity.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DisplayingDrawSignatureTab> {
      override fun createFromParcel(parcel: Parcel): DisplayingDrawSignatureTab {
        // Reading the int keeps the parcel position aligned with what writeToParcel wrote; its
        // value is discarded.
        parcel.readInt()
        return DisplayingDrawSignatureTab
      }

      override fun newArray(size: Int): Array<DisplayingDrawSignatureTab?> {
        return arrayOfNulls(size)
      }
    }
  }

  object DisplayingQuickSignTab : CardCustomizationParentTab() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DisplayingQuickSignTab> {
      override fun createFromParcel(parcel: Parcel): DisplayingQuickSignTab {
        // Consumes the marker so the parcel position stays aligned, as in the other tab.
        parcel.readInt()
        return DisplayingQuickSignTab
      }

      override fun newArray(size: Int): Array<DisplayingQuickSignTab?> {
        return arrayOfNulls(size)
      }
    }
  }
}
