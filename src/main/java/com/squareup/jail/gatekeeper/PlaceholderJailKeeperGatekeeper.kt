/*
 * Blocks the user while JailKeeper is not READY. State is taken from jailKeeper.state at start and
 * taken again whenever gatekeeping emits an update. While InJail, it renders
 * Gatekeeper.noGate(props) and waits for isJailUnlocked to emit true, which moves it to Idle; Idle
 * renders null.
 */
package com.squareup.jail.gatekeeper

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.jailkeeper.JailKeeper
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

/**
 * Temporary Placeholder Gatekeeper to gate user while jail is locked.
 *
 * This Gatekeeper requires [com.squareup.jailkeeper.JailKeeper] to be injectable.
 */
class PlaceholderJailKeeperGatekeeper @Inject constructor(
  gatekeeping: Gatekeeping,
  private val jailKeeper: JailKeeper
) : StatefulWorkflow<Any, PlaceholderJailKeeperGatekeeper.State, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?>(),
    Gatekeeper {
  object OnJailUnlocked

  /**
   * Only true values pass. The Rx stream becomes a buffered Flowable, then a Flow, so the workflow
   * can run it as a Worker.
   */
  private val onJailUnlocked: Worker<OnJailUnlocked> =
    jailKeeper
        .isJailUnlocked
        .filter { it }
        .map { OnJailUnlocked }
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker()

  private val onUpdateGatekeepers: Worker<Gatekeeping.UpdateGatekeepers> =
    gatekeeping.onUpdateGatekeepers.asWorker()

  enum class State { InJail, Idle }

  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State = updateState()

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    // This runs in both states, so a gatekeeper update can move Idle back to InJail when
    // JailKeeper is no longer READY.
    context.runningWorker(onUpdateGatekeepers) { action { state = updateState() } }
    return when (renderState) {
      State.InJail -> {
        // This worker runs only while InJail, so it stops once the state leaves InJail.
        context.runningWorker(onJailUnlocked) { action { state = State.Idle } }
        Gatekeeper.noGate(renderProps)
      }

      // Null means no gate screen is shown.
      State.Idle -> null
    }
  }

  private fun updateState(): State = when {
    // Any state other than READY, such as FAILED, counts as jailed.
    jailKeeper.state != JailKeeper.State.READY -> State.InJail
    else -> State.Idle
  }

  /**
   * Nothing is saved, so after a restore initialState reads the state from jailKeeper again.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
