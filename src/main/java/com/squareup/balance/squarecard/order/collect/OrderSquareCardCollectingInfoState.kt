package com.squareup.balance.squarecard.order.collect

import android.os.Parcelable
import com.squareup.balance.squarecard.customization.CardCustomizationData
import com.squareup.balance.squarecard.order.SquareCardSettings
import com.squareup.mailorderv2.CompanionData
import kotlinx.parcelize.Parcelize

/**
 * State of the card order info collecting flow: the current screen plus the
 * data gathered so far.
 */
@Parcelize internal data class OrderSquareCardCollectingInfoState(
  val screenState: OrderSquareCardCollectingInfoScreenState,
  val cardSettings: SquareCardSettings,
  val cardCustomizationData: CardCustomizationData = CardCustomizationData.EMPTY,
  val cardOrderCompleteData: CompanionData = CompanionData(emptyMap())
) : Parcelable
