package com.squareup.log.tickets;

import com.squareup.analytics.RegisterTimingName;
import com.squareup.analytics.event.v1.TimingEvent;

/** How long a ticket was shown in the cart. */
public class TicketInCartUi extends TimingEvent {
  public final int duration_ms;

  public TicketInCartUi(int durationMs) {
    super(RegisterTimingName.OPEN_TICKETS_TICKET_IN_CART_UI);
    this.duration_ms = durationMs;
  }
}
