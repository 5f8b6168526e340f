/*
 * Holds one on/off notification setting and makes it Parcelable by hand. The flag is written as a
 * single int, 1 for true and 0 for false, and is read back through the companion CREATOR.
 */
package com.squareup.balance.squarecard.notificationpreferences

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class NotificationPreference(val isEnabled: Boolean) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeInt(if (isEnabled) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<NotificationPreference> = object : Creator<NotificationPreference>{
      override fun createFromParcel(parcel: Parcel): NotificationPreference {
        // Any nonzero int reads as enabled, so the 1 or 0 written by writeToParcel restores the
        // same flag.
        return NotificationPreference(parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<NotificationPreference?> {
        return arrayOfNulls(size)
      }
    }
  }
}
