package com.squareup.ui.ticket;

/** A tickets screen whose presenter can switch it to another ticket mode. */
public interface TicketModeScreen {
  void setTicketMode(MasterDetailTicketPresenter.TicketMode ticketMode);
}
