/*
 * Pairs a named option value combination with a selection flag and makes it Parcelable. The
 * combination travels as its byte array and is rebuilt with fromByteArray. The parcel constructor
 * must read the fields in the order writeToParcel writes them: name, flag, then bytes.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import android.os.Parcel
import android.os.Parcelable
import com.squareup.shared.catalog.engines.itemoptionassignment.PrimitiveOptionValueCombination

/**
 * Identifies a [PrimitiveOptionValueCombination] that may be created if it is [isSelected].
 */
data class OptionValueCombinationSelection(
  val name: String,
  val isSelected: Boolean,
  val combination: PrimitiveOptionValueCombination
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readByte() != 0.toByte(),
      PrimitiveOptionValueCombination.fromByteArray(parcel.createByteArray())
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    // The flag takes one byte, 1 for true, and any nonzero byte reads back as true.
    parcel.writeByte(if (isSelected) 1 else 0)
    // The combination is stored as its serialized byte form.
    parcel.writeByteArray(combination.toByteArray())
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<OptionValueCombinationSelection> {
    override fun createFromParcel(parcel: Parcel): OptionValueCombinationSelection =
        OptionValueCombinationSelection(parcel)

    override fun newArray(size: Int): Array<OptionValueCombinationSelection?> = arrayOfNulls(size)
  }
}
