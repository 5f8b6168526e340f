/*
 * Models the card-info confirmation flow as Parcelable states, so a state can be saved and
 * restored: prompting for details, verifying them by swipe or manual entry, and a failed
 * verification.
 */
package com.squareup.balance.squarecard.activate.cardinfo

import android.os.Parcelable
import com.squareup.protos.client.bills.CardData
import kotlinx.parcelize.Parcelize

sealed class ConfirmSquareCardInfoState : Parcelable {
  /**
   * Details are nullable because a swipe yields none; the Boolean separates one kind of failure
   * from the others.
   */
  @Parcelize
  data class VerifyingSquareCardInfoFailed(
    val cardDetails: CardInfoDetails?,
    val isIncorrectCardInfo: Boolean
  ) : ConfirmSquareCardInfoState()

  sealed class VerifyingSquareCardInfo : ConfirmSquareCardInfoState() {
    // Only manual entry carries card details; a swipe has none.
    fun cardDetails(): CardInfoDetails? = (this as? WithManualEntry)?.cardDetails

    @Parcelize
    data class WithCardSwipe(
      val swipedCard: CardData
    ) : VerifyingSquareCardInfo()

    @Parcelize
    data class WithManualEntry(
      val cardDetails: CardInfoDetails
    ) : VerifyingSquareCardInfo()
  }

  /**
   * Details default to null, so a prompt can start empty or carry earlier details.
   */
  @Parcelize
  data class PromptingForSquareCardInfo(
    val cardDetails: CardInfoDetails? = null
  ) : ConfirmSquareCardInfoState()
}
