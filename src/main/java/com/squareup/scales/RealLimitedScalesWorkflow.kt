/*
 * Chooses which scales screen to show from a live list of connected scales. Each render keeps one
 * worker running over the repository stream, and each list it emits becomes an
 * UpdateConnectedScales action that picks one of three states. The state then decides which child
 * workflow renders into the body layer, or into a dialog stack for the warning. Output from either
 * child ends this workflow with Unit. State starts with no scales and is never snapshotted.
 */
package com.squareup.scales

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.connectedscalesdata.ConnectedScale
import com.squareup.connectedscalesdata.ConnectedScalesRepository
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.scales.LimitedScalesState.NoConnectedScales
import com.squareup.scales.LimitedScalesState.ShowingConnectedScales
import com.squareup.scales.LimitedScalesState.ShowingConnectedScalesLimitWarning
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy.BUFFER
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * Shows either that no scales are connected or renders information about scales that are connected.
 *
 * Only one scale is supported for now, an informational screen is shown if there is more than one.
 */
@ContributesBinding(ActivityScope::class, boundType = ScalesWorkflow::class)
class RealLimitedScalesWorkflow @Inject constructor(
  private val noConnectedScalesWorkflow: NoConnectedScalesWorkflow,
  private val showingConnectedScalesWorkflow: ShowingConnectedScalesWorkflow,
  connectedScalesRepository: ConnectedScalesRepository
) : StatefulWorkflow<Unit, LimitedScalesState, Unit, Map<PosLayering, Screen<*, *>>>(),
  ScalesWorkflow {

  /**
   * Held in a field so that every render passes the same worker, which lets the runtime keep it
   * running across renders; BUFFER keeps every emitted list when the collector lags.
   */
  private val connectedScalesWorker: Worker<List<ConnectedScale>> =
    connectedScalesRepository.getConnectedScales()
        .toFlowable(BUFFER)
        .asFlow()
        .asWorker()

  /**
   * Starts with no scales until the worker's first list arrives, since no snapshot is restored.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): LimitedScalesState = NoConnectedScales

  override fun render(
    props: Unit,
    state: LimitedScalesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Runs on every render pass, and each list the repository emits replaces the whole state.
    context.runningWorker(connectedScalesWorker) { connectedScales ->
      Action.UpdateConnectedScales(connectedScales)
    }

    // The warning state draws the one-scale body beneath the dialog, so the first scale stays
    // visible behind the warning.
    return when (state) {
      is NoConnectedScales -> context.renderChild(noConnectedScalesWorkflow,
          handler = { Action.Exit }
      ).asLegacyScreen()
          .toPosLayer(BODY)
      is ShowingConnectedScales -> showingConnectedScalesScreen(
          context, state.connectedScales
      ).asLegacyScreen()
          .toPosLayer(BODY)
      is ShowingConnectedScalesLimitWarning -> PosLayering.dialogStack(
          showingConnectedScalesScreen(context, state.limitedScales).asLegacyScreen(),
          dialog = ShowingConnectedScalesLimitWarningScreen.asLegacyScreen()
      )
    }
  }

  /**
   * Both connected states share this child, and any output from it exits this workflow.
   */
  private fun showingConnectedScalesScreen(
    context: RenderContext,
    connectedScales: List<ConnectedScale>
  ): ShowingConnectedScalesScreen {
    return context.renderChild(showingConnectedScalesWorkflow,
        props = ShowingConnectedScalesProps(connectedScales = connectedScales),
        handler = { Action.Exit }
    )
  }

  /**
   * State comes entirely from the live stream, so nothing is saved and a restart begins again at
   * NoConnectedScales.
   */
  override fun snapshotState(state: LimitedScalesState): Snapshot? = null

  internal sealed class Action : WorkflowAction<Unit, LimitedScalesState, Unit>() {
    object Exit : Action() {
      /**
       * Emits Unit to the parent and leaves state unchanged.
       */
      override fun Updater.apply() {
        setOutput(Unit)
      }
    }

    data class UpdateConnectedScales(val scales: List<ConnectedScale>) : Action() {
      override fun Updater.apply() {
        // For example, three scales give a warning state holding only the first, one scale gives
        // ShowingConnectedScales with that scale, and an empty list returns to NoConnectedScales.
        state = when {
          scales.size > 1 -> ShowingConnectedScalesLimitWarning(listOf(scales.first()))
          scales.isEmpty() -> NoConnectedScales
          else -> ShowingConnectedScales(scales)
        }
      }
    }
  }

  /**
   * Marker rendering for the warning dialog; it carries no data.
   */
  object ShowingConnectedScalesLimitWarningScreen : LayerRendering
}
