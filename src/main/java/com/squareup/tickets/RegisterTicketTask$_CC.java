package com.squareup.tickets;

/**
 * Default method body of {@code RegisterTicketTask.perform(TicketDatabase)}, which hands the
 * database on as a {@link TicketStore}.
 */
public final class RegisterTicketTask$_CC {
  public static Object $default$perform(RegisterTicketTask _this, TicketDatabase ticketDatabase) {
    // Without this cast, overload resolution would pick this same perform and recurse.
    return _this.perform((TicketStore) ticketDatabase);
  }
}
