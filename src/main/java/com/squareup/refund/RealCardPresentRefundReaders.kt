@file:JvmName("RealCardPresentRefundReaders")

package com.squareup.refund

import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.refund.CardPresentRefundMessageResources.Companion.fatalError
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofActionRequired
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofNfcCollision
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapAgain
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapNow
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapOneMoreTime
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofUnlockDevice
import com.squareup.ui.NfcProcessor
import com.squareup.ui.NfcProcessor.NfcStatusDisplay
import com.squareup.wavpool.swipe.SwipeEvents

/*
 * The glue between the contactless readers and a one-shot card-present refund request
 * ([RealCardPresentRefund]): every reader outcome ends the request with one [ReaderResult], an
 * authorization or an error whose message says what the buyer can do.
 */

/** Reader errors: those the buyer can act on carry their message, the others the fatal one. */
internal fun nfcErrorHandler(handler: CardPresentRefundEventHandler): NfcProcessor.NfcErrorHandler =
  object : NfcProcessor.NfcErrorHandler {
    private fun end(messageResources: CardPresentRefundMessageResources) =
      handler.onReaderResult(ReaderResult.errorOf(messageResources))

    override fun handleInterfaceUnavailable() = end(fatalError())
    override fun handleTryAnotherCard() = end(fatalError())
    override fun handleActionRequired() = end(ofActionRequired())
    override fun handleUnlockDevice() = end(ofUnlockDevice())
    override fun handleCardDeclined() = end(fatalError())
    override fun handleCardTapAgain() = end(ofTapAgain())
    override fun handleCardTapOneMoreTime() = end(ofTapOneMoreTime())
    override fun handleCollisionDetected() = end(ofNfcCollision())
    override fun handleLimitExceededTryAnotherCard() = end(fatalError())
    override fun handleLimitExceededInsertCard() = end(fatalError())
    override fun handleOnRequestTapCard() = end(ofTapNow())
  }

/** A tapped card's authorization is the request's result. */
internal fun nfcAuthDelegate(handler: CardPresentRefundEventHandler): NfcProcessor.NfcAuthDelegate =
  NfcProcessor.NfcAuthDelegate { data ->
    handler.onReaderResult(
      ReaderResult.authorizationOf(data.cardReaderInfo.readerType, data.authorizationData)
    )
  }

/**
 * While the request runs, the readers' payment outcomes come here instead of to the payment flow;
 * a refund is authorized through [nfcAuthDelegate], so any payment outcome ends it as an error.
 */
internal fun nfcListenerOverrider(
  cardReaderListeners: CardReaderListeners,
  handler: CardPresentRefundEventHandler
): NfcProcessor.NfcListenerOverrider = object : NfcProcessor.NfcListenerOverrider {
  private val listener = object : PaymentCompletionListener {
    private fun end() = handler.onReaderResult(ReaderResult.errorOf(fatalError()))

    override fun onPaymentApproved(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      approvedOffline: Boolean,
      paymentTimings: PaymentTimings
    ) = end()

    override fun onPaymentReversed(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) = end()

    override fun onPaymentDeclined(
      cardReaderInfo: CardReaderInfo,
      encryptedCardData: ByteArray,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) = end()

    override fun onPaymentTerminated(
      cardReaderInfo: CardReaderInfo,
      standardMessage: CrPaymentStandardMessage,
      paymentTimings: PaymentTimings
    ) = end()

    override fun onPaymentTerminatedDueToSwipe(
      cardReaderInfo: CardReaderInfo,
      swipe: SwipeEvents.SuccessfulSwipe
    ) = end()
  }

  override fun setPaymentCompletionListener() {
    cardReaderListeners.setPaymentCompletionListener(listener)
  }

  override fun unsetPaymentCompletionListener() {
    if (cardReaderListeners.paymentCompletionListener === listener) {
      cardReaderListeners.unsetPaymentCompletionListener()
    }
  }
}

/**
 * Starts the refund of [amount] on the contactless readers; a reader added or timed out later is
 * started again, and the request ends with the fatal error when that fails. Returns whether the
 * readers started.
 */
internal fun startRefundRequestOnReaders(
  handler: CardPresentRefundEventHandler,
  nfcProcessor: NfcProcessor,
  amount: Long
): Boolean = nfcProcessor.startRefundOnAllContactlessReadersWithAmount(
  amount,
  object : NfcStatusDisplay {
    override fun contactlessReaderAdded(cardReaderId: CardReaderId) = restart()
    override fun contactlessReaderTimedOut(cardReaderId: CardReaderId) = restart()
    override fun contactlessReaderRemoved(cardReaderId: CardReaderId) = Unit
    override fun contactlessReaderReadyForPayment(cardReaderId: CardReaderId) = Unit

    private fun restart() {
      if (!nfcProcessor.startRefundOnAllContactlessReadersWithAmount(amount, this)) {
        handler.onReaderResult(ReaderResult.errorOf(fatalError()))
      }
    }
  }
)
