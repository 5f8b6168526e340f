/*
 * Combines the readiness of all connected readers into one stream. It merges swipe outcomes from
 * the swipe bus. It starts each payment interaction by choosing a connected chip reader and
 * running a PaymentWorkflow for that reader. Each interaction's workflow runs in its own coroutine
 * scope. The scope opens when the events stream is first subscribed and is cancelled when the last
 * subscriber leaves. Callers' actions reach the workflow through a PublishSubject held in its
 * props.
 */
package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.thread.Main
import com.squareup.wavpool.swipe.SwipeBus
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [CardreaderPayments] on the readers [Cardreaders] reports: each interaction runs a
 * [PaymentWorkflow] in [context] on one connected chip reader, while it is subscribed to.
 */
class RealCardreaderPayments @Inject internal constructor(
  private val cardreaders: Cardreaders,
  private val paymentWorkflow: PaymentWorkflow,
  @Main private val context: CoroutineContext,
  private val swipeBus: SwipeBus
) : CardreaderPayments {

  /** Per kind of payment: ready when any connected reader is, else the first reader's reason. */
  override val readerReadiness: Observable<PaymentReadiness>
    get() = cardreaders.cardreadersState.map { state ->
      val readiness = state.cardreaders.filterIsInstance<Cardreader.Connected>()
        .map { it.paymentReadiness }
      // With no connected readers the result is NOT_CONNECTED. This also keeps combined() from
      // being called on an empty list.
      if (readiness.isEmpty()) {
        PaymentReadiness.NOT_CONNECTED
      } else {
        // Each kind of payment is combined separately. For example, if reader A has dip NotReady
        // and tap Ready, and reader B has dip Ready and tap NotReady, both dip and tap come out
        // Ready. If no reader is ready for a kind, the first reader's reason is used. cardInserted
        // is true if any reader has a card in.
        PaymentReadiness(
          emvDipReady = readiness.map { it.emvDipReady }.combined(),
          emvTapReady = readiness.map { it.emvTapReady }.combined(),
          swipeReady = readiness.map { it.swipeReady }.combined(),
          tmnTapReady = readiness.map { it.tmnTapReady }.combined(),
          cardInserted = readiness.any { it.cardInserted }
        )
      }
    }.distinctUntilChanged()

  /**
   * Successful and failed swipes are merged into one stream. Missing track data becomes an empty
   * byte list.
   */
  override val swipes: Observable<SwipeEvent>
    get() {
      val bus = swipeBus.DANGERdoNotUseDirectly()
      return Observable.merge(
        bus.successfulSwipes().map { swipe ->
          SwipeEvent.SuccessfulSwipe(
            swipe, swipe.card.trackData?.toByteArray()?.toList() ?: emptyList()
          )
        },
        bus.failedSwipes().map { SwipeEvent.FailedSwipe }
      )
    }

  /**
   * The first EMV-ready chip reader is chosen. If none is ready, the first chip reader is taken
   * anyway. If there are no chip readers, the method returns at once with an interaction whose
   * only event is ErrorStartingPayment(NotConnected). That interaction drops all actions and never
   * reports a reader.
   */
  override fun startPaymentInteraction(request: PaymentInteractionRequest): PaymentInteraction {
    // This blocks until the latest readers' state is available.
    val smartReaders = cardreaders.state().cardreaders.filterIsInstance<ConnectedSmart>()
    val reader = smartReaders.firstOrNull { it.emvReadiness() == Readiness.Ready }
      ?: smartReaders.firstOrNull()
      ?: return PaymentInteraction(
        events = Observable.just(
          PaymentInteractionEvent.FatalError.ErrorStartingPayment(Readiness.NotReady.NotConnected)
        ),
        actionSink = {},
        readerSource = { null }
      )

    // The identifier is captured here. The interaction stays tied to this reader even when others
    // connect later.
    val identifier = reader.identifier
    // A PublishSubject replays nothing. An action reaches the workflow only while the workflow is
    // subscribed to the stream.
    val actions = PublishSubject.create<PaymentInteractionAction>()
    val props = PaymentWorkflow.Props(identifier, request, actions)
    // Nothing runs until subscription. share() makes every subscriber watch one workflow run. When
    // the last subscriber leaves, the scope is cancelled, and a later subscription starts a fresh
    // run.
    val events = Observable.create<PaymentInteractionEvent> { emitter ->
      val scope = CoroutineScope(context + Job())
      // Each output of the workflow is emitted as an event.
      renderWorkflowIn(paymentWorkflow, scope, MutableStateFlow(props)) { emitter.onNext(it) }
      // Cancelling the scope stops the workflow and its work when the emitter is disposed.
      emitter.setCancellable { scope.cancel() }
    }.share()

    // The reader is looked up on every read, so activeReader becomes null once this identifier is
    // no longer a connected chip reader.
    return PaymentInteraction(
      events = events,
      actionSink = { actions.onNext(it) },
      readerSource = { cardreaders.state().findReader(identifier) }
    )
  }

  /**
   * The list must not be empty. readerReadiness calls this only after its isEmpty check.
   */
  private fun List<Readiness>.combined(): Readiness =
    if (any { it == Readiness.Ready }) Readiness.Ready else first()
}
