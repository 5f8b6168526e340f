/*
 * Action event logged when a predefined ticket is converted to a custom one, recording whether the
 * current ticket is still in a group and whether it left its previous group.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.protos.client.bills.Cart;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

public class ConvertToCustomTicket extends ActionEvent {

  public final boolean belongs_to_ticket_group;
  public final boolean moved_to_another_group;

  public ConvertToCustomTicket(
      Cart.FeatureDetails.OpenTicket.PredefinedTicket previousPredefinedTicket,
      Cart.FeatureDetails.OpenTicket.PredefinedTicket currentPredefinedTicket) {
    super(RegisterActionName.PREDEFINED_TICKET_CONVERT_TO_CUSTOM);
    // Requires both the previous ticket and its group to be non-null, which the id lookup below
    // depends on.
    Preconditions.checkState(!(previousPredefinedTicket == null || previousPredefinedTicket.ticket_group == null));
    this.belongs_to_ticket_group = currentPredefinedTicket != null && currentPredefinedTicket.ticket_group != null;
    // Short-circuiting matters here: with no current group the result is true without reading the
    // current id, and otherwise equal group ids give false.
    this.moved_to_another_group = !belongs_to_ticket_group || !Objects.eq(previousPredefinedTicket.ticket_group.id,
        currentPredefinedTicket.ticket_group.id);
  }
}
