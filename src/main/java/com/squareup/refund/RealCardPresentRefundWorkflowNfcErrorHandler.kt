/*
 * Adapts NfcProcessor error callbacks into refund events on handler, in two groups. Interface
 * unavailable, try another card, declined and both limit-exceeded cases send FatalError. The rest
 * send RetryableErrorEvent carrying a message resource for the buyer's next step, such as tapping
 * again or unlocking the device.
 */
package com.squareup.refund

import com.squareup.refund.CardPresentRefundEvent.FatalError
import com.squareup.refund.CardPresentRefundEvent.RetryableErrorEvent
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofActionRequired
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofNfcCollision
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapAgain
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapNow
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofTapOneMoreTime
import com.squareup.refund.CardPresentRefundMessageResources.Companion.ofUnlockDevice
import com.squareup.ui.NfcProcessor

/**
 * Maps NFC reader errors to fatal or retryable refund events.
 */
class RealCardPresentRefundWorkflowNfcErrorHandler internal constructor(
  private val handler: CardPresentRefundEvents
) : NfcProcessor.NfcErrorHandler {
  override fun handleInterfaceUnavailable() {
    // FatalError is built with no arguments in every fatal case, so these events carry no
    // case-specific message.
    handler.onReaderResult(FatalError())
  }

  override fun handleTryAnotherCard() {
    handler.onReaderResult(FatalError())
  }

  override fun handleActionRequired() {
    // Each retryable case takes its message from its own CardPresentRefundMessageResources
    // factory, so the screen text differs by case while the event type stays the same.
    handler.onReaderResult(RetryableErrorEvent(ofActionRequired()))
  }

  override fun handleUnlockDevice() {
    handler.onReaderResult(RetryableErrorEvent(ofUnlockDevice()))
  }

  override fun handleCardDeclined() {
    handler.onReaderResult(FatalError())
  }

  override fun handleCardTapAgain() {
    handler.onReaderResult(RetryableErrorEvent(ofTapAgain()))
  }

  override fun handleCardTapOneMoreTime() {
    handler.onReaderResult(RetryableErrorEvent(ofTapOneMoreTime()))
  }

  override fun handleCollisionDetected() {
    handler.onReaderResult(RetryableErrorEvent(ofNfcCollision()))
  }

  override fun handleLimitExceededTryAnotherCard() {
    // The two limit-exceeded cases both end the refund, even though one names inserting the card
    // rather than trying another.
    handler.onReaderResult(FatalError())
  }

  override fun handleLimitExceededInsertCard() {
    handler.onReaderResult(FatalError())
  }

  /**
   * A plain request to tap is also sent as a retryable error event, with the tap-now message.
   */
  override fun handleOnRequestTapCard() {
    handler.onReaderResult(RetryableErrorEvent(ofTapNow()))
  }
}
