/*
 * States of the prep step: fetching customization settings, showing the splash, or a failed fetch
 * that holds its reason. All states are Parcelable, so they can be written to a Parcel.
 */
package com.squareup.balance.squarecard.order.prep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class CardOrderingPrepState : Parcelable {

  @Parcelize
  object FetchingCustomizationSettings : CardOrderingPrepState()

  @Parcelize
  object DisplayingSplash : CardOrderingPrepState()

  @Parcelize
  data class FetchingCustomizationSettingsFailed(
    val failureReason: FailureReason
  ) : CardOrderingPrepState()
}
