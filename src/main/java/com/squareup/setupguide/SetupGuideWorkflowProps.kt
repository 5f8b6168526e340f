/*
 * Input for the setup guide workflow, holding where the guide was started from; it is parceled as
 * the entry point's enum name alone.
 */
package com.squareup.setupguide

import android.os.Parcel
import android.os.Parcelable

/**
 * @param setupGuideEntryPoint Information about where the Setup Guide was started from.
 */
data class SetupGuideWorkflowProps(
  val setupGuideEntryPoint: SetupGuideEntryPoint
) : Parcelable {

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(setupGuideEntryPoint.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  enum class SetupGuideEntryPoint {
    AUTOMATIC,

    CONTINUE_SETUP,

    SUPPORT
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SetupGuideWorkflowProps> = object : Parcelable.Creator<SetupGuideWorkflowProps> {
      override fun createFromParcel(parcel: Parcel): SetupGuideWorkflowProps {
        // valueOf must find the written name, so renaming an entry point constant breaks reading
        // parcels that hold the old name, and a null string throws at the !!.
        return SetupGuideWorkflowProps(
          setupGuideEntryPoint = SetupGuideEntryPoint.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(i: Int): Array<SetupGuideWorkflowProps?> {
        return arrayOfNulls(i)
      }
    }
  }
}
