/*
 * Pairs a ticket id with a lock owner and, on perform, passes both with the given store to
 * RealTickets.getTicketAndLockFromStore, returning its result as a plain Object.
 */
package com.squareup.tickets;

/**
 * All fields are public and final, so the id and owner cannot change after construction.
 */
public final class GetTicketAndLockTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    public final String ticketId;
    public final String lockOwner;

    public GetTicketAndLockTask(RealTickets realTickets, String ticketId, String lockOwner) {
        this.realTickets = realTickets;
        this.ticketId = ticketId;
        this.lockOwner = lockOwner;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return this.realTickets.getTicketAndLockFromStore(this.ticketId, this.lockOwner, ticketStore);
    }
}
