/*
 * Fans out start and stop requests for periodic syncing to two schedulers, the sync sweeper and
 * the closed-ticket delete sweeper, always in that order.
 */
package com.squareup.opentickets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RealTicketsSweeperManager implements TicketsSweeperManager {
    /**
     * Fixed at construction as an unmodifiable two-element list; its order is the order in which
     * calls reach the sweepers.
     */
    private final List<TicketsScheduler> sweepers;

    @Inject
    public RealTicketsSweeperManager(TicketsSyncSweeper ticketsSyncSweeper,
                                     TicketDeleteClosedSweeper ticketsDeleteClosedSweeper) {
        this.sweepers = Collections.unmodifiableList(
                Arrays.asList(ticketsSyncSweeper, ticketsDeleteClosedSweeper));
    }

    @Override
    public void schedulePeriodicSync() {
        for (TicketsScheduler sweeper : sweepers) {
            sweeper.schedulePeriodicSync();
        }
    }

    @Override
    public void stopSyncing() {
        // stopSyncing() maps to each sweeper's stopAllSyncing(), not to a method of the same name.
        for (TicketsScheduler sweeper : sweepers) {
            sweeper.stopAllSyncing();
        }
    }
}
