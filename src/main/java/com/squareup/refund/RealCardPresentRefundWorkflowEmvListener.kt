/*
 * Turns EMV reader callbacks during a card-present refund into events on handler. A card error and
 * a card pulled out mid-payment both send Restart. An authorization request sends Authorized with
 * the encrypted card data. Account selection either goes to handler as a prompt or is answered
 * straight back to the active reader. Every other callback has an empty body, so it has no effect.
 */
package com.squareup.refund

import com.squareup.cardreader.CardInfo
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.payment.tender.SmartCardTender
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.refund.CardPresentRefundEvent.AccountTypeSelectionRequested
import com.squareup.refund.CardPresentRefundEvent.Authorized
import com.squareup.refund.CardPresentRefundEvent.Restart
import com.squareup.settings.server.Features
import com.squareup.wavpool.swipe.SwipeEvents

/**
 * Forwards EMV reader callbacks that matter for a card-present refund to [handler].
 */
class RealCardPresentRefundWorkflowEmvListener internal constructor(
  private val handler: CardPresentRefundEvents,
  private val refundInfo: CardPresentRefundProps,
  private val workflow: RealCardPresentRefundWorkflow
) : EmvListener {
  /**
   * A card error and a mid-payment removal send the same Restart event, so handler cannot tell the
   * two cases apart.
   */
  override fun onCardError() {
    handler.onReaderResult(Restart)
  }

  override fun onCardRemovedDuringPayment() {
    handler.onReaderResult(Restart)
  }

  override fun onAudioVisualRequest(audioVisualId: CrAudioVisualId) {
  }

  override fun onAccountSelectionRequired(
    accountTypes: List<CrPaymentAccountType>,
    languagePrefs: List<String>,
    applicationId: String?
  ) {
    // Converts the account type stored on the refund props into the reader's enum; the branch
    // below depends on this converted value.
    val cardReaderType: CrPaymentAccountType =
      SmartCardTender.cardreaderAccountTypeOrDefault(refundInfo.accountType)
    // Handler is asked only when the flag is on and the converted type is DEFAULT. With the flag
    // off, or with any non-default stored type, the reader is answered directly and the offered
    // accountTypes are ignored.
    if (workflow.features.isEnabled(
        Features.Feature.ALLOW_ACCOUNT_SELECTION_ON_REFUNDS
      ) &&
      cardReaderType == CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT
    ) {
      handler.onReaderResult(AccountTypeSelectionRequested(accountTypes))
    } else {
      // If no reader is active, the ?. call skips selectAccountType and nothing reaches handler,
      // so the reader gets no answer from this listener.
      workflow.activeCardReader.getActiveCardReader()?.selectAccountType(cardReaderType)
    }
  }

  override fun onSigRequested() {
  }

  override fun onMagFallbackSwipeFailed(swipe: SwipeEvents.FailedSwipe) {
  }

  override fun onMagFallbackSwipeSuccess(
    fallbackType: CardTender.Card.ChipCardFallbackIndicator,
    swipe: SwipeEvents.SuccessfulSwipe
  ) {
  }

  override fun onUseChipCardDuringFallback() {
  }

  override fun onListApplications(applications: Array<out EmvApplication>) {
  }

  override fun onCardholderNameReceived(cardInfo: CardInfo) {
  }

  override fun onSwipeForFallback(
    type: CardTender.Card.ChipCardFallbackIndicator
  ) {
  }

  override fun sendAuthorization(
    encryptedCardData: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) {
    // Only encryptedCardData is forwarded, always tagged as R12; cardPresenceRequired and cardInfo
    // are not used.
    handler.onReaderResult(Authorized(CardData.ReaderType.R12, encryptedCardData))
  }

  override fun onPostAuthEvent() {
  }
}
