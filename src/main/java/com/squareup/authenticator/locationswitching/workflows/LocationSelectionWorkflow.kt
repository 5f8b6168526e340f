/*
 * Renders the given selectable units as rows and emits an output when a row is tapped or the
 * screen is cancelled. State holds only an optional error text. While it is non-null, render adds
 * a toast and runs a timer worker that clears the error after 2000 ms; tapping the toast clears it
 * sooner. State is never written to a snapshot, so a restored workflow starts with no error.
 */
package com.squareup.authenticator.locationswitching.workflows

import com.squareup.authenticator.locationswitching.ui.LocationSelectionScreen
import com.squareup.authenticator.locationswitching.ui.component.SelectableRowModel
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

private const val TOAST_AUTO_DISMISS_DELAY_MS = 2000L

internal class LocationSelectionWorkflow  @Inject constructor() :
  StatefulWorkflow<
    List<LoggedInAuthenticationService.SelectableUnit>,
    LocationSelectionWorkflow.State,
    LocationSelectionWorkflow.Output,
    LocationSelectionScreen
    >() {
  override fun initialState(
    props: List<LoggedInAuthenticationService.SelectableUnit>,
    snapshot: Snapshot?
  ): State {
    return State()
  }

  override fun render(
    renderProps: List<LoggedInAuthenticationService.SelectableUnit>,
    renderState: State,
    context: RenderContext
  ): LocationSelectionScreen {
    // The timer is declared only while an error exists; once the error is cleared, the next render
    // no longer runs it and the runtime cancels it.
    if (renderState.error != null) {
      runningToastAutoDismissWorker(context)
    }

    return LocationSelectionScreen(
      locations = renderProps.map { toRowModel(it, renderState, context) },
      toast = renderState.error?.let { toErrorToast(it, context) },
      onCancelled = context.eventHandler {
        setOutput(Output.Cancelled)
      }
    )
  }

  private fun toRowModel(
    unit: LoggedInAuthenticationService.SelectableUnit,
    renderState: State,
    context: RenderContext
  ) = SelectableRowModel(
    title = FixedText(unit.nickname),
    subtitle = unit.subtitle?.let { FixedText(it) },
    isEnabled = unit.display == LoggedInAuthenticationService.SelectableUnit.DisplayOption.Selectable,
    onClick = context.eventHandler {
      // Resetting state drops any pending error toast before the chosen unit is emitted.
      state = State()
      setOutput(Output.LocationSelected(unit))
    },
    stableId = unit.nickname.hashCode().toLong()
  )

  private fun toErrorToast(
    error: TextModel<String>,
    context: RenderContext
  ) = LocationSelectionScreen.ToastModel(error, context.eventHandler { state = state.copy(error = null) })

  private fun runningToastAutoDismissWorker(context: RenderContext) {
    val dismissToastWorker = Worker.timer(TOAST_AUTO_DISMISS_DELAY_MS)
    // With a fixed key, renders that happen while the error persists keep the running timer
    // instead of starting a new one.
    context.runningWorker(dismissToastWorker, "toast dismiss worker") {
      action {
        state = state.copy(error = null)
      }
    }
  }

  override fun snapshotState(state: State): Snapshot? = null

  sealed class Output {
    object Cancelled : Output()
    data class LocationSelected(val location: LoggedInAuthenticationService.SelectableUnit) : Output()
  }

  data class State(
    val error: TextModel<String>? = null
  )
}
