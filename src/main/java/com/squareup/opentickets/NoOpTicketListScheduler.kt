/*
 * Ticket list scheduler where every method, including scope enter and exit, does nothing.
 */
package com.squareup.opentickets

import com.squareup.ui.ticket.TicketsListSchedulerListener
import mortar.MortarScope

internal object NoOpTicketListScheduler : TicketsListScheduler {
  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}
  override fun startPeriodicSync() {}
  override fun syncOnce() {}
  /**
   * Ignores the listener, so it is never called.
   */
  override fun addCallback(
    ticketLoaderId: String,
    listener: TicketsListSchedulerListener
  ) {
  }
  override fun stopSyncing(ticketLoaderId: String) {}
  override fun stopAllSyncing() {}
}
