/*
 * A single shared, stateless instance. perform returns the result of the static
 * RealTickets.retrieveTicketInfoFromStore for the given store.
 */
package com.squareup.tickets;

public final class TicketInfoTask implements RegisterTicketTask {

    public static final TicketInfoTask INSTANCE = new TicketInfoTask();

    private TicketInfoTask() {
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return RealTickets.retrieveTicketInfoFromStore(ticketStore);
    }
}
