package com.squareup.workflow.pos.ui

import android.os.Parcel
import com.squareup.workflow1.ui.TextController
import kotlinx.parcelize.Parceler

/** Parcels a [TextController] as its text; the controller read back holds that text. */
object TextControllerParceler : Parceler<TextController> {
  override fun create(parcel: Parcel): TextController = TextController(parcel.readString() ?: "")

  override fun TextController.write(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(textValue)
  }
}
