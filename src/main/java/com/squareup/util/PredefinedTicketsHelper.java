package com.squareup.util;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;

/** Turns the catalog's ticket groups and templates into the messages an open ticket keeps. */
public final class PredefinedTicketsHelper {
  private PredefinedTicketsHelper() {
    throw new AssertionError();
  }

  /** The ticket group that {@code entry} (a ticket group's library entry) stands for. */
  public static TicketGroup buildTicketGroup(LibraryEntry entry) {
    return new TicketGroup.Builder()
        .id(entry.getObjectId())
        .name(entry.getName())
        .ordinal(entry.getOrdinal())
        .naming_method(entry.getNamingMethod())
        .build();
  }

  /** {@link #buildTicketGroup}, or null for a null entry. */
  public static TicketGroup buildTicketGroupOrNull(LibraryEntry entry) {
    return entry == null ? null : buildTicketGroup(entry);
  }

  /** The ticket template that {@code template} wraps, or null for a null template. */
  public static TicketTemplate buildTicketTemplateOrNull(CatalogTicketTemplate template) {
    return template == null ? null : template.object();
  }
}
