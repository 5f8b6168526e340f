package com.squareup.print;

/** Which ticket options a printer station can offer. */
public interface PrinterSettings {
  /** True when the station can print a separate ticket for each item of an order. */
  boolean canPrintATicketForEachItem(PrinterStation station);

  /** True when the station can print compact kitchen tickets. */
  boolean canPrintCompactTickets(PrinterStation station);
}
