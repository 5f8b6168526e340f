/*
 * Holds a product selection made of ids for categories, items and services, plus flags for all
 * items, custom amounts and legacy, and carries it through an Android Parcel. writeToParcel and
 * createFromParcel must handle fields in the same order, with each set written as a count followed
 * by its strings.
 */
package com.squareup.rulebasedtaxes.list

import android.os.Parcel
import android.os.Parcelable

data class ProductSet (
    val id: String = "",
    val allItems: Boolean = false,
    val categoryIds: Set<String> = emptySet(),
    val itemIds: Set<String> = emptySet(),
    val serviceIds: Set<String> = emptySet(),
    val customAmounts: Boolean = false,
    val legacy: Boolean = false
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // Booleans travel as 1 or 0 and are read back as true for any nonzero int.
    parcel.writeInt(if (allItems) 1 else 0)
    // The count lets the reader know how many strings follow. For example, two category ids write
    // 2 and then both strings.
    parcel.writeInt(categoryIds.size)
    categoryIds.forEach {
      parcel.writeString(it)
    }
    parcel.writeInt(itemIds.size)
    itemIds.forEach {
      parcel.writeString(it)
    }
    parcel.writeInt(serviceIds.size)
    serviceIds.forEach {
      parcel.writeString(it)
    }
    parcel.writeInt(if (customAmounts) 1 else 0)
    parcel.writeInt(if (legacy) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductSet> = object : Parcelable.Creator<ProductSet> {
      // Set elements are read as-is, without a null check.
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel) = ProductSet(
        id = parcel.readString()!!,
        allItems = parcel.readInt() != 0,
        categoryIds = 0.until(parcel.readInt()).map {
          parcel.readString()
        }.toSet() as Set<String>,
        itemIds = 0.until(parcel.readInt()).map {
          parcel.readString()
        }.toSet() as Set<String>,
        serviceIds = 0.until(parcel.readInt()).map {
          parcel.readString()
        }.toSet() as Set<String>,
        customAmounts = parcel.readInt() != 0,
        legacy = parcel.readInt() != 0
      )

      // Returns an array of the given size holding only nulls.
      override fun newArray(size: Int) = arrayOfNulls<ProductSet>(size)
    }
  }
}
