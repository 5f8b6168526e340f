/*
 * Carries an open-ticket action, a client id and line item ids across a Parcel; it is not a
 * SendToKDSInfo and goes through sendOpenTicketActionToKDS instead.
 */
package com.squareup.kdsservice

import android.os.Parcel
import android.os.Parcelable

data class OpenTicketActionInfo(
  val action: OpenTicketUpdateSenderAction,
  val clientId: String,
  val lineItemIDs: List<String>
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(action.name)
    out.writeString(clientId)
    out.writeStringList(lineItemIDs)
  }

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<OpenTicketActionInfo> {

      // The enum is restored from its name via valueOf, which throws if the name matches no
      // constant.
      override fun createFromParcel(parcel: Parcel) = OpenTicketActionInfo(
          OpenTicketUpdateSenderAction.valueOf(parcel.readString()),
          parcel.readString(),
          parcel.createStringArrayList()
      )

      override fun newArray(size: Int) = arrayOfNulls<OpenTicketActionInfo?>(size)
    }
  }
}
