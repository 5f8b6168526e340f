package com.squareup.log.tickets;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when the seller leaves the edit ticket screen, with how they left it. */
public class ExitEditTicket extends ActionEvent {
  public final String result;

  public ExitEditTicket(String result) {
    super(RegisterActionName.OPEN_TICKETS_EXIT_EDIT_TICKET);
    this.result = result;
  }
}
