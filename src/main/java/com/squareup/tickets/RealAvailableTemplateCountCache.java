/*
 * Holds per-group counts of available ticket templates in a map keyed by the group's object id.
 * When no count has been stored for a group, it falls back to the group's own template count.
 */
package com.squareup.tickets;

import com.squareup.opentickets.AvailableTemplateCountCache;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RealAvailableTemplateCountCache implements AvailableTemplateCountCache {
  private final Map<String, Integer> availableTicketCountMap = new HashMap<>();

  @Inject RealAvailableTemplateCountCache() {
  }

  @Override public int getAvailableTemplateCountForGroup(LibraryEntry ticketGroup) {
    Integer count = availableTicketCountMap.get(ticketGroup.getObjectId());

    // Example: a group with 10 templates reports 10 until it is updated to 3, then reports 3;
    // after clear() it reports 10 again.
    if (count == null) {
      return ticketGroup.getTicketTemplateCount();
    }

    return count;
  }

  @Override public void updateAvailableTemplateCountForGroup(final String ticketGroupId,
      int count) {
    availableTicketCountMap.put(ticketGroupId, count);
  }

  @Override public void clear() {
    availableTicketCountMap.clear();
  }
}
