package com.squareup.print;

/**
 * Gives a sale its ticket identifier (a name or number for its kitchen tickets) when the account
 * numbers them automatically, asking for one as the cart fills.
 */
public interface TicketAutoIdentifiers extends com.squareup.badbus.BadBusRegistrant {
  /** Asks for an identifier when the sale needs one and has none yet. */
  void requestTicketIdentifierIfNecessary();

  /** Drops a request still waiting for its answer. */
  void cancelTicketIdentifierRequest();
}
