/*
 * Stands in as a TicketStore that holds no tickets and keeps no state. Writes and deletes are
 * ignored, counts are 0, and every list, map and ticket lookup returns null rather than an empty
 * value, so callers must handle null results.
 */
package com.squareup.tickets;

import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.util.ReadOnlyCursorList;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/** An empty {@link TicketStore}. */
public class NoTicketStore implements TicketStore {
  @Inject NoTicketStore() {
  }

  @Override public List<TicketInfo> getNonClosedTicketsUnordered() {
    // Returns null, not an empty list, so callers that iterate the result without a null check
    // would fail.
    return null;
  }

  @Override public void debugWipeStore() {

  }

  @Override public TicketRowCursorList getNonZeroClientClockTickets() {
    return null;
  }

  @Override
  public ReadOnlyCursorList<TicketRowCursorList.TicketRow> getAllDeletableTicketsOldestFirst() {
    return null;
  }

  @Override
  public void deleteTickets(List<String> ticketIds) {
  }

  @Override
  public int getTicketCountInDateWindow(String employeeToken, Date startDate, Date endDate) {
    return 0;
  }

  @Override
  public int getTicketCount(String employeeToken) {
    return 0;
  }

  @Override public int getCustomTicketCount(String employeeToken) {
    return 0;
  }

  @Override public Map<String, Integer> getGroupTicketCounts(String employeeToken) {
    // Null rather than an empty map, in line with the other lookups here.
    return null;
  }

  @Override
  public TicketRowCursorList getCustomTicketList(TicketSort sortStyle,
      String filter, String employeeToken, TicketStore.EmployeeAccess employeeAccess) {
    return null;
  }

  @Override
  public TicketRowCursorList getGroupTicketList(String groupId, TicketSort sortStyle,
      String filter, String employeeToken, TicketStore.EmployeeAccess employeeAccess) {
    return null;
  }

  @Override
  public TicketRowCursorList getTicketList(List<String> excludedTicketIds, TicketSort sortStyle,
      String filter, String employeeToken, TicketStore.EmployeeAccess employeeAccess) {
    return null;
  }

  @Override
  public void addTicket(OpenTicket openTicket) {
  }

  @Override
  public void updateTicket(OpenTicket openTicket) {
  }

  /**
   * Every id gives null, even for a ticket just passed to addTicket, because nothing is stored.
   */
  @Override public OpenTicket retrieveTicket(String ticketId) {
    return null;
  }

  @Override
  public void close() {
  }
}
