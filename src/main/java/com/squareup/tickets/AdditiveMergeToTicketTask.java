/*
 * Holds a ticket id, an order and a Res until a TicketStore is supplied, then hands all of them to
 * RealTickets.additiveMergeToTicketInStore and returns its result unchanged.
 */
package com.squareup.tickets;

import com.squareup.payment.Order;
import com.squareup.util.Res;

public final class AdditiveMergeToTicketTask implements RegisterTicketTask {

    public final RealTickets realTickets;
    public final String ticketId;
    public final Order order;
    public final Res res;

    public AdditiveMergeToTicketTask(RealTickets realTickets, String ticketId, Order order, Res res) {
        this.realTickets = realTickets;
        this.ticketId = ticketId;
        this.order = order;
        this.res = res;
    }

    @Override
    public final Object perform(TicketStore ticketStore) {
        return this.realTickets.additiveMergeToTicketInStore(this.ticketId, this.order, this.res, ticketStore);
    }
}
