/*
 * Four card deactivation reasons, each a parcelable singleton object, so a chosen reason can be
 * written into a Parcel.
 */
package com.squareup.balance.squarecard.cancel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeactivationReason : Parcelable {
  @Parcelize
  object NeverReceived : DeactivationReason()

  @Parcelize
  object Stolen : DeactivationReason()

  @Parcelize
  object Lost : DeactivationReason()

  @Parcelize
  object Generic : DeactivationReason()
}
