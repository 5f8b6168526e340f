/*
 * Models the outcome of a discovery as a sealed `Parcelable`: a list of devices, a timeout or a
 * scan failure. Each subclass has its own `CREATOR`, so the reader must already know which
 * subclass it expects. The device list is written as a count followed by each device's fields
 * inline. The two singleton outcomes write a single placeholder int, and reading them returns the
 * existing object.
 */
package com.squareup.btscan

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class DiscoveryResult : Parcelable {

  data class DiscoveredDevices(
    val discoveredDevices: List<DiscoveredDevice>
  ) : DiscoveryResult() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The count prefix tells the reader how many devices to read. For example, two devices give
      // `2`, then address, name, type, address, name, type.
      dest.writeInt(discoveredDevices.size)
      discoveredDevices.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
      @JvmField
      val CREATOR: Creator<DiscoveredDevices> = object : Creator<DiscoveredDevices> {
        override fun createFromParcel(source: Parcel): DiscoveredDevices {
          val numDevices = source.readInt()
          // The count is also used as the initial capacity; a negative count read from a malformed
          // parcel would make the `ArrayList` constructor throw.
          val devices = ArrayList<DiscoveredDevice>(numDevices)
          for (i in 0 until numDevices) {
            // Uses `DiscoveredDevice.CREATOR` directly rather than `readParcelable`, matching the
            // write side, which adds no class-name header.
            devices.add(DiscoveredDevice.CREATOR.createFromParcel(source))
          }
          return DiscoveredDevices(devices)
        }

        override fun newArray(size: Int): Array<DiscoveredDevices?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  object Timeout : DiscoveryResult() {
    @JvmField
    val CREATOR: Creator<Timeout> = object : Creator<Timeout> {
      override fun createFromParcel(source: Parcel): Timeout {
        // Use the dummy data added in writeToParcel() to deserialize.
        source.readInt()
        // Returning the singleton keeps identity checks and `when` matches on `Timeout` working
        // after a parcel round trip.
        return Timeout
      }

      override fun newArray(size: Int): Array<Timeout?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Write dummy data; createFromParcel() reads it back.
      dest.writeInt(1)
    }
  }

  /**
   * Same parcel layout as `Timeout`, writing the same value `1`, so the bytes alone do not tell
   * the two apart; the reader picks the type by choosing the `CREATOR`.
   */
  object ScanFailure : DiscoveryResult() {
    @JvmField
    val CREATOR: Creator<ScanFailure> = object : Creator<ScanFailure> {
      override fun createFromParcel(source: Parcel): ScanFailure {
        // Use the dummy data added in writeToParcel() to deserialize.
        source.readInt()
        return ScanFailure
      }

      override fun newArray(size: Int): Array<ScanFailure?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Write dummy data; createFromParcel() reads it back.
      dest.writeInt(1)
    }
  }
}
