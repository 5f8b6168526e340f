/*
 * Groups notification settings into one Parcelable; the only setting is the card-declines
 * preference. Its parcel form is just the nested preference's single int, with nothing of its own,
 * so the writes and reads must keep the same order if fields are added.
 */
package com.squareup.balance.squarecard.notificationpreferences

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class NotificationPreferences(val cardDeclines: NotificationPreference) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    cardDeclines.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<NotificationPreferences> =
      object : Creator<NotificationPreferences> {
        override fun createFromParcel(parcel: Parcel): NotificationPreferences {
          // Reading delegates to the nested CREATOR, mirroring writeToParcel, which hands the same
          // parcel to the nested preference.
          return NotificationPreferences(NotificationPreference.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<NotificationPreferences?> {
          return arrayOfNulls(size)
        }
      }
  }
}
