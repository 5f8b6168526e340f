/*
 * Lists the tutorial dialog kinds and makes them Parcelable by name. writeToParcel stores the
 * constant's name string, and CREATOR rebuilds it with valueOf, so the name read back must match
 * an existing constant or valueOf throws.
 */
package com.squareup.tutorialv2

import android.os.Parcel
import android.os.Parcelable

enum class TutorialDialogType : Parcelable {
  START_CREATE_ITEM_TUTORIAL_DIALOG,
  FINISH_CREATE_ITEM_TUTORIAL_DIALOG,
  FINISH_FIRST_PAYMENT_TUTORIAL_DIALOG,
  FEE_TRANSPARENCY_TUTORIAL_DIALOG;

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TutorialDialogType> =
      object : Parcelable.Creator<TutorialDialogType> {
        override fun createFromParcel(parcel: Parcel): TutorialDialogType =
          valueOf(parcel.readString())

        override fun newArray(size: Int): Array<TutorialDialogType?> =
          arrayOfNulls(size)
      }
  }
}
