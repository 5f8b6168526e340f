package com.squareup.ui.ticket;

/** Told each time a sync of the ticket list has finished. */
public interface TicketsListSchedulerListener {
  /** {@code updated} is true when the sync changed the local store. */
  void onUpdate(boolean updated);
}
