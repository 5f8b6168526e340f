/*
 * Parcelable state of the card-ordering flow: either fetching customization settings, or
 * collecting order information while holding SquareCardSettings.
 */
package com.squareup.balance.squarecard.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class OrderSquareCardState : Parcelable {
  @Parcelize
  object FetchingCustomizationSettings : OrderSquareCardState()

  @Parcelize
  data class CollectingOrderInformation(val cardSettings: SquareCardSettings) : OrderSquareCardState()
}
