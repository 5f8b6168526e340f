/*
 * Carries an owner name, a business name, a min and max ink level and an optional earlier
 * signature payload through an Android Parcel with hand-written Parcelable code. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: two strings, two floats, an int presence
 * flag, then the payload's own fields.
 */
package com.squareup.balance.squarecard.customization

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains the settings needed for card customization
 */
data class CardCustomizationSettings(
  val ownerName: String,
  val businessName: String,
  val minInkLevel : Float,
  val maxInkLevel : Float,
  val existingSignature: CardCustomizationPayload? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ownerName)
    parcel.writeString(businessName)
    parcel.writeFloat(minInkLevel)
    parcel.writeFloat(maxInkLevel)
    // The flag is 0 when there is no signature and 1 when the payload's fields follow, so the
    // reader knows whether to call the payload's CREATOR.
    if (existingSignature == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      existingSignature.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CardCustomizationSettings> {
    override fun createFromParcel(parcel: Parcel): CardCustomizationSettings {
      return CardCustomizationSettings(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else CardCustomizationPayload.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<CardCustomizationSettings?> {
      return arrayOfNulls(size)
    }
  }

}
