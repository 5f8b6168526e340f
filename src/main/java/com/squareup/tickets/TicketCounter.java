/*
 * Holds ticket counts, read only through getters: totals for all tickets and custom tickets, plus
 * a per-group count map looked up by group id.
 */
package com.squareup.tickets;

import java.util.Collections;
import java.util.Map;

public class TicketCounter {
  /**
   * Zero counts and an empty map, so every group lookup on it returns 0 and hasTickets() is false.
   */
  public static final TicketCounter EMPTY = new TicketCounter(0, 0, Collections.emptyMap());

  private final int allTicketsCount;
  private final int customTicketsCount;
  private final Map<String, Integer> groupTicketCounts;

  public TicketCounter(int allTicketsCount, int customTicketsCount,
      Map<String, Integer> groupTicketCounts) {
    this.allTicketsCount = allTicketsCount;
    this.customTicketsCount = customTicketsCount;
    this.groupTicketCounts = groupTicketCounts;
  }

  public int getAllTicketsCount() {
    return allTicketsCount;
  }

  public int getCustomTicketsCount() {
    return customTicketsCount;
  }

  /**
   * A null or unknown id yields 0. With the map {"a"=3}, "a" gives 3 and "b" gives 0.
   */
  public int getGroupTicketCount(String groupId) {
    if (groupId == null) {
      return 0;
    }
    Integer count = groupTicketCounts.get(groupId);
    return count != null ? count : 0;
  }

  /**
   * Looks only at the all-tickets total, not at the custom or group counts.
   */
  public boolean hasTickets() {
    return allTicketsCount > 0;
  }
}
