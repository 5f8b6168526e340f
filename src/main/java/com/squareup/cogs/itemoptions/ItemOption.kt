package com.squareup.cogs.itemoptions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import java.util.Locale

/**
 * An item option (such as size) as the editing flows hold it: its names and its values, in order.
 */
data class ItemOption(
  val id: String,
  val name: String,
  val displayName: String,
  val allValues: List<ItemOptionValue>
) : Parcelable {

  /** The name as compared for duplicates: trimmed and lower-cased. */
  fun normalizedName(locale: Locale): String = normalizeName(name, locale)

  /** A catalog option with these names and these values, ordered as in [allValues]. */
  fun toCatalogItemOption(): CatalogItemOption =
    CatalogItemOption.Builder()
        .setId(id)
        .setName(name)
        .setDisplayName(displayName)
        .apply {
          allValues.forEachIndexed { index, value -> addValue(value.toCatalogItemOptionValue(index)) }
        }
        .build()

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(displayName)
    parcel.writeTypedList(allValues)
  }

  override fun describeContents(): Int = 0

  companion object {
    /** A new option with no values, whose display name starts as its name. */
    fun new(
      id: String,
      name: String
    ): ItemOption = ItemOption(id, name, name, emptyList())

    fun normalizeName(
      name: String,
      locale: Locale
    ): String = name.trim().lowercase(locale)

    @JvmField
    val CREATOR = object : Parcelable.Creator<ItemOption> {
      override fun createFromParcel(parcel: Parcel): ItemOption = ItemOption(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.createTypedArrayList(ItemOptionValue.CREATOR)!!
      )

      override fun newArray(size: Int): Array<ItemOption?> = arrayOfNulls(size)
    }
  }
}

fun CatalogItemOption.toItemOption(): ItemOption =
  ItemOption(
      id = id,
      name = name,
      displayName = displayName,
      allValues = allValues.map { it.toItemOptionValue() }
  )
