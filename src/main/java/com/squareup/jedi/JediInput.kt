/*
 * Carries a session token, transition id, panel token and a list of Input messages across Android
 * Parcels. writeToParcel writes the three strings, then the input count, then each input as a
 * Serializable, and CREATOR reads them back in that exact order.
 */
package com.squareup.jedi

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.jedi.service.Input

data class JediInput(
  val sessionToken: String? = null,
  val transitionId: String? = null,
  val panelToken: String = "",
  val inputs: List<Input> = arrayListOf()
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    with(parcel) {
      writeString(sessionToken)
      writeString(transitionId)
      writeString(panelToken)
      writeInt(inputs.size)
      inputs.forEach { writeSerializable(it) }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<JediInput> {
      override fun createFromParcel(parcel: Parcel): JediInput {
        return parcel.run {
          // Reads must mirror the write order. The count read first sizes the list, so a count of
          // 0 gives an empty list.
          JediInput(
            sessionToken = readString(),
            transitionId = readString(),
            panelToken = readString()!!,
            inputs = ArrayList(MutableList(readInt()) {
              @Suppress("UNCHECKED_CAST")
              readSerializable() as Input
            })
          )
        }
      }

      override fun newArray(size: Int): Array<JediInput?> {
        return arrayOfNulls(size)
      }
    }
  }
}
