/*
 * Makes the parameters for one Jedi help panel request Parcelable so they can be saved and
 * restored. The session token, transition id, panel token, an input count and then each Input
 * proto are written in that order. CREATOR reads them back in the same order.
 */
package com.squareup.ui.help.jedi

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.jedi.service.Input
import com.squareup.util.Parcels

/** Models input data needed to fetch the next jedi help screen. */
data class JediHelpInput @JvmOverloads constructor(
  val sessionToken: String? = null,
  val transitionId: String? = null,
  val panelToken: String = "",
  val inputs: List<Input> = mutableListOf()
) : Parcelable {

  /**
   * The field order here must stay in step with createFromParcel, because a parcel has no field
   * names and is read back purely by position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(sessionToken)
    dest.writeString(transitionId)
    dest.writeString(panelToken)
    // The size goes first so the reader knows how many proto messages follow.
    dest.writeInt(inputs.size)
    inputs.forEach { Parcels.writeProtoMessage(dest, it) }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<JediHelpInput> = object : Parcelable.Creator<JediHelpInput> {
      // The panel token is read with !! because it is non-null on the write side. Any Input that
      // Parcels.readProtoMessage returns as null is dropped, so the rebuilt list can be shorter
      // than the written count.
      override fun createFromParcel(source: Parcel): JediHelpInput {
        return JediHelpInput(
            source.readString(),
            source.readString(),
            source.readString()!!,
            mutableListOf<Input>().apply {
              (0 until source.readInt())
                  .mapNotNull<Int, Input> { Parcels.readProtoMessage(source, Input::class.java) }
                  .forEach { add(it) }
            }
        )
      }

      override fun newArray(size: Int): Array<JediHelpInput?> = arrayOfNulls(size)
    }
  }
}
