package com.squareup.ui.main.errors

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents

/** What a [PaymentInputHandler] reports: a payment to take, or a reader issue to show. */
sealed class PaymentEvent

/** A card was swiped. */
data class TakeSwipePayment(val swipe: SwipeEvents.SuccessfulSwipe) : PaymentEvent()

/** A chip card was inserted into the reader described by [cardReaderInfo]. */
data class TakeDipPayment(val cardReaderInfo: CardReaderInfo) : PaymentEvent()

/** A contactless payment ended with [smartPaymentResult]. */
data class TakeTapPayment(val smartPaymentResult: SmartPaymentResult) : PaymentEvent()

/** The reader has an issue that needs a screen of its own. */
data class ReportReaderIssue(val issue: ReaderIssueScreenRequest) : PaymentEvent()
