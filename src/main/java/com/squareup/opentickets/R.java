package com.squareup.opentickets;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int open_tickets_checking = 2131891811;

    public static final int open_tickets_syncing = 2131891874;

    public static final int open_tickets_syncing_message = 2131891875;

    public static final int open_tickets_syncing_message_plural = 2131891876;

    public static final int open_tickets_unable_to_read = 2131891897;

    public static final int split_ticket_name_and_ordinal = 0x7f122b7a;

    private string() {
    }
  }
}
