/*
 * Awaits card-reader payment input only while the foreground activity runs and emits each result
 * as this workflow's output, alongside the reader state rendered by a child workflow. State holds
 * a reader session id and a running flag, which one worker keeps updated. While the flag is true,
 * render runs a payment worker keyed by NFC setting and session id. The rendering's event handler
 * swaps in a fresh session id, which restarts that worker.
 */
package com.squareup.readertenderpayment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.getValue
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.isRunning
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

/**
 * An implementation for [ReaderTenderPaymentWorkflow] that:
 * 1. Runs [PaymentInputHandler] while the foreground activity is running and emits its results
 * 2. Renders [ReaderStateWorkflow] into [ReaderPayment]
 */
@ContributesBinding(ActivityScope::class, boundType = ReaderTenderPaymentWorkflow::class)
class RealReaderTenderPaymentWorkflow @Inject constructor(
  paymentInputHandlerProvider: Provider<PaymentInputHandler>,
  private val readerStateWorkflow: ReaderStateWorkflow,
  private val foregroundActivityProvider: ForegroundActivityProvider,
  private val readerSessionIdGenerator: ReaderSessionIdGenerator
):StatefulWorkflow<Unit, ReaderTenderPaymentState, PaymentInputHandlerOutput, ReaderPayment>(),
  ReaderTenderPaymentWorkflow {

  private val paymentInputHandler: PaymentInputHandler by paymentInputHandlerProvider

  /**
   * Starts not running, so no payment worker runs until the foreground flag first reports true;
   * the snapshot is ignored.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ReaderTenderPaymentState =
    ReaderTenderPaymentState(
      readerSessionId = readerSessionIdGenerator.generate().toString(),
      isRunning = false
    )

  override fun render(
    renderProps: Unit,
    renderState: ReaderTenderPaymentState,
    context: RenderContext
  ): ReaderPayment {
    val readerState = context.renderChild(
      child = readerStateWorkflow,
      props = Unit
    ) {
      // The child's output is dropped; only its rendering is used.
      WorkflowAction.noAction()
    }

    // The fixed key keeps one subscription alive across renders instead of restarting it each
    // time.
    context.runningWorker(
      worker = foregroundActivityProvider.isRunning().asWorker(),
      key = PAUSE_REGISTRAR_WORKER_KEY
    ) { running ->
      action { state = state.copy(isRunning = running) }
    }

    // The NFC flag is in the key too, so toggling it also restarts the worker with the new value.
    if (renderState.isRunning) {
      // The session id is part of the key so that a new session restarts the worker.
      context.runningWorker(
        worker = PaymentInputWorker(
          paymentInputHandler, readerState.nfcFieldEnabled
        ),
        key = "ReaderState:${readerState.nfcFieldEnabled}:${renderState.readerSessionId}"
      ) { output ->
        action { setOutput(output) }
      }
    }

    return ReaderPayment(
      readerState = readerState,
      eventHandler =
        context.eventHandler {
          // A new id changes the worker key, so the running payment worker is cancelled and a new
          // one started.
          state = state.copy(readerSessionId = readerSessionIdGenerator.generate().toString())
        }
    )
  }

  /**
   * Nothing is saved, so a restored workflow gets a fresh session id and starts not running.
   */
  override fun snapshotState(state: ReaderTenderPaymentState): Snapshot? = null

  /** Gets [PaymentInputHandlerOutput] */
  class PaymentInputWorker(
    private val paymentInputHandler: PaymentInputHandler,
    private val shouldEnableNfcField: Boolean
  ): Worker<PaymentInputHandlerOutput> {
    override fun run(): Flow<PaymentInputHandlerOutput> {
      // Wraps the handler's event stream in a worker and runs it to expose it as a Flow.
      return paymentInputHandler.awaitPaymentEvent(shouldEnableNfcField).asWorker().run()
    }
  }

  companion object {
    const val PAUSE_REGISTRAR_WORKER_KEY = "pause-registrar-key"
  }
}
