/*
 * Orders ticket templates by delegating to EditTicketGroupState.compareTemplates. The constructor
 * is private, so the one shared stateless instance is used.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import com.squareup.api.items.TicketTemplate;

import java.util.Comparator;

public final class TicketTemplateComparator implements Comparator<TicketTemplate> {

  public static final TicketTemplateComparator INSTANCE = new TicketTemplateComparator();

  private TicketTemplateComparator() { }

  @Override public final int compare(TicketTemplate t1, TicketTemplate t2) {
    return EditTicketGroupState.compareTemplates(t1, t2);
  }
}
