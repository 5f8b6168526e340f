/*
 * A stateless, shared instance whose perform calls the static
 * RealTickets.retrieveNonzeroClientClockTicketsFromStore on the supplied store.
 */
package com.squareup.tickets;

public final class NonzeroClientClockTicketsTask implements RegisterTicketTask {

    public static final NonzeroClientClockTicketsTask INSTANCE = new NonzeroClientClockTicketsTask();

    /**
     * The private constructor makes INSTANCE the only object of this class.
     */
    private NonzeroClientClockTicketsTask() {
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return RealTickets.retrieveNonzeroClientClockTicketsFromStore(ticketStore);
    }
}
