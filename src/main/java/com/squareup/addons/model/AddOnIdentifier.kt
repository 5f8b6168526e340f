package com.squareup.addons.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Names an add-on. */
sealed class AddOnIdentifier : Parcelable {
  /** One of this app's own add-ons. */
  @Parcelize
  data class FirstParty(val addOn: SquareAddOn) : AddOnIdentifier()
}
