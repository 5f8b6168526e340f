/*
 * Parcelable input for the unit-assignment workflow: the item type, the chosen unit id, the units
 * offered and two display flags. It is written and read by hand, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.squareup.ui.items.unit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.items.unit.SelectableUnit

data class AssignUnitToVariationProps(
  val itemType: ItemType,
  val selectedUnitId: String,
  val selectableUnits: List<SelectableUnit>,
  val couldVariationHaveStock: Boolean,
  val shouldShowDefaultStandardUnits: Boolean = false
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Stored as an ordinal, so reordering the ItemType constants changes how saved parcels read
    // back.
    parcel.writeInt(itemType.ordinal)
    parcel.writeString(selectedUnitId)
    parcel.writeList(selectableUnits)
    // Booleans travel as ints; the reader treats 1 as true and any other value as false.
    parcel.writeInt(if (couldVariationHaveStock) 1 else 0)
    parcel.writeInt(if (shouldShowDefaultStandardUnits) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AssignUnitToVariationProps> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): AssignUnitToVariationProps {
      return AssignUnitToVariationProps(
          ItemType.values()[parcel.readInt()],
          parcel.readString()!!,
          parcel.readArrayList(javaClass.classLoader) as List<SelectableUnit>,
          parcel.readInt() == 1,
          parcel.readInt() == 1
      )
    }

    override fun newArray(size: Int): Array<AssignUnitToVariationProps?> = arrayOfNulls(size)
  }
}
