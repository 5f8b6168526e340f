/*
 * Holds the editable label, value and placement flag of a custom field. It converts from and to
 * the CustomField proto and saves itself through a Parcel.
 */
package com.squareup.invoices.workflow.edit.customfield

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.invoice.CustomField

data class CustomFieldState(
  val label: String = "",
  val value: String = "",
  val aboveLineItems: Boolean = true
) : Parcelable {
  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<CustomFieldState> {
      // Reads fields in the order writeToParcel writes them: label, value, then the flag as an
      // int.
      override fun createFromParcel(parcel: Parcel) = CustomFieldState(
          label = parcel.readString()!!,
          value = parcel.readString()!!,
          aboveLineItems = parcel.readInt() != 0
      )

      override fun newArray(size: Int): Array<CustomFieldState?> = arrayOfNulls(size)
    }

    /**
     * A null field gives the default state, with empty label and value placed above line items.
     */
    fun fromField(field: CustomField?) = field?.let {
      CustomFieldState(
          label = it.label,
          value = it.value,
          aboveLineItems = it.placement == CustomField.Placement.ABOVE_LINE_ITEMS
      )
    } ?: CustomFieldState()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.run {
      writeString(label)
      writeString(value)
      // Stores the flag as 1 or 0, and createFromParcel treats any nonzero int as true.
      writeInt(if (aboveLineItems) 1 else 0)
    }
  }

  /**
   * Picks the placement from the flag: true gives ABOVE_LINE_ITEMS, false gives BELOW_LINE_ITEMS.
   */
  fun toCustomField(): CustomField = CustomField.Builder()
      .label(label)
      .value(value)
      .placement(
          if (aboveLineItems) CustomField.Placement.ABOVE_LINE_ITEMS
          else CustomField.Placement.BELOW_LINE_ITEMS
      ).build()
}
