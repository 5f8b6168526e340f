/*
 * Bundles a sort, search text, employee token, EmployeeAccess and a list of ticket ids for
 * RealTickets.getTicketListFromStore. perform supplies them in that order, followed by the store,
 * and returns the result.
 */
package com.squareup.tickets;

import java.util.List;

public final class TicketListTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    public final TicketSort sort;
    public final String searchText;
    public final String employeeToken;
    public final TicketStore.EmployeeAccess employeeAccess;
    /**
     * This raw List of ids is the one argument this task adds beyond CustomTicketListTask's query
     * inputs.
     */
    public final List ticketIds;

    public TicketListTask(RealTickets realTickets, TicketSort sort, String searchText, String employeeToken, TicketStore.EmployeeAccess employeeAccess, List ticketIds) {
        this.realTickets = realTickets;
        this.sort = sort;
        this.searchText = searchText;
        this.employeeToken = employeeToken;
        this.employeeAccess = employeeAccess;
        this.ticketIds = ticketIds;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return this.realTickets.getTicketListFromStore(this.sort, this.searchText, this.employeeToken, this.employeeAccess, this.ticketIds, ticketStore);
    }
}
