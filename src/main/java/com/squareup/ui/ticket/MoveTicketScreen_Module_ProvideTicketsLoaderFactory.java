/*
 * Supplies the TicketsLoader for the move-ticket screen. The factory stores the module and four
 * Providers: tickets, a tickets list scheduler, an open-tickets logger and a connectivity monitor.
 * get resolves all four in that order and hands them to the static provideTicketsLoader, which
 * calls the module's method of the same name and refuses a null loader. The ticket action and
 * ticket list presenter factories in this package both take a TicketsLoader through their own
 * Provider fields.
 */
package com.squareup.ui.ticket;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.opentickets.TicketsListScheduler;
import com.squareup.tickets.Tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand in wherever a Provider of TicketsLoader is
 * expected.
 */
public final class MoveTicketScreen_Module_ProvideTicketsLoaderFactory
    implements Factory<TicketsLoader> {
  private final MoveTicketScreen.Module module;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<TicketsListScheduler> ticketsListSchedulerProvider;

  private final Provider<OpenTicketsLogger> ticketsLoggerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Stores the module and Providers without null checks; nothing is resolved until get.
   */
  public MoveTicketScreen_Module_ProvideTicketsLoaderFactory(
      MoveTicketScreen.Module module,
      Provider<Tickets> ticketsProvider,
      Provider<TicketsListScheduler> ticketsListSchedulerProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.module = module;
    this.ticketsProvider = ticketsProvider;
    this.ticketsListSchedulerProvider = ticketsListSchedulerProvider;
    this.ticketsLoggerProvider = ticketsLoggerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public TicketsLoader get() {
    // Arguments are evaluated left to right, so ticketsProvider is asked first and
    // connectivityMonitorProvider last; if one throws, the rest are skipped and no loader is
    // built.
    return provideTicketsLoader(
        module,
        ticketsProvider.get(),
        ticketsListSchedulerProvider.get(),
        ticketsLoggerProvider.get(),
        connectivityMonitorProvider.get());
  }

  /**
   * Returns a new factory on each call, identical to the constructor with the same arguments.
   */
  public static MoveTicketScreen_Module_ProvideTicketsLoaderFactory create(
      MoveTicketScreen.Module module,
      Provider<Tickets> ticketsProvider,
      Provider<TicketsListScheduler> ticketsListSchedulerProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new MoveTicketScreen_Module_ProvideTicketsLoaderFactory(
        module,
        ticketsProvider,
        ticketsListSchedulerProvider,
        ticketsLoggerProvider,
        connectivityMonitorProvider);
  }

  /**
   * Can be called directly with already resolved values, skipping the Providers.
   */
  public static TicketsLoader provideTicketsLoader(
      MoveTicketScreen.Module instance,
      Tickets tickets,
      TicketsListScheduler ticketsListScheduler,
      OpenTicketsLogger ticketsLogger,
      ConnectivityMonitor connectivityMonitor) {
    // checkNotNullFromProvides returns the loader unchanged, or throws NullPointerException when
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketsLoader(tickets, ticketsListScheduler, ticketsLogger, connectivityMonitor));
  }
}
