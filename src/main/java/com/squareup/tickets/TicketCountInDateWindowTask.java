/*
 * Holds an employee token and start and end Dates. perform passes them with the store to the
 * static RealTickets.getTicketCountInDateWindowFromStore and returns its result.
 */
package com.squareup.tickets;

import java.util.Date;

/**
 * No RealTickets instance is held, because the target method is static.
 */
public final class TicketCountInDateWindowTask implements RegisterTicketTask {

    public final String employeeToken;
    public final Date start;
    public final Date end;

    public TicketCountInDateWindowTask(String employeeToken, Date start, Date end) {
        this.employeeToken = employeeToken;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return RealTickets.getTicketCountInDateWindowFromStore(this.employeeToken, this.start, this.end, ticketStore);
    }
}
