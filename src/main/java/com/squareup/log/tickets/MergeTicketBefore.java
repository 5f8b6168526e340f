/*
 * Records, as one action event, the tickets about to be merged and the destination they go into.
 * Counts of tickets and items are ints, while the id and the money amounts are strings, all stored
 * as given. The constructor takes its values in field order. Its destination fields match those of
 * MergeTicketAfter.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** The tickets of a merge and their destination, as they were before the merge. */
public class MergeTicketBefore extends ActionEvent {
  public final int number_of_tickets_merged;
  public final int total_items_in_tickets_merged;
  public final int destination_ticket_total_items;
  public final String destination_ticket_id;
  public final String total_monetary_value_of_tickets_merged;
  public final String destination_ticket_subtotal;

  public MergeTicketBefore(int numberOfTicketsMerged, int totalItemsInTicketsMerged,
      int destinationTicketTotalItems, String destinationTicketId,
      String totalMonetaryValueOfTicketsMerged, String destinationTicketSubtotal) {
    super(RegisterActionName.OPEN_TICKETS_MERGE_TICKETS_BEFORE);
    this.number_of_tickets_merged = numberOfTicketsMerged;
    this.total_items_in_tickets_merged = totalItemsInTicketsMerged;
    this.destination_ticket_total_items = destinationTicketTotalItems;
    this.destination_ticket_id = destinationTicketId;
    this.total_monetary_value_of_tickets_merged = totalMonetaryValueOfTicketsMerged;
    this.destination_ticket_subtotal = destinationTicketSubtotal;
  }
}
