/*
 * Supplies Dagger bindings in which both the public Tickets interface and its internal variant
 * resolve to the NoTickets object that Dagger injects. The list scheduler, predefined tickets and
 * sweeper manager bind to no-op singleton objects.
 */
package com.squareup.tickets

import com.squareup.opentickets.NoOpPredefinedTickets
import com.squareup.opentickets.NoOpTicketListScheduler
import com.squareup.opentickets.NoOpTicketsSweeperManager
import com.squareup.opentickets.PredefinedTickets
import com.squareup.opentickets.TicketsListScheduler
import com.squareup.opentickets.TicketsSweeperManager
import dagger.Module
import dagger.Provides

/**
 * For apps without open tickets: the tickets, their list scheduler, sweepers and templates do
 * nothing.
 */
@Module
object NoTicketsModule {
  /**
   * NoTickets is injected, not built here, so its own constructor and scope decide what it needs
   * and whether the two Tickets bindings share one instance.
   */
  @Provides
  fun provideTickets(noTickets: NoTickets): Tickets = noTickets

  @Provides
  fun provideInternalTickets(noTickets: NoTickets): Tickets.InternalTickets = noTickets

  @Provides
  fun provideTicketsListScheduler(): TicketsListScheduler = NoOpTicketListScheduler

  @Provides
  fun providePredefinedTickets(): PredefinedTickets = NoOpPredefinedTickets

  @Provides
  fun provideTicketsSweeperManager(): TicketsSweeperManager = NoOpTicketsSweeperManager
}
