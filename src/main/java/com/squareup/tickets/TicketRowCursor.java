/*
 * Turns each row of a ticket query into a TicketRow whose values are read once, when the row is
 * built. getCurrent first parses the proto blob column into an OpenTicket when that column was
 * selected and is not NULL. Each field is then read from its own column, and the ticket's value is
 * used when the column is absent or NULL; the string and date helpers do that lookup. The row
 * keeps plain values and the parsed ticket, so it does not read the cursor again later.
 */
package com.squareup.tickets;

import android.database.Cursor;
import com.squareup.protos.common.Money;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.AbstractReadOnlyCursorList;
import com.squareup.util.Strings;
import java.util.Date;

import static com.squareup.tickets.SqliteTicketStore.TICKET_AMOUNT;
import static com.squareup.tickets.SqliteTicketStore.TICKET_CREATED;
import static com.squareup.tickets.SqliteTicketStore.TICKET_EMPLOYEE_NAME;
import static com.squareup.tickets.SqliteTicketStore.TICKET_EMPLOYEE_TOKEN;
import static com.squareup.tickets.SqliteTicketStore.TICKET_ID;
import static com.squareup.tickets.SqliteTicketStore.TICKET_NAME;
import static com.squareup.tickets.SqliteTicketStore.TICKET_PROTO_BLOB;
import static com.squareup.tickets.SqliteTicketStore.TICKET_UPDATED;

/**
 * The rows of a ticket query. A column the query left out is read from the ticket's proto blob.
 */
class TicketRowCursor extends AbstractReadOnlyCursorList<TicketRowCursorList.TicketRow> {
  TicketRowCursor(Cursor cursor) {
    super(cursor);
  }

  @Override protected TicketRowCursorList.TicketRow getCurrent() {
    // A negative index means the query did not select the blob. An absent or NULL blob leaves
    // ticket null, so every fallback below becomes null, or 0 for the amount.
    int dataIndex = getColumnIndex(TICKET_PROTO_BLOB);
    final OpenTicket ticket = dataIndex < 0 || isNull(dataIndex) ? null
        : OpenTicket.createTicket(OpenTicket.protoFromByteArray(getBlob(dataIndex)));
    final String id = string(TICKET_ID, ticket == null ? null : ticket.getClientId());
    final String name = string(TICKET_NAME, ticket == null ? null : ticket.getName());
    final String employeeToken =
        string(TICKET_EMPLOYEE_TOKEN, ticket == null ? null : ticket.getEmployeeToken());
    // The employee name has no fallback from the ticket. A null name becomes empty text in
    // getEmployeeName.
    final String employeeName = string(TICKET_EMPLOYEE_NAME, null);
    final Date updated = date(TICKET_UPDATED, ticket == null ? null : ticket.getClientUpdatedAt());
    final Date created = date(TICKET_CREATED, ticket == null ? null : ticket.getCreatedAt());
    Money amount = ticket == null ? null : ticket.getAmount();
    int amountIndex = getColumnIndex(TICKET_AMOUNT);
    // The amount column wins when present and not NULL. Otherwise the ticket's Money is used, and
    // a missing ticket, Money or amount gives 0. For example, with no amount column and a ticket
    // amount of 1250, priceAmount is 1250.
    final long priceAmount = amountIndex >= 0 && !isNull(amountIndex) ? getLong(amountIndex)
        : amount == null || amount.amount == null ? 0 : amount.amount;

    return new TicketRowCursorList.TicketRow() {
      @Override public String getId() {
        return id;
      }

      @Override public String getName() {
        return name;
      }

      @Override public String getEmployeeToken() {
        return employeeToken;
      }

      @Override public TextModel<String> getEmployeeName() {
        // A new FixedText is built on each call from the captured name.
        return new FixedText<>(Strings.nullToEmpty(employeeName));
      }

      @Override public Date getTimeCreated() {
        return created;
      }

      @Override public Date getTimeUpdated() {
        return updated;
      }

      @Override public long getPriceAmount() {
        return priceAmount;
      }

      @Override public OpenTicket getOpenTicket() {
        return ticket;
      }
    };
  }

  /**
   * Returns the column's value, or fallback when the column was not selected or holds NULL.
   */
  private String string(String column, String fallback) {
    int index = getColumnIndex(column);
    return index < 0 || isNull(index) ? fallback : getString(index);
  }

  private Date date(String column, Date fallback) {
    int index = getColumnIndex(column);
    // The column holds epoch milliseconds, which become a Date. An absent or NULL column gives the
    // fallback.
    return index < 0 || isNull(index) ? fallback : new Date(getLong(index));
  }
}
