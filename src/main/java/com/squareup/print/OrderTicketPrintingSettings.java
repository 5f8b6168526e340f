package com.squareup.print;

import javax.inject.Inject;

/** Whether order tickets are printed. */
public interface OrderTicketPrintingSettings {
  boolean enabled();

  /** For apps that print order tickets: they always are. */
  final class OrderTicketPrintingEnabled implements OrderTicketPrintingSettings {
    @Inject public OrderTicketPrintingEnabled() {
    }

    @Override public boolean enabled() {
      return true;
    }
  }
}
