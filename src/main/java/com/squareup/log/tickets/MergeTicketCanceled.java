/*
 * Logs a merge that did not happen, under the merge-canceled action name. It carries the same
 * counts and destination id as MergeTicketBefore but no money amounts, and all four values are
 * stored as given.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** A merge that was canceled because the destination or a merged ticket was closed. */
public class MergeTicketCanceled extends ActionEvent {
  public final int number_of_tickets_merged;
  public final int total_items_in_tickets_merged;
  public final int destination_ticket_total_items;
  public final String destination_ticket_id;

  public MergeTicketCanceled(int numberOfTicketsMerged, int totalItemsInTicketsMerged,
      int destinationTicketTotalItems, String destinationTicketId) {
    super(RegisterActionName.OPEN_TICKETS_MERGE_TICKETS_CANCELED);
    this.number_of_tickets_merged = numberOfTicketsMerged;
    this.total_items_in_tickets_merged = totalItemsInTicketsMerged;
    this.destination_ticket_total_items = destinationTicketTotalItems;
    this.destination_ticket_id = destinationTicketId;
  }
}
