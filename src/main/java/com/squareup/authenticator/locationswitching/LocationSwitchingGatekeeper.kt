package com.squareup.authenticator.locationswitching

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.ui.market.ui.mosaic.modals.AnchorReceiver
import com.squareup.ui.market.workflow.modals.PopoverModalScreen
import com.squareup.workflow.pos.top
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

/**
 * Workflow responsible for showing the location switching flow when a switch location event is
 * emitted on [onSwitchLocations].
 */
@SingleIn(ActivityScope::class)
@ContributesMultibinding(ActivityScope::class, boundType = Gatekeeper::class)
internal class LocationSwitchingGatekeeper @Inject constructor(
  /** The location switching flow that will be loaded when a switch location event occurs. */
  private val locationSwitchingWorkflow: LocationSwitchingWorkflow,
) : StatefulWorkflow<
  Any,
  LocationSwitchingGatekeeper.State,
  Nothing,
  AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?
  >(),
  Gatekeeper {

  /** Emitting on this flow requests that the location switcher be shown. */
  val onSwitchLocations = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  /**
   * Supported states for the location switching gatekeeper
   */
  sealed class State {
    /**
     * State where the switch location flow is not being shown.
     */
    object Idle : State()

    /**
     * State where the switch location flow is being shown to the user.
     */
    object ShowingLocationSwitcher : State()
  }

  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State {
    return State.Idle
  }

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext,
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    return when (renderState) {
      State.Idle -> {
        // The event monitor runs only while Idle. onSwitchLocations has no replay, so a request
        // emitted while the switcher is already showing has no collector and is dropped rather
        // than queued.
        context.runningSwitchLocationEventMonitor()
        // A null rendering means this gatekeeper adds no screen over the app while Idle.
        null
      }
      State.ShowingLocationSwitcher -> context.renderingLocationSwitchingWorkflow(renderProps)
    }
  }

  /**
   * Running worker that will set the [State] to [State.ShowingLocationSwitcher] when a
   * switch location event is triggered (while in the [State.Idle] state).
   */
  private fun RenderContext.runningSwitchLocationEventMonitor() = runningWorker(
    onSwitchLocations.asWorker(),
    "switch location event monitor"
  ) {
    action {
      // Leaving Idle stops this worker on the next render, so only the first request in a burst
      // takes effect.
      state = State.ShowingLocationSwitcher
    }
  }

  /**
   * Renders the location switching workflow, overlaying the location switcher as a popover on top
   * of [base].
   */
  private fun RenderContext.renderingLocationSwitchingWorkflow(
    base: Any
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> {
    val rendering =
      renderChild(
        locationSwitchingWorkflow,
        Unit
      ) { output ->
        // Cancelling the location switcher goes back to idle.
        when (output) {
          is LocationSwitchingWorkflow.Output.Cancelled -> action { state = State.Idle }
        }
      }

    // Dismissing the popover returns to Idle, just as a Cancelled output from the child does.
    val popover = PopoverModalScreen(
      AnchorReceiver(),
      LogsNavigation(rendering.top().data),
      eventHandler { state = State.Idle },
    )

    // renderProps becomes the base layer under the sheet, and the popover is laid over it.
    val sheet = PosSheetContainerScreen<Any, LogsNavigation<*>>(base)
    val modals = PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>(sheet, listOf(popover))
    val card = PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>(modals, layerName = "LOCATION_SWITCHER")
    return AlertContainerScreen(card)
  }

  /**
   * State is never persisted, so a restored workflow always comes back Idle with the switcher
   * closed.
   */
  override fun snapshotState(state: State): Snapshot? {
    return null
  }
}
