/*
 * Holds a customer's token and optional phone number and parcels them as two strings, token first.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class CustomerSummary(
  val token: String,
  val phoneNumber: String?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(token)
    out.writeString(phoneNumber)
  }

  companion object {
    @JvmField val CREATOR = object : Creator<CustomerSummary> {
      // Reads in the same order writeToParcel wrote; the non-null assertion throws if the token
      // slot holds null.
      override fun createFromParcel(parcel: Parcel) = CustomerSummary(
          parcel.readString()!!, parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<CustomerSummary>(size)
    }
  }
}
