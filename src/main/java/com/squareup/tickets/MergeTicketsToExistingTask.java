/*
 * Records a list of tickets to merge, a target ticket id, an order and a Res. perform passes them
 * with the store it receives to RealTickets.mergeTicketsToExistingInStore and returns that
 * method's result.
 */
package com.squareup.tickets;

import com.squareup.payment.Order;
import com.squareup.util.Res;

import java.util.List;

public final class MergeTicketsToExistingTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    /**
     * This is a raw List, so no element type is checked at this point.
     */
    public final List ticketsToMerge;
    public final String targetTicketId;
    public final Order order;
    public final Res res;

    public MergeTicketsToExistingTask(RealTickets realTickets, List ticketsToMerge, String targetTicketId, Order order, Res res) {
        this.realTickets = realTickets;
        this.ticketsToMerge = ticketsToMerge;
        this.targetTicketId = targetTicketId;
        this.order = order;
        this.res = res;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return this.realTickets.mergeTicketsToExistingInStore(this.ticketsToMerge, this.targetTicketId, this.order, this.res, ticketStore);
    }
}
