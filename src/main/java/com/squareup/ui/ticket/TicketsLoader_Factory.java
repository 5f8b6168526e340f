/*
 * Supplies TicketsLoader instances to Dagger from four providers, one for each constructor
 * argument. create() only stores the providers, and nothing is resolved until get() is called. On
 * each call, get() asks every provider for a value and hands the values to newInstance in
 * constructor order.
 */
package com.squareup.ui.ticket;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.opentickets.TicketsListScheduler;
import com.squareup.tickets.Tickets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsLoader_Factory implements Factory<TicketsLoader> {
  private final Provider<Tickets> ticketsProvider;

  private final Provider<TicketsListScheduler> ticketsListSchedulerProvider;

  private final Provider<OpenTicketsLogger> ticketsLoggerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public TicketsLoader_Factory(Provider<Tickets> ticketsProvider,
      Provider<TicketsListScheduler> ticketsListSchedulerProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.ticketsProvider = ticketsProvider;
    this.ticketsListSchedulerProvider = ticketsListSchedulerProvider;
    this.ticketsLoggerProvider = ticketsLoggerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public TicketsLoader get() {
    // Nothing is cached here, so each call constructs a new TicketsLoader. That loader begins
    // loading only when it enters a Mortar scope.
    return newInstance(ticketsProvider.get(), ticketsListSchedulerProvider.get(),
        ticketsLoggerProvider.get(), connectivityMonitorProvider.get());
  }

  public static TicketsLoader_Factory create(Provider<Tickets> ticketsProvider,
      Provider<TicketsListScheduler> ticketsListSchedulerProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new TicketsLoader_Factory(ticketsProvider, ticketsListSchedulerProvider,
        ticketsLoggerProvider, connectivityMonitorProvider);
  }

  /**
   * Builds a loader from values that are already resolved, in the order tickets, scheduler, logger
   * and connectivity monitor, which matches the TicketsLoader constructor.
   */
  public static TicketsLoader newInstance(Tickets tickets,
      TicketsListScheduler ticketsListScheduler, OpenTicketsLogger ticketsLogger,
      ConnectivityMonitor connectivityMonitor) {
    return new TicketsLoader(tickets, ticketsListScheduler, ticketsLogger, connectivityMonitor);
  }
}
