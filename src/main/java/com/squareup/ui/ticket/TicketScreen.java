package com.squareup.ui.ticket;

/** Marks the open tickets screens, so leaving tickets can pop all of them at once. */
public interface TicketScreen {
}
