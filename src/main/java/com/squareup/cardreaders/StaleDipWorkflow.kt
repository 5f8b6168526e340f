/*
 * Renders the staleDip flag of its StaleDipState to the parent. Each render runs one worker over
 * the messenger's payment-feature outputs. Payment-complete and card-presence messages become
 * actions that update the state. Every rendered state is passed to the StateLogger.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow

internal class StaleDipWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val initialDipState: Boolean,
  private val logger: StateLogger
) : StatefulWorkflow<Unit, StaleDipState, Unit, Boolean>() {

  /**
   * Starts from the constructor's dip flag with the second field false. The snapshot is ignored,
   * which matches snapshotState returning null.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ) = StaleDipState(initialDipState, false)

  override fun render(
    renderProps: Unit,
    renderState: StaleDipState,
    context: RenderContext
  ): Boolean {
    // The logger records a transition only when this state differs from the last one it saw, so
    // re-rendering an unchanged state logs nothing.
    logger.onRendered(renderState)
    // The fixed key keeps one subscription alive across renders instead of restarting it. BUFFER
    // queues every output if processing falls behind.
    context.runningWorker(
        messenger.responses
            .ofType(PaymentFeatureOutput::class.java)
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .asWorker(),
        "staledip"
    ) {
      // Any other payment-feature output produces noAction.
      when (it) {
        is OnPaymentComplete -> action { paymentCompleteUpdate() }
        is OnCardPresenceChanged -> action { cardPresenceChangedUpdate(it) }
        else -> noAction()
      }
    }

    return renderState.staleDip
  }

  override fun snapshotState(state: StaleDipState): Snapshot? = null
}
