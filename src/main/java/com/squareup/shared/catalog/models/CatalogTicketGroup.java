/*
 * Wraps a synced ticket group message; create wraps a group under its own id, an unset ordinal
 * reads as 0 and an unset naming method reads as the message default.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.sync.ObjectWrapper;

/** A group of predefined open tickets. */
public final class CatalogTicketGroup extends CatalogObject<TicketGroup> {

  CatalogTicketGroup(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public static CatalogTicketGroup create(TicketGroup group) {
    return new CatalogTicketGroup(wrap(CatalogObjectType.TICKET_GROUP, group.id, group));
  }

  public String getName() {
    return object().name;
  }

  public int getOrdinal() {
    // Groups with no ordinal all read 0 and tie when ordered by it.
    return object().ordinal == null ? 0 : object().ordinal;
  }

  public TicketGroup.NamingMethod getNamingMethod() {
    return object().naming_method == null ? TicketGroup.DEFAULT_NAMING_METHOD : object().naming_method;
  }
}
