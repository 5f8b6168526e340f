package com.squareup.cogs.itemoptions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import com.squareup.shared.catalog.engines.itemoptionassignment.OptionValueIdPair
import com.squareup.shared.catalog.utils.UUID
import java.util.Locale

/** A value of an [ItemOption], such as "Small" for a size option. */
data class ItemOptionValue(
  val optionId: String,
  val valueId: String,
  val name: String
) : Parcelable {

  /** The option and value ids, as a variation holds them. */
  val idPair: OptionValueIdPair
    get() = OptionValueIdPair(optionId, valueId)

  /** The name as compared for duplicates: trimmed and lower-cased. */
  fun normalizedName(locale: Locale): String = ItemOption.normalizeName(name, locale)

  /** A catalog value for this value, at position [ordinal] among its option's values. */
  fun toCatalogItemOptionValue(ordinal: Int = 0): CatalogItemOptionValue =
    CatalogItemOptionValue.Builder()
        .setId(valueId)
        .setItemOptionID(optionId)
        .setName(name)
        .setOrdinal(ordinal)
        .build()

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(optionId)
    parcel.writeString(valueId)
    parcel.writeString(name)
  }

  override fun describeContents(): Int = 0

  companion object {
    /** A value of the option [optionId]; a new value gets a new catalog id. */
    fun from(
      name: String,
      optionId: String,
      valueId: String = UUID.generateId()
    ): ItemOptionValue = ItemOptionValue(optionId, valueId, name)

    @JvmField
    val CREATOR = object : Parcelable.Creator<ItemOptionValue> {
      override fun createFromParcel(parcel: Parcel): ItemOptionValue = ItemOptionValue(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
      )

      override fun newArray(size: Int): Array<ItemOptionValue?> = arrayOfNulls(size)
    }
  }
}

fun CatalogItemOptionValue.toItemOptionValue(): ItemOptionValue =
  ItemOptionValue(optionId = itemOptionID, valueId = uid, name = name)
