package com.squareup.sdk.reader2.cardreader

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionAction
import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.cdx.payment.PaymentInteractionRequest
import com.squareup.cdx.payment.SwipeEvent
import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.reader2.shared.BasedOnEnvironment
import com.squareup.util.exhaustive
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import logcat.LogPriority
import logcat.logcat

/**
 * This Workflow is a simple interface meant to handle listening to events from a CardReader through
 * [CardreaderPayments].
 *
 * It relies on observing events and outputting events that external Workflows can act upon.
 */
@ContributesBinding(LoggedInScope::class, boundType = ReadCardWorkflow::class)
class RealReadCardWorkflow @Inject constructor(
  @BasedOnEnvironment private val cardreaderPayments: CardreaderPayments
) : StatefulWorkflow<ReadCardProps, ReadCardState, ReadCardOutput, ReadCardRendering>(), ReadCardWorkflow {
  override fun initialState(props: ReadCardProps, snapshot: Snapshot?): ReadCardState {
    return ReadCardState(cardInserted = false)
  }

  override fun render(
    props: ReadCardProps,
    state: ReadCardState,
    context: RenderContext
  ): ReadCardRendering {
    // Swipes and reader readiness are watched on every render whatever the props. props.readDips
    // only decides whether an insert starts a dip read.
    listenForSwipeEvents(context)
    listenForDipEvents(context)
    state.paymentInteraction?.let {
      listenForPaymentEvents(context, it)
      cancelPaymentOnExit(context, it)
    }

    return if (state.cardInserted) {
      ReadCardRendering.CardInsertedRendering
    } else {
      ReadCardRendering.CardNotInsertedRendering
    }
  }

  /**
   * Nothing is saved, and initialState ignores the snapshot. After a restore the card always reads
   * as not inserted and no interaction is carried over.
   */
  override fun snapshotState(state: ReadCardState) = null

  /**
   * Begin listening for Swipe events from the [CardreaderPayments] module provided by CDX, and
   * give those results back to the Workflow.
   */
  private fun listenForSwipeEvents(renderContext: RenderContext) {
    // BUFFER keeps every swipe when the workflow is slow to consume. The key keeps a single
    // subscription across renders.
    renderContext.runningWorker(
      cardreaderPayments.swipes.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      SWIPES_WORKER
    ) { swipeEvent ->
      swipeCard(swipeEvent)
    }
  }

  /**
   * Begin listening for dip events from the [CardreaderPayments] module provided by CDX, and
   * give those results back to the Workflow.
   */
  private fun listenForDipEvents(renderContext: RenderContext) {
    renderContext.runningWorker(
      cardreaderPayments.readerReadiness.toFlowable(BackpressureStrategy.BUFFER).asFlow()
        .asWorker(),
      DIPS_WORKER
    ) { newReadiness ->
      cardReaderStateChanged(newReadiness)
    }
  }

  /**
   * Begin listening for events from the [PaymentInteraction] created by [startReadCardPayment].
   * Give results of this payment flow back to the Workflow for further processing.
   */
  private fun listenForPaymentEvents(
    renderContext: RenderContext,
    paymentInteraction: PaymentInteraction
  ) {
    renderContext.runningWorker(
      paymentInteraction.events.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      READ_CARD_FROM_DIP_WORKER,
    ) { cardEvent ->
      action("ReadCardWorkflow Action: Dip event") {
        logcat(LogPriority.DEBUG) {
          "ReadCardWorkflow card dip event: $cardEvent"
        }

        // Any event from the interaction clears it, even the ones ignored below. On the next
        // render the payment-event worker and the cancel worker are no longer run, so the cancel
        // worker stops and sends Cancel. A single event therefore always ends the interaction.
        state = state.copy(paymentInteraction = null)
        when (cardEvent) {
          is PaymentInteractionEvent.Result.PaymentTerminated -> {
            val cardDescription = cardEvent.cardDescription
            // A terminated payment with no data or no card description counts as a failed dip, not
            // a read.
            if (cardEvent.data.isNullOrEmpty() || cardDescription == null) {
              setOutput(ReadCardOutput.FailedAttemptToDip)
            } else {
              setOutput(
                ReadCardOutput.CardDipped(
                  card = cardDescription,
                  cardBytes = cardEvent.data.toByteArray()
                )
              )
            }
          }

          is PaymentInteractionEvent.Request.CardActionRequired,
          is PaymentInteractionEvent.FatalError.ErrorStartingPayment,
          is PaymentInteractionEvent.Request.AccountSelectionRequired,
          is PaymentInteractionEvent.Request.PinRequest,
          is PaymentInteractionEvent.FatalError.ReaderBecameUnavailable,
          is PaymentInteractionEvent.Request.ApplicationSelectionRequired,
          is PaymentInteractionEvent.Result.PaymentCanceled ->
            setOutput(ReadCardOutput.FailedAttemptToDip)

          is PaymentInteractionEvent.Request.EmvAuthRequest,
          is PaymentInteractionEvent.Result.PaymentApprovedByCard,
          is PaymentInteractionEvent.Request.DisplayRequest,
          is PaymentInteractionEvent.Request.AudioRequest,
          is PaymentInteractionEvent.Request.SendTmnDataToTmn,
          is PaymentInteractionEvent.Request.TmnDisplayRequest,
          is PaymentInteractionEvent.Result.TmnPaymentComplete,
          is PaymentInteractionEvent.AccessiblePinTutorialVisibilityChanged,
          is PaymentInteractionEvent.Request.SwipePassthrough,
          is PaymentInteractionEvent.CardPresenceChanged -> {
            // These events require no special handling during this Workflow.
          }
        }.exhaustive

        // **Exhaustive.** The above was checked for exhaustive matching that requires the types be
        // used, so do not be tempted to make this a statement.
      }
    }
  }

  /**
   * Generate a [WorkflowAction] whenever receiving a valid swipe event. This indicates a card has
   * been swiped, and therefore we should output the [ReadCardOutput.CardSwiped]. If the swipe event
   * is a failure to swipe, output the [ReadCardOutput.FailedAttemptToSwipe].
   */
  private fun swipeCard(swipeEvent: SwipeEvent) =
    action("ReadCardWorkflow Action: Swipe event ${swipeEvent::class.java.simpleName}") {
      when (swipeEvent) {
        is SwipeEvent.SuccessfulSwipe -> {
          setOutput(
            ReadCardOutput.CardSwiped(
              card = swipeEvent.cardSwipeData.card.toV2Card(),
              cardBytes = swipeEvent.cardData.toByteArray()
            )
          )
        }
        SwipeEvent.FailedSwipe -> {
          setOutput(ReadCardOutput.FailedAttemptToSwipe)
        }
      }
    }

  /**
   * When the card reader has changed state, we need to figure out what state it has changed to.
   *
   * If the card reader has reported a different readiness state, then we need to do a few things:
   *  1. Update state
   *  2. Fire appropriate output if the state moved associated with a specific output was satisfied
   *  3. Fire read dip workers when appropriate.
   */
  private fun cardReaderStateChanged(
    newReadiness: PaymentReadiness
  ): WorkflowAction<ReadCardProps, ReadCardState, ReadCardOutput> =
    action("ReadCardWorkflow Action: Card reader State Changed") {
      when {
        // Checked first, so with several dipped cards only this output fires and
        // state.cardInserted is left unchanged.
        newReadiness.emvDipReady is Readiness.NotReady.MultipleDippedCards -> {
          setOutput(ReadCardOutput.MultipleInsertedCards)
        }
        // Only a change in card presence emits output. A readiness update that repeats the current
        // presence does nothing.
        newReadiness.cardInserted && !state.cardInserted -> {
          // Check if props.readDips is true, and see if we need to start a new payment interaction
          // based on state.paymentInteraction. If so, start reading the card dip. If not,
          // leave what the state already was.
          state = ReadCardState(
            cardInserted = true,
            paymentInteraction = if (props.readDips && state.paymentInteraction == null) {
              // A new interaction starts only when dips are requested and none is running. An
              // existing one is kept rather than replaced.
              startReadCardPayment()
            } else {
              state.paymentInteraction
            }
          )
          setOutput(ReadCardOutput.CardInserted)
        }
        !newReadiness.cardInserted && state.cardInserted -> {
          // Removing the card keeps the interaction. It ends when it emits its next event or when
          // the workflow stops.
          state = ReadCardState(
            cardInserted = false,
            paymentInteraction = state.paymentInteraction
          )
          setOutput(ReadCardOutput.CardRemoved)
        }
      }
    }

  /**
   * Starts listening to a card dip. This is accomplished by performing a Name-Off-Dip
   * request through [CardreaderPayments].
   */
  internal fun startReadCardPayment(): PaymentInteraction {
    logcat(LogPriority.DEBUG) { "Read Card Workflow: Starting name off dip request" }
    return cardreaderPayments.startPaymentInteraction(PaymentInteractionRequest.NameOffDipInteraction)
  }

  /**
   * Runs a [PaymentCancelWorker], so the running [PaymentInteraction] is canceled once this Worker
   * is stopped.
   */
  private fun cancelPaymentOnExit(
    renderContext: RenderContext,
    paymentInteraction: PaymentInteraction
  ) {
    renderContext.runningWorker(PaymentCancelWorker(paymentInteraction))
  }

  /**
   * A worker that cancels an in-progress [PaymentInteraction] when the Worker is cancelled and
   * kept as equal only if the underlying [PaymentInteraction] between them is also equal.
   */
  class PaymentCancelWorker(private val paymentInteraction: PaymentInteraction) : LifecycleWorker() {
    /**
     * Runs when a render no longer includes this worker, or when the workflow itself is torn down.
     * In both cases the interaction receives Cancel.
     */
    override fun onStopped() {
      logcat(LogPriority.DEBUG) { "Read Card Workflow: Cancelling payment" }
      paymentInteraction.sendAction(PaymentInteractionAction.Cancel)
    }

    /**
     * Matching on the same interaction keeps one cancel worker alive across renders. A different
     * interaction replaces it, which stops the old worker and cancels the old interaction.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
      return otherWorker is PaymentCancelWorker &&
        otherWorker.paymentInteraction == paymentInteraction
    }
  }

  companion object {
    /**
     * Worker keys must stay distinct, because each names a separate subscription within one
     * render.
     */
    const val SWIPES_WORKER = "swipes"
    const val DIPS_WORKER = "dips"
    const val READ_CARD_FROM_DIP_WORKER = "read-card-from-dip"
  }
}
