package com.squareup.tickets;

/** Work run against a ticket database, on the thread its executor gives; its value goes back. */
public interface TicketsTask<T, D extends TicketDatabase> {
  T perform(D database);
}
