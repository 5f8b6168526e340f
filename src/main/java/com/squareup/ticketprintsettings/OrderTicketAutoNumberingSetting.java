package com.squareup.ticketprintsettings;

import io.reactivex.Observable;

/** Whether order tickets get numbers automatically rather than names. */
public interface OrderTicketAutoNumberingSetting {
  boolean isEnabled();

  /** Changes the setting on this device only. */
  void setLocally(boolean enabled);

  /** The value on this device, then each change of it. */
  Observable<Boolean> isEnabledLocalObservable();
}
