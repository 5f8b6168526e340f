/*
 * Carries a list of tickets to RealTickets.processListResponseInStore. perform passes the list
 * with the given store and returns that method's result.
 */
package com.squareup.tickets;

import java.util.List;

public final class ProcessListResponseTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    /**
     * This is a raw List, so its element type is not enforced here.
     */
    public final List tickets;

    public ProcessListResponseTask(RealTickets realTickets, List tickets) {
        this.realTickets = realTickets;
        this.tickets = tickets;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return this.realTickets.processListResponseInStore(this.tickets, ticketStore);
    }
}
