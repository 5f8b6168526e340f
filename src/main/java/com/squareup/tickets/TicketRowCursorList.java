package com.squareup.tickets;

import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.ReadOnlyCursorList;
import com.squareup.util.ReadOnlyCursorListWrapper;
import com.squareup.util.Strings;

import java.util.Date;

/**
 * A cursor list of ticket rows that also carries the sort, the search text, the current employee's
 * share of the rows, and the sync and offline state used by hasError().
 */
public class TicketRowCursorList
    extends ReadOnlyCursorListWrapper<TicketRowCursorList.TicketRow> {
  /** Empty for current employee count, default when constructing without it */
  public static final int NO_EMPLOYEE = -1;

  /**
   * Empty search, just used to make constructors use named constant instead of just "" for no
   * search text.
   */
  public static final String NO_SEARCH = "";

  private final TicketSort sort;
  private final String searchText;
  /**
   * Holds NO_EMPLOYEE (-1) when no per-employee split was given. Both count methods check for it.
   */
  private int countForCurrentEmployee;

  /**
   * The unsynced counts start at 0 and offline at false, so hasError() is false until a setter is
   * called.
   */
  private long fixableTickets;
  private long unfixableTickets;
  private boolean isOffline;

  public interface TicketRow {
    String getId();
    String getName();
    String getEmployeeToken();
    TextModel<String> getEmployeeName();
    Date getTimeCreated();
    Date getTimeUpdated();
    long getPriceAmount();
    OpenTicket getOpenTicket();
  }

  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> cursor, TicketSort sort) {
    this(cursor, sort, /* searchText (empty) */ NO_SEARCH);
  }

  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> cursor, TicketSort sort,
      String searchText) {
    this(cursor, sort, searchText, /* count for current employee (n/a) */ NO_EMPLOYEE);
  }

  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> cursor, TicketSort sort,
      String searchText, int countForCurrentEmployee) {
    super(cursor);
    this.sort = sort;
    this.searchText = searchText;
    this.countForCurrentEmployee = countForCurrentEmployee;
  }

  public TicketSort getSort() {
    return sort;
  }

  public String getSearchText() {
    // A null search text is returned as "".
    return Strings.nullToEmpty(searchText);
  }

  public boolean hasSearch() {
    return !Strings.isBlank(searchText);
  }

  /** Count of tickets for the current employee; all tickets if no employee count was given. */
  public int countForCurrentEmployee() {
    // For example, with 10 rows and a count of 4 this returns 4, and countForOtherEmployees()
    // returns 6. With NO_EMPLOYEE it returns 10 and 0.
    return (countForCurrentEmployee == NO_EMPLOYEE) ? size() : countForCurrentEmployee;
  }

  /** Count of tickets for other employees; 0 if no employee count was given. */
  public int countForOtherEmployees() {
    // The result is not clamped. A count larger than size() gives a negative number.
    return (countForCurrentEmployee == NO_EMPLOYEE) ? 0 : size() - countForCurrentEmployee;
  }

  public boolean hasError() {
    // Any unsynced ticket, fixable or not, or being offline is enough to report an error.
    return hasUnsyncedFixableTickets() || hasUnsyncedUnfixableTickets() || isOffline();
  }

  public boolean hasUnsyncedFixableTickets() {
    return fixableTickets > 0;
  }

  public long getUnsyncableFixableTicketCount() {
    return fixableTickets;
  }

  public void setUnsyncedFixableTicketCount(long unsyncedFixabledTickets) {
    this.fixableTickets = unsyncedFixabledTickets;
  }

  public boolean hasUnsyncedUnfixableTickets() {
    return unfixableTickets > 0;
  }

  public long getUnsyncableUnfixableTicketCount() {
    return unfixableTickets;
  }

  public void setUnsyncedUnfixableTicketCount(long unsyncedUnfixableTickets) {
    this.unfixableTickets = unsyncedUnfixableTickets;
  }

  public boolean isOffline() {
    return isOffline;
  }

  public void setOffline(boolean isOffline) {
    this.isOffline = isOffline;
  }
}
