/*
 * Runs the ticket loader only while its Mortar scope is alive: entering the scope calls start()
 * and leaving it calls stop(), both inherited from AbstractTicketsLoader. The constructor passes
 * the tickets store, list scheduler, logger and connectivity monitor to that superclass unchanged.
 */
package com.squareup.ui.ticket;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.opentickets.TicketsListScheduler;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.v2.loader.AbstractTicketsLoader;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class TicketsLoader extends AbstractTicketsLoader implements Scoped {
  @Inject
  public TicketsLoader(Tickets tickets, TicketsListScheduler ticketsListScheduler,
      OpenTicketsLogger ticketsLogger, ConnectivityMonitor connectivityMonitor) {
    super(tickets, ticketsListScheduler, ticketsLogger, connectivityMonitor);
  }

  @Override public void onEnterScope(MortarScope scope) {
    start();
  }

  @Override public void onExitScope() {
    stop();
  }

}
