/*
 * Drives the scales screen from the repository's stream of connected scales. A worker wraps the
 * repository's observable as a flow, and each emitted list becomes an UpdateConnectedScales action
 * that picks either the empty state or the listing state. Each render runs that worker, delegates
 * to the child workflow that matches the state, and places the child's screen in the body layer.
 * Output from either child maps to Exit, which emits Unit to the parent.
 */
package com.squareup.scales

import com.squareup.connectedscalesdata.ConnectedScale
import com.squareup.connectedscalesdata.ConnectedScalesRepository
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

class RealScalesWorkflow @Inject constructor(
  private val noConnectedScalesWorkflow: NoConnectedScalesWorkflow,
  private val showingConnectedScalesWorkflow: ShowingConnectedScalesWorkflow,
  connectedScalesRepository: ConnectedScalesRepository
) : StatefulWorkflow<Unit, ScalesState, Unit, Map<PosLayering, Screen<*, *>>>(),
  ScalesWorkflow {

  /**
   * Built once per instance so that every render hands the same worker to runningWorker, which
   * keeps one subscription alive. BUFFER keeps every emitted list instead of dropping any while
   * the flow is slow to collect.
   */
  private val connectedScalesWorker: Worker<List<ConnectedScale>> =
    connectedScalesRepository.getConnectedScales()
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()

  sealed class Action : WorkflowAction<Unit, ScalesState, Unit>() {

    data class UpdateConnectedScales(val scales: List<ConnectedScale>) : Action() {
      override fun Updater.apply() {
        // An empty list selects NoConnectedScales. A list of two scales selects
        // ShowingConnectedScales holding those two.
        state = when {
          scales.isEmpty() -> ScalesState.NoConnectedScales
          else -> ScalesState.ShowingConnectedScales(scales)
        }
      }
    }

    object Exit : Action() {
      override fun Updater.apply() {
        setOutput(Unit)
      }
    }
  }

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ScalesState = ScalesState.NoConnectedScales

  override fun render(
    props: Unit,
    state: ScalesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Called on every render pass, because a worker not run during a render is stopped by the
    // runtime.
    context.runningWorker(connectedScalesWorker) { scales ->
      Action.UpdateConnectedScales(scales)
    }

    return when(state) {
      is ScalesState.NoConnectedScales -> context.renderChild(noConnectedScalesWorkflow, Unit) {
        Action.Exit
      }.asLegacyScreen()
      is ScalesState.ShowingConnectedScales ->
        context.renderChild(
          showingConnectedScalesWorkflow,
          ShowingConnectedScalesProps(state.connectedScales)
        ) {
          Action.Exit
        }.asLegacyScreen()
    }.let {
      PosLayering.bodyScreen(it)
    }
  }

  /**
   * No snapshot is written, so a restored workflow starts again at NoConnectedScales until the
   * worker emits.
   */
  override fun snapshotState(state: ScalesState): Snapshot? = null
}
