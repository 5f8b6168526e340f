/*
 * Wraps an employee token. perform calls the static RealTickets.getTicketCountsFromStore with that
 * token and the given store.
 */
package com.squareup.tickets;

public final class TicketCountsTask implements RegisterTicketTask {

    public final String employeeToken;

    public TicketCountsTask(String employeeToken) {
        this.employeeToken = employeeToken;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return RealTickets.getTicketCountsFromStore(this.employeeToken, ticketStore);
    }
}
