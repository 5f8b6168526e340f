/*
 * Holds the inputs of the assign-options workflow and parcels them field by field, turning the
 * engine into a byte array. createFromParcel must read fields back in the same order writeToParcel
 * writes them: name, token, list count, list entries, one flag byte, then the engine bytes.
 */
package com.squareup.items.assignitemoptions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.engines.itemoptionassignment.ItemOptionAssignmentEngine

data class AssignOptionToItemProps(
  val itemName: String,
  val itemToken: String?,
  val locallyDeletedVariationTokens: List<String>,
  val canSkipFetchingVariations: Boolean,
  val itemOptionAssignmentEngine: ItemOptionAssignmentEngine
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(itemName)
    parcel.writeString(itemToken)
    // The count goes first so createFromParcel knows how many strings to read back; an empty list
    // writes only 0.
    parcel.writeInt(locallyDeletedVariationTokens.size)
    locallyDeletedVariationTokens.forEach(parcel::writeString)
    // The boolean is stored as one byte, 1 or 0, and reading treats any non-zero byte as true.
    parcel.writeByte(if (canSkipFetchingVariations) 1.toByte() else 0)
    parcel.writeByteArray(itemOptionAssignmentEngine.toByteArray())
  }

  companion object CREATOR : Parcelable.Creator<AssignOptionToItemProps> {
    override fun createFromParcel(parcel: Parcel): AssignOptionToItemProps {
      return AssignOptionToItemProps(
          itemName = parcel.readString()!!,
          itemToken = parcel.readString(),
          locallyDeletedVariationTokens = mutableListOf<String>()
              .apply {
                val size = parcel.readInt()
                repeat(size) {
                  add(parcel.readString()!!)
                }
              },
          canSkipFetchingVariations = parcel.readByte() != 0.toByte(),
          itemOptionAssignmentEngine = ItemOptionAssignmentEngine.fromByteArray(parcel.createByteArray())
      )
    }

    override fun newArray(size: Int): Array<AssignOptionToItemProps?> {
      return arrayOfNulls(size)
    }
  }
}
