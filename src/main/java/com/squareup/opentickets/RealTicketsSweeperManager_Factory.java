/*
 * Dagger factory that builds RealTicketsSweeperManager from providers for its two sweepers,
 * resolving both again on each get(). The manager only stores what it is given, so whether two
 * managers share a sweeper depends entirely on what the providers return.
 */
package com.squareup.opentickets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTicketsSweeperManager_Factory implements Factory<RealTicketsSweeperManager> {
  private final Provider<TicketsSyncSweeper> syncSweeperProvider;

  private final Provider<TicketDeleteClosedSweeper> deleteSweeperProvider;

  public RealTicketsSweeperManager_Factory(Provider<TicketsSyncSweeper> syncSweeperProvider,
      Provider<TicketDeleteClosedSweeper> deleteSweeperProvider) {
    this.syncSweeperProvider = syncSweeperProvider;
    this.deleteSweeperProvider = deleteSweeperProvider;
  }

  @Override
  public RealTicketsSweeperManager get() {
    // The sync sweeper goes first, matching the manager constructor, which places it first in the
    // list it calls in order.
    return newInstance(syncSweeperProvider.get(), deleteSweeperProvider.get());
  }

  public static RealTicketsSweeperManager_Factory create(
      Provider<TicketsSyncSweeper> syncSweeperProvider,
      Provider<TicketDeleteClosedSweeper> deleteSweeperProvider) {
    // Each create() call returns a new factory holding the two providers.
    return new RealTicketsSweeperManager_Factory(syncSweeperProvider, deleteSweeperProvider);
  }

  public static RealTicketsSweeperManager newInstance(TicketsSyncSweeper ticketsSyncSweeper,
      TicketDeleteClosedSweeper ticketsDeleteClosedSweeper) {
    return new RealTicketsSweeperManager(ticketsSyncSweeper, ticketsDeleteClosedSweeper);
  }
}
