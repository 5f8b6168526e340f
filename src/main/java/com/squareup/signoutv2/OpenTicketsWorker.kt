/*
 * Turns the callback-based unsynced ticket count into a one-shot Worker that emits a single Int
 * and then completes.
 */
package com.squareup.signoutv2

import com.squareup.tickets.Tickets
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the number of unsynced open tickets.
 */
class OpenTicketsWorker(
  val tickets: Tickets,
) : Worker<Int> {
  /**
   * Any two instances count as the same work, so an already running worker is kept across renders
   * instead of restarted.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is OpenTicketsWorker

  override fun run(): Flow<Int> = flow {
    val result = tickets.getUnsyncedTicketCountSuspend()
    emit(result.get())
  }
}
