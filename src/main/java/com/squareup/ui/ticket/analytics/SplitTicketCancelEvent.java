/*
 * Analytics action event tagged SPLIT_TICKET_CANCEL that carries two counts, stored exactly as the
 * caller passes them.
 */
package com.squareup.ui.ticket.analytics;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class SplitTicketCancelEvent extends ActionEvent {

  public final int saved;
  public final int not_saved;

  public SplitTicketCancelEvent(int saved, int notSaved) {
    super(RegisterActionName.SPLIT_TICKET_CANCEL);
    this.saved = saved;
    this.not_saved = notSaved;
  }
}
