/*
 * Scheduler that, once per interval, asks the local tickets store to delete expired closed tickets
 * and then reports the pass as finished to TicketsScheduler.
 */
package com.squareup.opentickets;

import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.Tickets;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketDeleteClosedSweeper extends TicketsScheduler {
    /**
     * One hour, 3,600,000 ms, returned unchanged by getInterval() whether or not the push service
     * is enabled.
     */
    private final static long TICKET_SWEEP_INTERVAL_MS = TimeUnit.HOURS.toMillis(1);

    @Inject
    public TicketDeleteClosedSweeper(MainThread mainThread, Tickets.InternalTickets localTickets,
                                     @Main ThreadEnforcer threadEnforcer) {
        super(mainThread, localTickets, threadEnforcer);
    }

    @Override
    protected long getInterval() {
        return TICKET_SWEEP_INTERVAL_MS;
    }

    @Override
    protected void doSync() {
        Timber.tag("TicketDeleteClosedSweeper").d("Hitting local store for expired tickets to delete.");

        localTickets.deleteExpiredClosedTickets();
        // The deletion call returns nothing here, so true is always passed to onSyncFinished,
        // whatever the deletion did.
        onSyncFinished(true);
    }
}
