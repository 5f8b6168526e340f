package com.squareup.messages.ui.banner.workers

import com.squareup.messages.MessagesDataStore
import com.squareup.messages.UpcomingAppointmentsResult
import com.squareup.messages.ui.banner.ToolbarBannerOutput
import com.squareup.messages.ui.banner.ToolbarBannerProps
import com.squareup.messages.ui.banner.ToolbarBannerState
import com.squareup.messages.ui.banner.ToolbarBannerState.FetchingReservations
import com.squareup.messages.ui.banner.ToolbarBannerState.HidingBanner
import com.squareup.messages.ui.banner.ToolbarBannerState.ShowingUpcomingReservation
import com.squareup.messages.ui.banner.actions.ToolbarBannerActionFactory
import com.squareup.util.Clock
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Handles side effects of the toolbar banner.
 */
class ToolbarBannerWorkerRunner @Inject constructor(
  private val messagesDataStore: MessagesDataStore,
  private val actionFactory: ToolbarBannerActionFactory,
  private val clock: Clock,
) {

  /** Schedule a delayed fetch if the current state warrants it. */
  fun runDelayedFetchWorker(
    context: BaseRenderContext<ToolbarBannerProps, ToolbarBannerState, in ToolbarBannerOutput>,
    renderState: ToolbarBannerState
  ) {
    // A null delay means no timer runs this render, and workflow stops a worker that a render no
    // longer runs, so any pending delayed fetch is dropped.
    calculateRefreshDelayMs(renderState)?.let { delayMs ->
      val worker = Worker.timer(delayMs)
      // The fixed key tells this timer apart from other workers run in the same render.
      context.runningWorker(worker, DELAYED_FETCH_WORKER_KEY) {
        // When the timer fires, the fetch goes through the action, not straight to the data store.
        actionFactory.fetchReservations()
      }
    }
  }

  /** Start fetching the appointments. Does not take into account any delays. */
  fun runFetchWorker(
    context: BaseRenderContext<ToolbarBannerProps, ToolbarBannerState, in ToolbarBannerOutput>,
    renderProps: ToolbarBannerProps
  ) {
    // The fetch runs once, when the worker starts, for the customer token in the current props.
    val worker = Worker.from<UpcomingAppointmentsResult> {
      messagesDataStore.fetchUpcomingAppointments(renderProps.customerToken)
    }
    // This worker has no key, so at most one fetch runs per render; stop calling this to cancel
    // it.
    context.runningWorker(worker) { result ->
      actionFactory.handleFetchReservationsResult(result)
    }
  }

  /**
   * Calculates the delay to apply before triggering the appointments fetcher based on the given
   * [state]. If this returns null, no time-delayed fetches should be scheduled.
   */
  private fun calculateRefreshDelayMs(state: ToolbarBannerState): Long? {
    // Example: spokenAtMillis 10_000 and now 4_000 give a 6_000 ms delay; a delay of 0 or less
    // gives null.
    return when (state) {
      // No refresh while fetching or while the banner is hidden.
      is FetchingReservations, HidingBanner -> null

      // Refresh once the shown reservation's time is reached; null if that time has already
      // passed.
      is ShowingUpcomingReservation ->
        (state.currentReservation.spokenAtMillis - clock.currentTimeMillis)
          .takeIf { delay -> delay > 0 }
    }
  }

  companion object {
    const val DELAYED_FETCH_WORKER_KEY = "delayed_fetch_worker"
  }
}
