package com.squareup.log.tickets;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when tickets saved while offline were uploaded: how many. */
public class UnsyncedTicketsUploaded extends ActionEvent {
  public final long unsynced_ticket_count;

  public UnsyncedTicketsUploaded(long unsyncedTicketCount) {
    super(RegisterActionName.OPEN_TICKETS_UNSYNCED_TICKETS_UPLOADED);
    this.unsynced_ticket_count = unsyncedTicketCount;
  }
}
