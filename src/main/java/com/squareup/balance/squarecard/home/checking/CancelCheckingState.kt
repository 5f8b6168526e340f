/*
 * The flow's two steps, which are Parcelable so the current step can be snapshotted and restored.
 */
package com.squareup.balance.squarecard.home.checking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CancelCheckingState : Parcelable {
  @Parcelize
  object CancelingBizbank : CancelCheckingState()

  @Parcelize
  object SubmittingFeedback : CancelCheckingState()
}
