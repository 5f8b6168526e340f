/*
 * Builds the workflow workers for a card-present refund, each tying a card reader, NFC, EMV or
 * secure-touch hook to the lifetime of the worker that owns it. Several are lifecycle workers that
 * install a listener when started and, when stopped, remove it only if it is still the installed
 * one, so a listener registered later by other code is left in place. One publisher worker turns
 * EMV card insert and remove callbacks into a stream of events. The teardown worker does nothing
 * on start and, on stop, cancels contactless payments and resets the secure-touch mode.
 */
package com.squareup.refund

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PinRequestListener
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.securetouch.CurrentSecureTouchMode
import com.squareup.securetouch.SecureTouchEventForwarding
import com.squareup.ui.NfcProcessor
import com.squareup.ui.registerNfcAuthDelegateLifecycleWorker
import com.squareup.ui.registerNfcErrorHandlerLifecycleWorker
import com.squareup.ui.registerNfcListenerDelegateLifecycleWorker
import com.squareup.util.rx2.Flowables
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import org.reactivestreams.Publisher

/**
 * Provides the [Worker]s used for card-present refunds.
 */
class CardPresentRefundWorkers @Inject constructor(
  private val nfcProcessor: NfcProcessor,
  private val cardReaderListeners: CardReaderListeners,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val secureTouchEventForwarding: SecureTouchEventForwarding,
  private val currentSecureTouchMode: CurrentSecureTouchMode
) {

  /**
   * Cancel any payment attempts and reset the [CurrentSecureTouchMode] on teardown.
   */
  internal fun teardownWorker(): LifecycleWorker = object : LifecycleWorker() {
    // Runs when the worker leaves the workflow: it first cancels any payment on every contactless
    // reader, then resets the secure-touch mode.
    override fun onStopped() {
      nfcProcessor.cancelPaymentOnAllContactlessReaders()
      currentSecureTouchMode.reset()
    }
  }

  /**
   * Hands the delegate and the shared NFC processor to a common helper that ties registration to
   * the worker's lifecycle.
   */
  internal fun registerNfcAuthDelegateWorker(
    nfcAuthDelegate: NfcProcessor.NfcAuthDelegate
  ): LifecycleWorker = registerNfcAuthDelegateLifecycleWorker(nfcProcessor, nfcAuthDelegate)

  fun registerNfcErrorHandlerWorker(
    nfcErrorHandler: NfcProcessor.NfcErrorHandler
  ): LifecycleWorker = registerNfcErrorHandlerLifecycleWorker(nfcProcessor, nfcErrorHandler)

  internal fun registerNfcListenerOverriderWorker(
    paymentCompletionListener: PaymentCompletionListener
  ): LifecycleWorker = registerNfcListenerDelegateLifecycleWorker(
      nfcProcessor,
      object : NfcProcessor.NfcListenerOverrider {
        // Called by the NFC processor to make this refund's completion listener the current one in
        // the shared card reader listeners.
        override fun setPaymentCompletionListener() {
          cardReaderListeners.setPaymentCompletionListener(paymentCompletionListener)
        }

        override fun unsetPaymentCompletionListener() {
          // Clears the listener only when it is still this refund's, so a completion listener
          // installed by other code after this one survives.
          if (cardReaderListeners.getPaymentCompletionListener() == paymentCompletionListener) {
            cardReaderListeners.unsetPaymentCompletionListener()
          }
        }
      }
  )

  /** Forwards any pin requests to [pinRequestListener]. */
  internal fun registerPinListenerLifeycleWorker(
    pinRequestListener: PinRequestListener
  ): LifecycleWorker = object : LifecycleWorker() {
    // Sets the PIN listener on start, replacing whatever was set before.
    override fun onStarted() {
      cardReaderListeners.setPinRequestListener(pinRequestListener)
    }

    override fun onStopped() {
      // Unsets only if the current PIN listener equals ours, leaving a newer registration
      // untouched.
      if (cardReaderListeners.getPinRequestListener() == pinRequestListener) {
        cardReaderListeners.unsetPinRequestListener()
      }
    }
  }

  internal fun registerEmvListenerLifecycleWorker(emvListener: EmvListener): LifecycleWorker =
    object : LifecycleWorker() {
      override fun onStarted() {
        cardReaderListeners.setEmvListener(emvListener)
      }

      override fun onStopped() {
        // Uses a reference identity check, so only this exact listener instance is removed.
        if (cardReaderListeners.getEmvListener() === emvListener) {
          cardReaderListeners.unsetEmvListener()
        }
      }
    }

  internal fun emvInsertRemoveWorker(): Worker<EmvInsertRemoveEvent> =
    object : PublisherWorker<EmvInsertRemoveEvent>() {

      // Any two workers of this anonymous class count as the same work, so rendering again keeps
      // the running subscription instead of starting a new one.
      override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker::class == this::class

      override fun runPublisher(): Publisher<out EmvInsertRemoveEvent> {
        // With LATEST backpressure a slow subscriber keeps only the most recent insert or remove
        // event.
        return Flowables.create<EmvInsertRemoveEvent>(BackpressureStrategy.LATEST) { emitter ->
          val listener = object : EmvCardInsertRemoveProcessor {
            // The reader info is ignored, so events do not say which reader the card was inserted
            // into.
            override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
              emitter.onNext(EmvInsertRemoveEvent.Inserted)
            }

            override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
              emitter.onNext(EmvInsertRemoveEvent.Removed)
            }
          }
          emvDipScreenHandler.addEmvCardInsertRemoveProcessor(listener)
          // Unregisters the processor when the subscription is cancelled, which happens when the
          // worker stops.
          emitter.setCancellable {
            emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(listener)
          }
        }
      }
    }

  /**
   * Event forwarding is active only while this worker runs.
   */
  internal fun secureTouchEvents(): LifecycleWorker {
    return object : LifecycleWorker() {
      override fun onStarted() {
        secureTouchEventForwarding.startForwardingEvents()
      }

      override fun onStopped() {
        secureTouchEventForwarding.stopForwardingEvents()
      }
    }
  }

  enum class EmvInsertRemoveEvent { Inserted, Removed }
}
