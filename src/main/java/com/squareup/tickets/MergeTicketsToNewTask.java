package com.squareup.tickets;

import com.squareup.payment.Order;
import com.squareup.util.Res;

import java.util.List;

/**
 * Gathers a list of tickets to merge, an OpenTicket to merge them into, an order and a Res.
 * perform hands these and the given store to RealTickets.mergeTicketsToNewInStore and returns its
 * result.
 */
public final class MergeTicketsToNewTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    public final List ticketsToMerge;
    /**
     * The target is a whole OpenTicket object, not an id as in MergeTicketsToExistingTask.
     */
    public final OpenTicket newTicket;
    public final Order order;
    public final Res res;

    public MergeTicketsToNewTask(RealTickets realTickets, List ticketsToMerge, OpenTicket newTicket, Order order, Res res) {
        this.realTickets = realTickets;
        this.ticketsToMerge = ticketsToMerge;
        this.newTicket = newTicket;
        this.order = order;
        this.res = res;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return this.realTickets.mergeTicketsToNewInStore(this.ticketsToMerge, this.newTicket, this.order, this.res, ticketStore);
    }
}
