package com.squareup.analytics;

/**
 * A measured duration logged on the timing stream. The value is the logged name, so editing one
 * changes the recorded events.
 */
public enum RegisterTimingName implements NamedEvent {
  OPEN_TICKETS_LIST_RESPONSE_TO_TICKET_LIST("Open Tickets: List Response To Ticket List"),
  OPEN_TICKETS_TICKET_IN_CART_UI("Open Tickets: Ticket In Cart UI"),
  OPEN_TICKETS_TICKET_SELECTED_TO_CART_UI("Open Tickets: Ticket Selected To Cart UI"),
  SERVER_CALL("Server: Call"),
  TRANSACTION_TIME("Transaction: Time");

  public final String value;

  RegisterTimingName(String value) {
    this.value = value;
  }

  @Override public String getName() {
    return value;
  }
}
