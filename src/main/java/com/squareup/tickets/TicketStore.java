package com.squareup.tickets;

import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.util.ReadOnlyCursorList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The open tickets kept on this device, and the queries the ticket lists run on them. */
public interface TicketStore extends TicketDatabase {

  /** Which employees' tickets a query returns. */
  enum EmployeeAccess {
    /** Tickets of every employee. */
    ALL_EMPLOYEES,
    /** Tickets of the employee whose token is given. */
    ONE_EMPLOYEE,
    /** Employees are not looked at. */
    IGNORE_EMPLOYEES
  }

  List<TicketInfo> getNonClosedTicketsUnordered();

  void debugWipeStore();

  /** Tickets changed here that the server has not seen yet. */
  TicketRowCursorList getNonZeroClientClockTickets();

  ReadOnlyCursorList<TicketRowCursorList.TicketRow> getAllDeletableTicketsOldestFirst();

  void deleteTickets(List<String> ticketIds);

  int getTicketCountInDateWindow(String employeeToken, Date startDate, Date endDate);

  int getTicketCount(String employeeToken);

  int getCustomTicketCount(String employeeToken);

  /** Ticket counts keyed by ticket group id. */
  Map<String, Integer> getGroupTicketCounts(String employeeToken);

  TicketRowCursorList getCustomTicketList(TicketSort sortStyle, String filter,
      String employeeToken, EmployeeAccess employeeAccess);

  TicketRowCursorList getGroupTicketList(String groupId, TicketSort sortStyle, String filter,
      String employeeToken, EmployeeAccess employeeAccess);

  TicketRowCursorList getTicketList(List<String> excludedTicketIds, TicketSort sortStyle,
      String filter, String employeeToken, EmployeeAccess employeeAccess);

  void addTicket(OpenTicket openTicket);

  void updateTicket(OpenTicket openTicket);

  /** The ticket with {@code ticketId}, or null. */
  OpenTicket retrieveTicket(String ticketId);

  void close();
}
