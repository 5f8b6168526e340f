/*
 * Mortar-scoped ticket list sync contract, periodic or one-off, with listeners and stops keyed by
 * loader id.
 */
package com.squareup.opentickets

import com.squareup.ui.ticket.TicketsListSchedulerListener
import mortar.Scoped

interface TicketsListScheduler : Scoped {
  fun startPeriodicSync()
  fun syncOnce()
  fun addCallback(
    ticketLoaderId: String,
    listener: TicketsListSchedulerListener
  )

  fun stopSyncing(ticketLoaderId: String)
  fun stopAllSyncing()
}
