package com.squareup.balance.squarecard.customization

import android.os.Parcel
import android.os.Parcelable
import okio.ByteString

/**
 * A [data class][CardCustomizationPayload] that represents the data used to customize the card.
 *
 * @property byteString The image's [ByteString] representation.
 * @property mimeType The image's MIME type (see [CardCustomizationPayload.IMAGE_MIME_PNG]).
 */
data class CardCustomizationPayload(
  val byteString: ByteString,
  val mimeType: String = IMAGE_MIME_PNG
) : Parcelable {

  /**
   * The [CardCustomizationPayload] [companion object][Companion].
   */
  companion object {
    val EMPTY = CardCustomizationPayload(ByteString.EMPTY)

    /**
     * @see [CardCustomizationPayload.mimeType].
     */
    const val IMAGE_MIME_PNG = "image/png"

    @JvmField
    val CREATOR = object : Parcelable.Creator<CardCustomizationPayload> {
      override fun createFromParcel(parcel: Parcel): CardCustomizationPayload {
        return CardCustomizationPayload(
            byteString = parcel.readSerializable() as ByteString,
            mimeType = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<CardCustomizationPayload?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The ByteString goes through Java serialization. The string written next must be read after
    // it.
    parcel.writeSerializable(byteString)
    parcel.writeString(mimeType)
  }
}
