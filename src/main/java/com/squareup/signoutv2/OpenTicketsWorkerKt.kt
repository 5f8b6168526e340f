/*
 * Suspends until Tickets delivers its unsynced count through the callback, then resumes with the
 * TicketsResult as it is. The callback must fire exactly once, because suspendCoroutine throws if
 * it is resumed twice.
 */
package com.squareup.signoutv2

import com.squareup.tickets.Tickets
import com.squareup.tickets.TicketsCallback
import com.squareup.tickets.TicketsResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun Tickets.getUnsyncedTicketCountSuspend(): TicketsResult<Int> {
  return suspendCoroutine { continuation ->
    getUnsyncedTicketCount(TicketsCallback { result -> continuation.resume(result) })
  }
}
