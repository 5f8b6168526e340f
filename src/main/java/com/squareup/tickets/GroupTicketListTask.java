/*
 * Describes a ticket list query limited to one group id, together with the sort, search text,
 * employee token and EmployeeAccess. perform sends these and the supplied store to
 * RealTickets.getGroupTicketListFromStore and returns its result as a plain Object.
 */
package com.squareup.tickets;

public final class GroupTicketListTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    public final String groupId;
    public final TicketSort sort;
    public final String searchText;
    public final String employeeToken;
    public final TicketStore.EmployeeAccess employeeAccess;

    public GroupTicketListTask(RealTickets realTickets, String groupId, TicketSort sort, String searchText, String employeeToken, TicketStore.EmployeeAccess employeeAccess) {
        this.realTickets = realTickets;
        this.groupId = groupId;
        this.sort = sort;
        this.searchText = searchText;
        this.employeeToken = employeeToken;
        this.employeeAccess = employeeAccess;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        // The group id comes first in this call, ahead of the same four arguments that
        // CustomTicketListTask passes.
        return this.realTickets.getGroupTicketListFromStore(this.groupId, this.sort, this.searchText, this.employeeToken, this.employeeAccess, ticketStore);
    }
}
