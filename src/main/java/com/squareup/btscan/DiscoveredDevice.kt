/*
 * Describes one found device by address, name and type, and can be passed as a `Parcelable`.
 * `writeToParcel` writes the three fields in a fixed order and `CREATOR` reads them back in that
 * same order.
 */
package com.squareup.btscan

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class DiscoveredDevice(
  val address: String,
  val name: String,
  val type: Int
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(address)
    dest.writeString(name)
    dest.writeInt(type)
  }

  companion object {
    @JvmField val CREATOR: Creator<DiscoveredDevice> = object : Creator<DiscoveredDevice> {
      override fun createFromParcel(source: Parcel): DiscoveredDevice {
        // The reads must follow the write order (address, name, type). `!!` throws if a null
        // string comes back, which a parcel written by `writeToParcel` with these non-null fields
        // does not produce.
        return DiscoveredDevice(source.readString()!!, source.readString()!!, source.readInt())
      }

      override fun newArray(size: Int): Array<DiscoveredDevice?> {
        return arrayOfNulls(size)
      }
    }
  }
}
