package com.squareup.opentickets;

/** Starts and stops the periodic ticket sweepers together. */
public interface TicketsSweeperManager {
  void schedulePeriodicSync();

  void stopSyncing();
}
