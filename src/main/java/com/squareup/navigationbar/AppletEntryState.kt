/*
 * Parcelable snapshot of an applet entry's visibility and badge.
 */
package com.squareup.navigationbar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.navigationbarapplets.NavigationBarAppletBadge

data class AppletEntryState(
  val isVisible: Boolean,
  val badge: NavigationBarAppletBadge
) : Parcelable {
  /**
   * Zero means no special contents such as file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Stored as an int and read back as true when nonzero, so the write order must match
    // createFromParcel.
    parcel.writeInt(if (isVisible) 1 else 0)
    parcel.writeParcelable(badge, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AppletEntryState> =
      object : Parcelable.Creator<AppletEntryState> {
        // Reads in write order; a null badge fails the non-null assertion.
        override fun createFromParcel(parcel: Parcel) =
          AppletEntryState(
            isVisible = parcel.readInt() != 0,
            badge = parcel.readParcelable(AppletEntryState::class.java.classLoader)!!
          )

        override fun newArray(size: Int) = arrayOfNulls<AppletEntryState>(size)
      }
  }
}
