/*
 * Dagger factory for TicketsSyncSweeper. It stores providers for the main thread, internal tickets
 * and enforcer, and on each get() builds a new sweeper from freshly resolved values.
 */
package com.squareup.opentickets;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.Tickets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsSyncSweeper_Factory implements Factory<TicketsSyncSweeper> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Tickets.InternalTickets> localTicketsProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public TicketsSyncSweeper_Factory(
      Provider<MainThread> mainThreadProvider,
      Provider<Tickets.InternalTickets> localTicketsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.localTicketsProvider = localTicketsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  /**
   * Nothing is cached here. Two get() calls yield two sweepers, each with its own callback map and
   * running flag, and cancelling one does not cancel the other's post.
   */
  @Override
  public TicketsSyncSweeper get() {
    return newInstance(
        mainThreadProvider.get(), localTicketsProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Only records the providers; no dependency is resolved until get().
   */
  public static TicketsSyncSweeper_Factory create(
      Provider<MainThread> mainThreadProvider,
      Provider<Tickets.InternalTickets> localTicketsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new TicketsSyncSweeper_Factory(
        mainThreadProvider, localTicketsProvider, threadEnforcerProvider);
  }

  public static TicketsSyncSweeper newInstance(MainThread mainThread, Tickets.InternalTickets localTickets, ThreadEnforcer threadEnforcer) {
    return new TicketsSyncSweeper(mainThread, localTickets, threadEnforcer);
  }
}
