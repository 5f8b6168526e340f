/*
 * Steps of the activation flow; Parcelable so the current step can be written to a snapshot and
 * read back.
 */
package com.squareup.balance.squarecard.activate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ActivateSquareCardState : Parcelable {
  @Parcelize
  object ShowingStoredBalanceInfo : ActivateSquareCardState()

  /**
   * Holds the activation code returned by the code step, later sent as the card-info step's
   * activation token.
   */
  @Parcelize
  data class PromptingForSquareCardInfo(val activationCode: String) : ActivateSquareCardState()

  @Parcelize
  object PromptingForActivationCode : ActivateSquareCardState()

  @Parcelize
  object PromptingForPin : ActivateSquareCardState()

  @Parcelize
  object PromptingForAddress : ActivateSquareCardState()

  @Parcelize
  object ShowingActivationComplete : ActivateSquareCardState()
}
