package com.squareup.tickets;

/** Posted on the event bus after the ticket in the cart has been renamed or otherwise edited. */
public final class TicketEdited {
}
