/*
 * Defines the steps of the card order info collecting flow as parcelable singleton objects, so the
 * current step can be stored in the parcelled flow state and read back with it.
 */
package com.squareup.balance.squarecard.order.collect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed set of screen states. The primary user-facing steps in the collect-info
 * flow.
 */
internal sealed class OrderSquareCardCollectingInfoScreenState : Parcelable {

  @Parcelize
  object EnrollingIntoTwoFa : OrderSquareCardCollectingInfoScreenState()

  @Parcelize
  object AuthorizingCustomer : OrderSquareCardCollectingInfoScreenState()

  @Parcelize
  object DisplayingBusinessInfo : OrderSquareCardCollectingInfoScreenState()

  @Parcelize
  object CustomizingSquareCard : OrderSquareCardCollectingInfoScreenState()

  @Parcelize
  object PromptingMailOrderFlow : OrderSquareCardCollectingInfoScreenState()

  @Parcelize
  object ShowingPauseDepositsExplanation : OrderSquareCardCollectingInfoScreenState()

  @Parcelize
  object ShowingPostOrderOptions : OrderSquareCardCollectingInfoScreenState()
}
