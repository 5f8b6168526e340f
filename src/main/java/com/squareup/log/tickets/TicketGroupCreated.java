package com.squareup.log.tickets;

import com.squareup.analytics.EventNamedAction;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when a ticket group is created: its name, how its tickets are named, how many it has. */
public class TicketGroupCreated extends ActionEvent {
  public final String ticket_group_name;
  public final boolean automatically_numbered;
  public final int ticket_template_count;

  public TicketGroupCreated(String ticketGroupName, boolean automaticallyNumbered,
      int ticketTemplateCount) {
    super(Name.TICKET_GROUP_CREATED);
    this.ticket_group_name = ticketGroupName;
    this.automatically_numbered = automaticallyNumbered;
    this.ticket_template_count = ticketTemplateCount;
  }

  /** The logged name of this action. */
  private enum Name implements EventNamedAction {
    TICKET_GROUP_CREATED("Settings: Ticket Group Created");

    private final String value;

    Name(String value) {
      this.value = value;
    }

    @Override public String getName() {
      return value;
    }
  }
}
