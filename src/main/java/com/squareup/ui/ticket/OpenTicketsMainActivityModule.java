/*
 * Binds two interfaces to their real implementations, so anything injected with a
 * TicketCardNameHandler or an OpenTicketsHomeScreenSplicer receives the matching Real class.
 */
package com.squareup.ui.ticket;

import com.squareup.tickets.RealTicketCardNameHandler;
import com.squareup.tickets.TicketCardNameHandler;
import com.squareup.ui.ticket.api.OpenTicketsHomeScreenSplicer;

import dagger.Binds;

@dagger.Module
public abstract class OpenTicketsMainActivityModule {
  @Binds
  abstract TicketCardNameHandler provideTicketCardNameHandler(
      RealTicketCardNameHandler realTicketCardNameHandler);

  @Binds
  abstract OpenTicketsHomeScreenSplicer provideOpenTicketsHomeScreenRedirector(
      RealOpenTicketsHomeScreenSplicer realOpenTicketsHomeScreenSplicer);
}
