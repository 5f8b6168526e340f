/*
 * A single shared, stateless instance whose perform returns the result of the static
 * RealTickets.getUnsyncedTicketCountFromStore for the supplied store.
 */
package com.squareup.tickets;

public final class UnsyncedTicketCountTask implements RegisterTicketTask {

    public static final UnsyncedTicketCountTask INSTANCE = new UnsyncedTicketCountTask();

    private UnsyncedTicketCountTask() {
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return RealTickets.getUnsyncedTicketCountFromStore(ticketStore);
    }
}
