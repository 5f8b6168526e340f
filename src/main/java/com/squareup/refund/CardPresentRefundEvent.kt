package com.squareup.refund

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.protos.client.bills.CardData

/** Events emitted during the card present refund flow.  */
sealed class CardPresentRefundEvent {
  /**
   * If a refund is already in progress, restart the process to take another card for a refund
   * without finishing the previous one.
   */
  object Restart : CardPresentRefundEvent()

  /** User chose to cancel the refund.  */
  object Cancel : CardPresentRefundEvent()

  /** The card data was read and authorization was received.  */
  data class Authorized(
    val readerType: CardData.ReaderType,
    val authorizationByteArray: ByteArray
  ) : CardPresentRefundEvent()

  /**
   * Requests that the user select one of the given account types.
   */
  data class AccountTypeSelectionRequested(val accountTypes: List<CrPaymentAccountType>) :
    CardPresentRefundEvent()

  /**
   * Emitted when an error occurs that does not require showing a message that leaves
   * this screen.
   */
  data class RetryableErrorEvent(
    val messageResources: CardPresentRefundMessageResources
  ) : CardPresentRefundEvent()

  /**
   * Emitted when an error occurs that requires showing a message that leaves
   * this screen.
   */
  data class FatalError(
    val messageResources: CardPresentRefundMessageResources = CardPresentRefundMessageResources.fatalError()
  ) : CardPresentRefundEvent()
}
