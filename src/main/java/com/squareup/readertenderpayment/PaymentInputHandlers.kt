/*
 * Turns a PaymentInputHandler into an Observable of PaymentInputHandlerOutput. Each event from the
 * handler is forwarded. When NFC is on, the handler's contactless status callbacks are forwarded
 * too. On subscribe it first subscribes to the handler's events, then starts the handler with or
 * without the NFC field. On disposal it tears the handler down, and how it does so depends on the
 * last event seen.
 */
package com.squareup.readertenderpayment

import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowNfcWarningScreen
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderAdded
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderReadyForPayment
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderRemoved
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderTimedOut
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.PaymentEventReceived
import com.squareup.ui.NfcProcessor.NfcStatusDisplay
import com.squareup.ui.main.errors.PaymentEvent
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.SwipeDipTapWarningScreen
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeTapPayment
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable

/**
 * An [Observable] stream of [PaymentInputHandlerOutput]s. Emits a [PaymentEventReceived] event for
 * each [PaymentEvent] that the [PaymentInputHandler] emits. Additionally, emits [NfcStatusChanged]
 * events reflecting the reader status, if [shouldEnableNfcField] is `true`.
 */
fun PaymentInputHandler.awaitPaymentEvent(shouldEnableNfcField: Boolean): Observable<PaymentInputHandlerOutput> {
  return Observable.create { emitter ->
    val paymentHandler = this
    val paymentEventDisposable = SerialDisposable()

    // This is rewritten by every payment event and read only in the cancel callback. It starts
    // true, so if the stream ends before any event arrives with NFC on, the payment is cancelled.
    var shouldCancelPaymentOnCancelled = true

    // The flag becomes false for tap or dip payments, and for reader issues whose NFC warning
    // screen is a SwipeDipTapWarningScreen. Any other reader issue makes the safe cast give null,
    // and null !is SwipeDipTapWarningScreen is true.
    paymentEventDisposable.set(
      paymentHandler.events.subscribe { paymentEvent ->
        shouldCancelPaymentOnCancelled =
          when (paymentEvent) {
            // A tap or dip payment in progress is not cancelled when the stream is cancelled.
            is TakeTapPayment, is TakeDipPayment -> false
            is ReportReaderIssue -> {
              (paymentEvent.issue as? ShowNfcWarningScreen)?.screen !is SwipeDipTapWarningScreen
            }
            else -> true
          }
        // The flag is updated before the event is emitted, so a downstream cancel triggered by
        // this event sees the new value.
        emitter.onNext(PaymentEventReceived(paymentEvent))
      }
    )

    if (shouldEnableNfcField) {
      // Each callback emits a fixed output object and drops the cardReaderId, so outputs from
      // different readers cannot be told apart.
      paymentHandler.initializeWithNfcFieldOn(object : NfcStatusDisplay {
        override fun contactlessReaderReadyForPayment(cardReaderId: CardReaderId) {
          emitter.onNext(ContactlessReaderReadyForPayment)
        }

        override fun contactlessReaderTimedOut(cardReaderId: CardReaderId) {
          emitter.onNext(ContactlessReaderTimedOut)
        }

        override fun contactlessReaderAdded(cardReaderId: CardReaderId) {
          emitter.onNext(ContactlessReaderAdded)
        }

        override fun contactlessReaderRemoved(cardReaderId: CardReaderId) {
          emitter.onNext(ContactlessReaderRemoved)
        }
      })
    } else {
      paymentHandler.initializeWithoutNfc()
    }

    // This runs when the subscriber disposes.
    emitter.setCancellable {
      // The payment is cancelled only when NFC was on and the last event did not clear the flag.
      // Without NFC the handler is always just destroyed.
      if (shouldCancelPaymentOnCancelled && shouldEnableNfcField) {
        paymentHandler.cancelPaymentAndDestroy()
      } else {
        paymentHandler.destroy()
      }
      // The event subscription is dropped after the handler teardown, so events raised during
      // teardown can still be forwarded.
      paymentEventDisposable.dispose()
    }
  }
}
