/*
 * Builds the workflow actions that move the toolbar banner between fetching, showing and hidden
 * states and that emit its outputs. The fetch action goes first: it enters the fetching state and
 * keeps any reservation already on screen. The result handler then either shows the first upcoming
 * reservation or hides the banner. The view handler reads whichever reservation is currently
 * displayed and emits it, so it follows the same state that the renderer draws. All three actions
 * read the shared banner state, and only the fetch and result actions change it.
 */
package com.squareup.messages.ui.banner.actions

import com.squareup.messages.UpcomingAppointmentsResult
import com.squareup.messages.UpcomingAppointmentsResult.UpcomingAppointmentsError
import com.squareup.messages.UpcomingAppointmentsResult.UpcomingAppointmentsSuccess
import com.squareup.messages.ui.banner.ToolbarBannerOutput
import com.squareup.messages.ui.banner.ToolbarBannerOutput.NoMoreAppointments
import com.squareup.messages.ui.banner.ToolbarBannerOutput.ViewAppointment
import com.squareup.messages.ui.banner.ToolbarBannerProps
import com.squareup.messages.ui.banner.ToolbarBannerState
import com.squareup.messages.ui.banner.ToolbarBannerState.FetchingReservations
import com.squareup.messages.ui.banner.ToolbarBannerState.HidingBanner
import com.squareup.messages.ui.banner.ToolbarBannerState.ShowingUpcomingReservation
import com.squareup.util.exhaustive
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

class ToolbarBannerActionFactory @Inject constructor() :
  WorkflowActionFactory<ToolbarBannerProps, ToolbarBannerState, ToolbarBannerOutput>() {

  fun viewAppointment(
    context: BaseRenderContext<ToolbarBannerProps, ToolbarBannerState, in ToolbarBannerOutput>
  ): () -> Unit = eventHandler(context, "viewAppointment") {
    // Picks the reservation the banner is displaying: the one kept during a fetch, the current one
    // when showing, or none when hidden.
    val previousReservation = when (val currentState = state) {
      is FetchingReservations -> currentState.previousReservation
      is ShowingUpcomingReservation -> currentState.currentReservation
      is HidingBanner -> null
    }
    // If a fetch started from the hidden state, or the banner is hidden, a tap emits nothing.
    if (previousReservation != null) {
      setOutput(ViewAppointment(previousReservation))
    }
  }

  /**
   * Kick off a new fetch for the next upcoming reservation.
   */
  fun fetchReservations(): WorkflowAction<ToolbarBannerProps, ToolbarBannerState, ToolbarBannerOutput> =
    outputHandler(name = "fetchReservations") {
      val currentState = state

      when (currentState) {
        is FetchingReservations -> {
          // If we're already fetching, keep fetching.
        }

        is ShowingUpcomingReservation -> {
          // If we were already showing a reservation, then keep showing it until the next one is loaded (or not).
          state = FetchingReservations(currentState.currentReservation)
        }

        is HidingBanner -> {
          // If we were hiding the banner, then keep hiding it until the next one is loaded.
          state = FetchingReservations()
        }
      }.exhaustive
    }

  fun handleFetchReservationsResult(result: UpcomingAppointmentsResult):
      WorkflowAction<ToolbarBannerProps, ToolbarBannerState, ToolbarBannerOutput> = outputHandler(name = "handleFetchReservationsResult") {
    when (result) {
      // An error emits NoMoreAppointments but leaves the state as it was, so a banner that is
      // already shown stays shown.
      UpcomingAppointmentsError -> {
        setOutput(NoMoreAppointments)
      }
      is UpcomingAppointmentsSuccess -> {
        // Only the first reservation is used, so a list of three shows the first one; an empty
        // list hides the banner and reports that there are no more appointments.
        if (result.reservations.isNotEmpty()) {
          state = ShowingUpcomingReservation(result.reservations.first())
        } else {
          state = HidingBanner
          setOutput(NoMoreAppointments)
        }
      }
    }.exhaustive
  }
}
