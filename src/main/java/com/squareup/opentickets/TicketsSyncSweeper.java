/*
 * Periodic sweep that, every five minutes, asks the local tickets broker to update unsynced
 * tickets. It reuses the base scheduler's main-thread posting and rescheduling.
 */
package com.squareup.opentickets;

import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.Tickets;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketsSyncSweeper extends TicketsScheduler {

  /**
   * Five minutes is 300000 ms, returned as the delay between sweeps.
   */
  private static final long TICKET_SWEEP_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

  @Inject
  public TicketsSyncSweeper(MainThread mainThread, Tickets.InternalTickets localTickets, @Main ThreadEnforcer threadEnforcer) {
    super(mainThread, localTickets, threadEnforcer);
  }

  @Override
  protected long getInterval() {
    return TICKET_SWEEP_INTERVAL_MS;
  }

  /**
   * Reports the store as updated on every pass, whatever the broker did, so listeners always
   * receive onUpdate(true).
   */
  @Override
  protected void doSync() {
    Timber.tag("TicketsSyncSweeper").d("Hitting local store for non-zero tickets for update.");

    localTickets.getBroker().updateUnsyncedTickets();
    onSyncFinished(true);
  }
}
