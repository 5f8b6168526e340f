/*
 * Bundles optional fonts, an optional child state snapshot and a required payload, and flattens
 * them into a Parcel. writeToParcel writes the fonts, then the snapshot, then the payload. Each
 * optional part sits behind an int flag of 0 for absent or 1 for present, so CREATOR must read the
 * parts back in exactly that order.
 */
package com.squareup.balance.squarecard.customization

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.bizbank.service.GetFontsResponse
import okio.ByteString

/**
 * A [Parcelable] [data class][CardCustomizationData] that holds the fonts, the child state
 * snapshot and the payload used for customizing a card.
 */
data class CardCustomizationData(
  val fonts: List<GetFontsResponse.Font>?,
  val childStateSnapshot: ChildStateSnapshot?,
  val cardCustomizationPayload: CardCustomizationPayload
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading 0 marks null fonts, so an empty list (flag 1, size 0) stays distinct from having
    // no list.
    if (this.fonts == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The count lets the reader rebuild the list; two fonts are written as 1, 2, font, font.
      parcel.writeInt(this.fonts.size)
      this.fonts.forEach { parcel.writeParcelable(it, flags) }
    }

    if (this.childStateSnapshot == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.childStateSnapshot.writeToParcel(parcel, flags)
    }

    // The payload has no presence flag because it is non-null, and it is always the last item
    // written.
    cardCustomizationPayload.writeToParcel(parcel, flags)
  }

  companion object {
    /**
     * Default used by CardCustomizationProps: no fonts, no snapshot, and a payload of empty bytes
     * with the default MIME type.
     */
    val EMPTY = CardCustomizationData(
        fonts = null,
        childStateSnapshot = null,
        cardCustomizationPayload = CardCustomizationPayload(ByteString.EMPTY)
    )

    @JvmField
    val CREATOR = object : Parcelable.Creator<CardCustomizationData> {
      override fun createFromParcel(
        parcel: Parcel
      ): CardCustomizationData {
        // Reads mirror writeToParcel: the flag first, then the size and entries only when the flag
        // is nonzero.
        val fonts = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          // Entries are read as written, without rejecting null ones.
          @Suppress("UNCHECKED_CAST")
          (List(size) {
            parcel.readParcelable<GetFontsResponse.Font>(CardCustomizationData::class.java.classLoader)
          } as List<GetFontsResponse.Font>)
        }
        // Any nonzero flag counts as present here, which matches the 1 written for a snapshot.
        val childStateSnapshot = if (parcel.readInt() != 0) {
          kotlinx.parcelize.parcelableCreator<ChildStateSnapshot>().createFromParcel(parcel)
        } else {
          null
        }
        val cardCustomizationPayload =
          CardCustomizationPayload.CREATOR.createFromParcel(parcel)
        return CardCustomizationData(fonts, childStateSnapshot, cardCustomizationPayload)
      }

      override fun newArray(size: Int): Array<CardCustomizationData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
