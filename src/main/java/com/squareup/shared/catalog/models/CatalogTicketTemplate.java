/*
 * Wraps a synced ticket template; create wraps it under the template's own id, an unset ordinal
 * reads as 0, and the group id is null when the template has no group reference.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.TicketTemplate;
import com.squareup.api.sync.ObjectWrapper;

/** A predefined open ticket, belonging to a ticket group. */
public final class CatalogTicketTemplate extends CatalogObject<TicketTemplate> {

  CatalogTicketTemplate(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public static CatalogTicketTemplate create(TicketTemplate template) {
    return new CatalogTicketTemplate(wrap(CatalogObjectType.TICKET_TEMPLATE, template.id, template));
  }

  public String getName() {
    return object().name;
  }

  public int getOrdinal() {
    return object().ordinal == null ? 0 : object().ordinal;
  }

  public String getTicketGroupId() {
    // Only the id of the group reference is returned; its wire type is not checked.
    return object().ticket_group == null ? null : object().ticket_group.id;
  }
}
