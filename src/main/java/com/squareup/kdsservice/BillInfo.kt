/*
 * Wraps a bill's server id and cart as a SendToKDSInfo that Android can parcel, writing and
 * reading the two fields in the same order.
 */
package com.squareup.kdsservice

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.bills.Cart
import java.io.Serializable

/**
 * Information about a bill (its cart) to be sent to a KDS.
 */
data class BillInfo(
  val serverId: String,
  val cart: Cart
): SendToKDSInfo() {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(serverId)
    // The cart goes through Java serialization, so this cast throws ClassCastException if the Cart
    // instance isn't Serializable.
    out.writeSerializable(cart as Serializable)
  }

  companion object {
    @JvmField @Suppress("UNUSED")
    val CREATOR = object : Parcelable.Creator<BillInfo> {

      override fun createFromParcel(parcel: Parcel): BillInfo =
          BillInfo(parcel.readString(), parcel.readSerializable() as Cart)

      override fun newArray(size: Int) = arrayOfNulls<BillInfo?>(size)
    }
  }
}
