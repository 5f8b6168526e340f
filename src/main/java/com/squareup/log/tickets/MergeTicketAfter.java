/*
 * Carries, as one action event, the destination ticket's state once tickets were merged into it.
 * Its three fields share names and types with the destination fields of MergeTicketBefore.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** The destination ticket of a merge after the merge. */
public class MergeTicketAfter extends ActionEvent {
  public final int destination_ticket_total_items;
  public final String destination_ticket_id;
  /**
   * The subtotal is passed as a String, so the caller decides its format.
   */
  public final String destination_ticket_subtotal;

  public MergeTicketAfter(int destinationTicketTotalItems, String destinationTicketId,
      String destinationTicketSubtotal) {
    super(RegisterActionName.OPEN_TICKETS_MERGE_TICKETS_AFTER);
    this.destination_ticket_total_items = destinationTicketTotalItems;
    this.destination_ticket_id = destinationTicketId;
    this.destination_ticket_subtotal = destinationTicketSubtotal;
  }
}
