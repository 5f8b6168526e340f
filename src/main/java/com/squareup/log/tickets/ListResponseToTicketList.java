package com.squareup.log.tickets;

import com.squareup.analytics.RegisterTimingName;
import com.squareup.analytics.event.v1.TimingEvent;

/** How long the tickets of a list response took to show in the ticket list. */
public class ListResponseToTicketList extends TimingEvent {
  public final int duration_ms;
  public final int number_of_tickets;

  public ListResponseToTicketList(int durationMs, int numberOfTickets) {
    super(RegisterTimingName.OPEN_TICKETS_LIST_RESPONSE_TO_TICKET_LIST);
    this.duration_ms = durationMs;
    this.number_of_tickets = numberOfTickets;
  }
}
