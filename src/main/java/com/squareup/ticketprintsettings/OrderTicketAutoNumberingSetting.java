package com.squareup.ticketprintsettings;

/** Whether order tickets get numbers automatically rather than names. */
public interface OrderTicketAutoNumberingSetting {
  boolean isEnabled();

  /** Changes the setting on this device only. */
  void setLocally(boolean enabled);
}
