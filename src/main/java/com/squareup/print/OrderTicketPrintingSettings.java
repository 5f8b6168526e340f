package com.squareup.print;

/** Whether order tickets are printed. */
public interface OrderTicketPrintingSettings {
  boolean enabled();
}
