/*
 * Carries one change made to a named checkout link, either a change to its enabled flag or its
 * deletion, across a Parcel. Each case writes its fields in writeToParcel, and its own CREATOR
 * companion reads them back in the same order.
 */
package com.squareup.onlinestore.settings.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * Models the changes that can have been made to a checkout link when it was updated.
 */
sealed class LinkUpdatedInfo : Parcelable {
  data class LinkEnabledStatusUpdated(
    val name: String,
    val enabled: Boolean
  ) : LinkUpdatedInfo() {
    companion object CREATOR : Parcelable.Creator<LinkEnabledStatusUpdated> {
      override fun createFromParcel(parcel: Parcel): LinkEnabledStatusUpdated {
        // Reads in the order writeToParcel wrote them: the name, then the int flag, where 1 gives
        // true and 0 gives false.
        return LinkEnabledStatusUpdated(parcel.readString()!!, parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<LinkEnabledStatusUpdated?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
      parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0
  }

  data class LinkDeleted(
    val name: String
  ) : LinkUpdatedInfo() {
    companion object CREATOR : Parcelable.Creator<LinkDeleted> {
      override fun createFromParcel(parcel: Parcel): LinkDeleted {
        // Only the name is stored, so reading one string is the whole record.
        return LinkDeleted(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<LinkDeleted?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
    }

    override fun describeContents() = 0
  }
}
