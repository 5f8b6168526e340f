package com.squareup.tickets;

/** A store of tickets that tickets tasks run against. */
public interface TicketDatabase {
}
