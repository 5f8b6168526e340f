/*
 * Closed set of four dispute event kinds, each a Parcelable singleton object, so a `when` over
 * them can be exhaustive.
 */
package com.squareup.balance.squarecard.disputes.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DisputeEventType : Parcelable {
  @Parcelize
  object StatusChanged : DisputeEventType()

  @Parcelize
  object FutureStatusChange : DisputeEventType()

  @Parcelize
  object CreditIssued : DisputeEventType()

  @Parcelize
  object CreditDebited : DisputeEventType()
}
