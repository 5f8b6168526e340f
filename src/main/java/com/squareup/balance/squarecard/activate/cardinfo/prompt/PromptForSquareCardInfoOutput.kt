/*
 * Results the prompt reports: going back, submitting a swiped card, or submitting manually entered
 * CVV and expiration details.
 */
package com.squareup.balance.squarecard.activate.cardinfo.prompt

import com.squareup.Card
import com.squareup.balance.squarecard.activate.cardinfo.CardInfoDetails

sealed class PromptForSquareCardInfoOutput {
  object Back : PromptForSquareCardInfoOutput()
  data class SubmitSwipedCardInfo(val card: Card) : PromptForSquareCardInfoOutput()
  data class SubmitManualCardInfo(val cardInfoDetails: CardInfoDetails) : PromptForSquareCardInfoOutput()
}
