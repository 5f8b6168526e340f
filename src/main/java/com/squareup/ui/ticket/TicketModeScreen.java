package com.squareup.ui.ticket;

/** A ticket screen whose ticket mode can be changed while it shows. */
public interface TicketModeScreen {
  void setTicketMode(MasterDetailTicketPresenter.TicketMode ticketMode);
}
