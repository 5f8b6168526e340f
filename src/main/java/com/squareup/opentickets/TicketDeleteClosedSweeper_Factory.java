/*
 * Dagger factory for TicketDeleteClosedSweeper that keeps providers for the main-thread executor,
 * internal tickets and thread enforcer. These are the same three values that TicketsScheduler's
 * constructor takes. get() resolves all three providers and passes them to newInstance(), so each
 * call builds a new sweeper.
 */
package com.squareup.opentickets;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.Tickets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDeleteClosedSweeper_Factory implements Factory<TicketDeleteClosedSweeper> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Tickets.InternalTickets> localTicketsProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public TicketDeleteClosedSweeper_Factory(Provider<MainThread> mainThreadProvider,
      Provider<Tickets.InternalTickets> localTicketsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.localTicketsProvider = localTicketsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public TicketDeleteClosedSweeper get() {
    // Providers are resolved on every call; nothing is cached, so repeated get() calls give
    // separate sweepers.
    return newInstance(mainThreadProvider.get(), localTicketsProvider.get(), threadEnforcerProvider.get());
  }

  public static TicketDeleteClosedSweeper_Factory create(Provider<MainThread> mainThreadProvider,
      Provider<Tickets.InternalTickets> localTicketsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    // Each create() call returns a new factory bound to the supplied providers.
    return new TicketDeleteClosedSweeper_Factory(mainThreadProvider, localTicketsProvider, threadEnforcerProvider);
  }

  public static TicketDeleteClosedSweeper newInstance(MainThread mainThread,
      Tickets.InternalTickets localTickets, ThreadEnforcer threadEnforcer) {
    // Arguments go to the constructor in its own order, mainThread, localTickets, threadEnforcer,
    // which it passes straight to TicketsScheduler.
    return new TicketDeleteClosedSweeper(mainThread, localTickets, threadEnforcer);
  }
}
