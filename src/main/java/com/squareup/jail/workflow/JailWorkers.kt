/*
 * Supplies workflow Workers for the jail screen. One worker streams internet connectivity changes.
 * The other turns the jail keeper's state into sync Status values. Each time it runs, the progress
 * worker posts a tutorial event and logs the attempt number. It then reads the keeper's current
 * state followed by state events from the bus. Each state becomes a small flow of Status, and
 * transformLatest cancels the flow started for the previous state when a newer one arrives.
 */
package com.squareup.jail.workflow

import com.squareup.badbus.BadBus
import com.squareup.cogs.Cogs
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.jail.analytics.JailAnalytics
import com.squareup.jailkeeper.JailKeeper
import com.squareup.jailkeeper.JailKeeper.State
import com.squareup.tutorialv2.TutorialCore
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import io.reactivex.BackpressureStrategy.BUFFER
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow

internal class JailWorkers @Inject constructor(
  private val bus: BadBus,
  private val cogs: Cogs,
  private val connectivityMonitor: ConnectivityMonitor,
  private val jailAnalytics: JailAnalytics,
  private val jailKeeper: JailKeeper,
  private val tutorialCore: TutorialCore
) {
  /**
   * Syncing carries the percentage reported by cogs, or 0 before progress is known; Completed
   * stands for READY and Failed keeps the FAILED reason.
   */
  sealed class Status {
    data class Syncing(val progressPercentage: Int) : Status()
    object Completed : Status()
    data class Failed(val failureReason: State.FAILED.Reason) : Status()
  }

  fun connectivityMonitorWorker(): Worker<InternetState> {
    // BUFFER keeps every connectivity change rather than dropping ones the collector has not
    // consumed yet.
    return connectivityMonitor.internetState().toFlowable(BUFFER).asFlow().asWorker()
  }

  fun createProgressWorker(attempt: Int): Worker<Status> {
    return object : Worker<Status> {
      override fun run(): Flow<Status> {
        tutorialCore.post("Shown JailScreen")
        jailAnalytics.logSyncAttempt(attempt)

        return bus.events(State::class.java)
            // Seed with the current state, then follow the state changes posted on the bus.
            .startWith(jailKeeper.state)
            .asFlow()
            .transformLatest { state ->
              val nextWorker = when (state) {
                State.INITIALIZING -> flowOf(Status.Syncing(0))
                // The progress stream stays subscribed only until the next state arrives, because
                // transformLatest cancels it then.
                State.SYNCING -> {
                  // If there is a sync that happened, report the progress.
                  cogs.cogsSyncProgress()
                      .map { Status.Syncing(it) }
                      .asFlow()
                }
                State.READY -> flowOf(Status.Completed)
                is State.FAILED -> flowOf(Status.Failed(state.failureReason))
                State.UNKNOWN -> {
                  // If the state is still UNKNOWN after we request a sync, we should throw an
                  // error to ensure that we don't just stay in an UNKNOWN state.
                  val syncState = jailKeeper.foregroundSync()
                  // foregroundSync returns the state after the sync request; if that is still
                  // UNKNOWN, check throws IllegalStateException and the worker's flow fails
                  // instead of emitting nothing.
                  check(syncState != State.UNKNOWN) {
                    "JailKeeper state is still UNKNOWN, even after we requested a sync."
                  }
                  flowOf(Status.Syncing(0))
                }
              }

              emitAll(nextWorker)
            }
      }
    }
  }
}
