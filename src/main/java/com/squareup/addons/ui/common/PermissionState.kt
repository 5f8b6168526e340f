/*
 * Sealed parcelable state telling whether a permission is pending: none requested, or waiting for
 * a given Permission. Each case writes its own parcel layout, so it must be restored through its
 * matching CREATOR.
 */
package com.squareup.addons.ui.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.permissions.Permission

sealed class PermissionState : Parcelable {

  object NoPermissionRequested : PermissionState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Writes a placeholder int that createFromParcel reads back and discards, keeping writes and
      // reads in step.
      dest.writeInt(1)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<NoPermissionRequested> {
      override fun createFromParcel(parcel: Parcel): NoPermissionRequested {
        @Suppress("UNUSED_VARIABLE")
        val ignore = parcel.readInt()
        return NoPermissionRequested
      }

      override fun newArray(size: Int): Array<NoPermissionRequested?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class WaitingForPermission(val permission: Permission) : PermissionState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(permission.name)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<WaitingForPermission> {
      override fun createFromParcel(parcel: Parcel): WaitingForPermission {
        // Rebuilds the enum from the name written in writeToParcel; a null or unknown name throws
        // instead of falling back to a default.
        return WaitingForPermission(enumValueOf(parcel.readString()!!))
      }

      override fun newArray(size: Int): Array<WaitingForPermission?> {
        return arrayOfNulls(size)
      }
    }
  }
}
