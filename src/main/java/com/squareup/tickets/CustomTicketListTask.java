/*
 * Captures the inputs of a ticket list query: a sort, search text, an employee token and an
 * EmployeeAccess. perform forwards them in that order, followed by the supplied store, to
 * RealTickets.getCustomTicketListFromStore and returns whatever that method produces.
 */
package com.squareup.tickets;

public final class CustomTicketListTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    public final TicketSort sort;
    public final String searchText;
    public final String employeeToken;
    public final TicketStore.EmployeeAccess employeeAccess;

    public CustomTicketListTask(RealTickets realTickets, TicketSort sort, String searchText, String employeeToken, TicketStore.EmployeeAccess employeeAccess) {
        this.realTickets = realTickets;
        this.sort = sort;
        this.searchText = searchText;
        this.employeeToken = employeeToken;
        this.employeeAccess = employeeAccess;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return this.realTickets.getCustomTicketListFromStore(this.sort, this.searchText, this.employeeToken, this.employeeAccess, ticketStore);
    }
}
