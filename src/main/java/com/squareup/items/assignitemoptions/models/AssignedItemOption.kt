/*
 * Pairs an item option with the values chosen for it and carries both through an Android Parcel,
 * writing the option and then the string list.
 */
package com.squareup.items.assignitemoptions.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cogs.itemoptions.ItemOption

data class AssignedItemOption(
  val option: ItemOption,
  val selectedValues: List<String>
) : Parcelable {

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // createFromParcel reads in this same order, option first and then the strings, so the two
    // writes must not be swapped.
    parcel.writeParcelable(option, flags)
    parcel.writeStringList(selectedValues)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AssignedItemOption> = object : Parcelable.Creator<AssignedItemOption> {
      override fun createFromParcel(parcel: Parcel): AssignedItemOption {
        return AssignedItemOption(
            parcel.readParcelable<ItemOption>(AssignedItemOption::class.java.classLoader)!!,
            parcel.createStringArrayList()!!
        )
      }

      override fun newArray(size: Int): Array<AssignedItemOption?> {
        return arrayOfNulls(size)
      }
    }
  }
}
