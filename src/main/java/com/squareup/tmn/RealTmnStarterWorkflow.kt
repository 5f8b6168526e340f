package com.squareup.tmn

import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import java.util.UUID
import javax.inject.Inject

/**
 * Starts an e-money transaction when the parent's [Action.StartPayment] is new (the render before
 * asked for something else, or this is the first), on the reader [CardReaderHelper] finds: with no
 * reader able to take e-money it ends with [TmnOutput.Failed.ActiveCardReaderDisconnected]. The
 * transaction runs in [TmnTransactionWorkflow] until it ends; [Action.CancelPayment] cancels it on
 * the reader. The reader's comings and goings are told all along, and the reader going away during
 * a transaction ends it.
 */
class RealTmnStarterWorkflow @Inject constructor(
  private val tmnTransactionWorkflow: TmnTransactionWorkflow,
  private val cardReaderHelper: CardReaderHelper,
  private val analytics: EmoneyAnalyticsLogger
) : StatefulWorkflow<TmnInput, RealTmnStarterWorkflow.State, TmnOutput, Unit>(),
  TmnStarterWorkflow {

  sealed class State {
    object Idle : State()

    /** The transaction [transactionId] runs on the connection [connectionId]. */
    data class Running(
      val transactionId: String,
      val connectionId: String
    ) : State()
  }

  override fun initialState(
    props: TmnInput,
    snapshot: Snapshot?
  ): State = if (props.action == Action.StartPayment) newTransaction() else State.Idle

  override fun onPropsChanged(
    old: TmnInput,
    new: TmnInput,
    state: State
  ): State =
    if (new.action == Action.StartPayment && old.action != Action.StartPayment) {
      newTransaction()
    } else {
      state
    }

  override fun render(
    renderProps: TmnInput,
    renderState: State,
    context: RenderContext
  ) {
    context.runningWorker(cardReaderHelper.felicaReaderConnection().asWorker()) { connected ->
      readerConnectionChanged(connected)
    }
    if (renderState is State.Running) {
      context.renderChild(
        tmnTransactionWorkflow,
        TmnTransactionInput(
          transactionType = renderProps.transactionType,
          brandId = renderProps.brandId,
          amount = renderProps.amount,
          transactionId = renderState.transactionId,
          connectionId = renderState.connectionId,
          cancel = renderProps.action == Action.CancelPayment
        ),
        renderState.transactionId
      ) { output -> ended(output) }
    }
  }

  override fun snapshotState(state: State): Snapshot? = null

  private fun newTransaction(): State {
    val connectionId =
      cardReaderHelper.felicaReader()?.let { cardReaderHelper.connectionId(it) }
        ?: UUID.randomUUID().toString()
    return State.Running(UUID.randomUUID().toString(), connectionId)
  }

  private fun ended(output: TmnOutput): WorkflowAction<TmnInput, State, TmnOutput> =
    action("ended") {
      if (output !is TmnOutput.CardReaderConnectionChanged) state = State.Idle
      setOutput(output)
    }

  private fun readerConnectionChanged(
    connected: Boolean
  ): WorkflowAction<TmnInput, State, TmnOutput> = action("readerConnectionChanged") {
    val running = state as? State.Running
    if (!connected && running != null) {
      analytics.transactionFailed(
        props.transactionType, props.brandId, running.transactionId, "reader disconnected"
      )
      state = State.Idle
      setOutput(TmnOutput.Failed.ActiveCardReaderDisconnected)
    } else {
      setOutput(TmnOutput.CardReaderConnectionChanged(connected))
    }
  }
}
