/*
 * Wraps a string-keyed map of Parcelable values so that it can be read directly as a Map and
 * passed through a Parcel. Writing emits the entry count, then each key followed by its value.
 * Reading uses that count to rebuild the same pairs.
 */
package com.squareup.mailorderv2

import android.os.Parcel
import android.os.Parcelable

data class CompanionData(private val mapOfData: Map<String, Parcelable>):
    Parcelable,
    Map<String, Parcelable> by mapOfData {

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.apply {
      // The count tells the reader how many key and value pairs follow.
      writeInt(mapOfData.size)
      mapOfData.forEach { key, value ->
        writeString(key)
        writeParcelable(value, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CompanionData> {
      override fun createFromParcel(parcel: Parcel): CompanionData {
        return parcel.run {
          val size = readInt()
          // LinkedHashMap keeps entries in written order and is presized to the count read.
          val mapOfData = LinkedHashMap<String?, Parcelable?>(size)
          repeat(size) {
            mapOfData[readString()] = parcel.readParcelable(CompanionData::class.java.classLoader)
          }
          // Entries are taken as written, without null checks.
          @Suppress("UNCHECKED_CAST")
          CompanionData(mapOfData as Map<String, Parcelable>)
        }
      }

      override fun newArray(size: Int): Array<CompanionData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
