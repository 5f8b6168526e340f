/*
 * Holds the data for a SKU: the sku string plus item and variation ids, names, price, item type,
 * variation ordinal, a single-variation flag and a unit abbreviation. It implements Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order and encoding, or restored values shift into the wrong fields.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

/**
 * Only sku is required. The other fields default to UnknownId, empty strings, a null price,
 * REGULAR, ordinal 0 and true.
 */
data class LibrarySkuLookupResult(
  val sku: String,
  val itemId: BackingId = BackingId.UnknownId,
  val variationId: BackingId = BackingId.UnknownId,
  val itemName: String = "",
  val variationName: String = "",
  val variationPrice: Money? = null,
  val type: LibraryItemType = LibraryItemType.REGULAR,
  val variationOrdinal: Int = 0,
  val isSingleVariation: Boolean = true,
  val unitAbbreviation: String = ""
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The write order here is the contract that createFromParcel reads back; insert any new field at
   * the same position in both.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(sku)
    out.writeParcelable(itemId, flags)
    out.writeParcelable(variationId, flags)
    out.writeString(itemName)
    out.writeString(variationName)
    // Money is stored as a Serializable; a null price round-trips as null through the Money? cast.
    out.writeSerializable(variationPrice)
    // The enum is stored by name and restored with valueOf, so renaming a constant makes existing
    // parcels fail with IllegalArgumentException.
    out.writeString(type.name)
    out.writeInt(variationOrdinal)
    // The Boolean is encoded as 1 or 0 and decoded with != 0.
    out.writeInt(if (isSingleVariation) 1 else 0)
    out.writeString(unitAbbreviation)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LibrarySkuLookupResult> =
      object : Parcelable.Creator<LibrarySkuLookupResult> {
        // The !! on strings holds because every written string comes from a non-null property.
        override fun createFromParcel(parcel: Parcel) = LibrarySkuLookupResult(
          sku = parcel.readString()!!,
          itemId = parcel.readParcelable<BackingId>(LibrarySkuLookupResult::class.java.classLoader)!!,
          variationId = parcel.readParcelable<BackingId>(LibrarySkuLookupResult::class.java.classLoader)!!,
          itemName = parcel.readString()!!,
          variationName = parcel.readString()!!,
          variationPrice = parcel.readSerializable() as Money?,
          type = LibraryItemType.valueOf(parcel.readString()!!),
          variationOrdinal = parcel.readInt(),
          isSingleVariation = parcel.readInt() != 0,
          unitAbbreviation = parcel.readString()!!
        )

        // Returns an all-null array of the requested size, as the Parcelable.Creator contract
        // expects.
        override fun newArray(size: Int): Array<LibrarySkuLookupResult?> {
          return arrayOfNulls(size)
        }
      }
  }
}
