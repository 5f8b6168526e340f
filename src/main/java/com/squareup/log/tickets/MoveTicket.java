package com.squareup.log.tickets;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when tickets are moved: whether to a custom ticket (not a predefined one), and how many. */
public class MoveTicket extends ActionEvent {
  public final boolean moved_to_custom_ticket;
  public final int ticket_count;

  public MoveTicket(boolean movedToCustomTicket, int ticketCount) {
    super(RegisterActionName.OPEN_TICKETS_MOVE_TICKETS);
    this.moved_to_custom_ticket = movedToCustomTicket;
    this.ticket_count = ticketCount;
  }
}
