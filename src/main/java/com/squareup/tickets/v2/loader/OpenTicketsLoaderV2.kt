/*
 * Declares the contract for loading open tickets on top of AbstractTicketsLoader. onStart and
 * onStop forward to the base class's start and stop, while subclasses supply search, full loading,
 * last-search-term handling and sync-then-load operations. The two worker methods return Workers
 * that emit a TicketLoadResult, and every sort parameter defaults to sorting by name.
 */
package com.squareup.tickets.v2.loader

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.log.tickets.OpenTicketsLogger
import com.squareup.opentickets.TicketsListScheduler
import com.squareup.tickets.TicketSort
import com.squareup.tickets.Tickets
import com.squareup.tickets.v2.ticketfilter.TicketFilterType
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Worker

/**
 * Loads tickets for the OpenTickets experience.
 */
abstract class OpenTicketsLoaderV2(
  tickets: Tickets,
  ticketsListScheduler: TicketsListScheduler,
  ticketsLogger: OpenTicketsLogger,
  connectivityMonitor: ConnectivityMonitor
) : AbstractTicketsLoader(tickets, ticketsListScheduler, ticketsLogger, connectivityMonitor) {

  /**
   * Value a worker emits when a load finishes; Wait and Skip are the only two outcomes.
   */
  enum class TicketLoadResult {
    Wait,
    Skip
  }

  abstract val ticketsLifecycleWorker: LifecycleWorker
  fun onStart() {
    start()
  }

  fun onStop() {
    stop()
  }

  abstract fun loadTicketsForSearch(
    searchTerm: String,
    ticketSort: TicketSort = TicketSort.NAME
  )

  abstract fun searchTicketsWorker(
    searchTerm: String,
    permittedToViewAllTickets: Boolean,
    ticketSort: TicketSort = TicketSort.NAME
  ): Worker<TicketLoadResult>

  abstract val lastSearchTerm: String
  abstract fun clearLastSearchTerm()
  abstract fun loadAllTickets(ticketSort: TicketSort = TicketSort.NAME)
  /**
   * excludedIds follows a defaulted parameter and has no default itself, so a caller relying on
   * the default sort must pass excludedIds as a named argument.
   */
  abstract fun syncAndLoadTicketsWorker(
    filterType: TicketFilterType,
    permittedToViewAllTickets: Boolean,
    ticketSort: TicketSort = TicketSort.NAME,
    excludedIds: List<String>
  ): Worker<TicketLoadResult>
}
