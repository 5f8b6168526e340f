/*
 * Wraps a single onboarding Panel so it can be put in a Parcel, writing it as a Java Serializable
 * and casting it back to Panel when read.
 */
package com.squareup.onboarding.flow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.onboard.Panel
import com.squareup.server.onboard.panelWithName

data class PanelScreen(val panel: Panel) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeSerializable(panel)
  }

  companion object {
    /**
     * Default screen: a panel named no-panel whose navigation allows going back.
     */
    val EMPTY = PanelScreen(panelWithName("no-panel") {
      navigation { setCanGoBack(true) }
    })

    @JvmField val CREATOR = object : Parcelable.Creator<PanelScreen> {
      override fun newArray(size: Int): Array<PanelScreen?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): PanelScreen {
        return PanelScreen(parcel.readSerializable() as Panel)
      }
    }
  }
}
