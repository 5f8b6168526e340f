/*
 * Parcelable states of the password check: preparing, checking a given password, or holding a
 * Warning for an invalid one.
 */
package com.squareup.banklinking.checkpassword

import android.os.Parcel
import android.os.Parcelable
import com.squareup.widgets.warning.Warning
import kotlinx.parcelize.Parcelize

sealed class CheckPasswordState : Parcelable {
  /**
   * Implements Parcelable by hand for the singleton object, while the data classes below use
   * generated parcelization.
   */
  object PrepareToCheckPassword : CheckPasswordState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PrepareToCheckPassword> {
      override fun newArray(size: Int) = arrayOfNulls<PrepareToCheckPassword>(size)
      // Consumes the int that writeToParcel wrote, so the parcel position stays in step, and
      // returns the same object instance.
      override fun createFromParcel(parcel: Parcel) = PrepareToCheckPassword.apply {
        parcel.readInt()
      }
    }

    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }
  }

  @Parcelize
  data class CheckingPassword(
    val password: String
  ) : CheckPasswordState()

  @Parcelize
  data class InvalidPassword(
    val warning: Warning
  ) : CheckPasswordState()
}
