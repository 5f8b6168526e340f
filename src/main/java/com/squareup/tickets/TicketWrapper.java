package com.squareup.tickets;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.VectorClock;
import com.squareup.util.Preconditions;
import com.squareup.util.Times;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wraps a {@link Ticket} proto w/getters and utility methods.
 */
public class TicketWrapper {

  protected Ticket ticketProto;

  /**
   * This constructor is package private.
   */
  TicketWrapper(Ticket proto) {
    // The client clock step runs before assertValidTicket, so the checks apply to the proto it
    // returns.
    this.ticketProto = VectorClocks.addClientClockIfMissing(proto);
    // Throws unless the id pair, vector clock and cart are all set. Later getters read these
    // fields without null checks.
    assertValidTicket();
  }

  public String getName() {
    // This assumes cart.feature_details and open_ticket are set. Only cart is checked at
    // construction. getNote relies on the same assumption.
    return ticketProto.cart.feature_details.open_ticket.name;
  }

  public String getNote() {
    return ticketProto.cart.feature_details.open_ticket.note;
  }

  /** Quick helper for getting {@link IdPair} out of a {@link TicketWrapper}. */
  public IdPair getIdPair() {
    return ticketProto.ticket_id_pair;
  }

  public String getClientId() {
    return ticketProto.ticket_id_pair.client_id;
  }

  /** Returns the underlying {@link Ticket} proto. */
  Ticket getProto() {
    return ticketProto;
  }

  /** Returns the Ticket proto with the clientClock node in the vector clock removed */
  Ticket getTicketProtoWithoutClientClock() {
    return ticketProto.newBuilder()
        .vector_clock(VectorClocks.getClientlessVectorClock(ticketProto))
        .build();
  }

  VectorClock getVectorClock() {
    return ticketProto.vector_clock;
  }

  Date getClientUpdatedAt() {
    // client_updated_at must be set. Unlike getCreatedAt and getClosedAt, there is no null check
    // here.
    return Times.requireIso8601Date(ticketProto.client_updated_at.date_string);
  }

  Date getCreatedAt() {
    // Returns null if any link in the chain is missing instead of throwing.
    if (ticketProto.cart == null
        || ticketProto.cart.feature_details == null
        || ticketProto.cart.feature_details.open_ticket == null
        || ticketProto.cart.feature_details.open_ticket.created_at == null) {
      return null;
    } else {
      return Times.requireIso8601Date(ticketProto.cart.feature_details.open_ticket.created_at.date_string);
    }
  }

  Date getClosedAt() {
    Ticket.CloseEvent closeEvent = ticketProto.close_event;
    if (closeEvent == null || closeEvent.closed_at == null) {
      return null;
    }

    return Times.requireIso8601Date(closeEvent.closed_at.date_string);
  }

  boolean isClosed() {
    // A close event without a close reason does not count as closed, even if closed_at is set.
    return ticketProto.close_event != null && ticketProto.close_event.close_reason != null;
  }

  /** Updates the "client_updated_at" metadata field. */
  void setClientUpdatedAt(Date now) {
    ISO8601Date clientUpdatedAtDate = new ISO8601Date(Times.asIso8601(now));
    // Protos are immutable, so every setter rebuilds the proto and replaces ticketProto.
    ticketProto = ticketProto.newBuilder().client_updated_at(clientUpdatedAtDate).build();
  }

  /** Returns the client clock version. */
  long getClientClockVersion() {
    return VectorClocks.getClientClock(getVectorClock()).version;
  }


  /**
   * Increments the Client version of the vector clock, setting and returning it.
   */
  long incrementClientClock() {
    // For example, version 5 becomes 6, which is stored and also returned.
    long newValue = getClientClockVersion() + 1;
    setClientClock(newValue);
    return newValue;
  }

  /**
   * Sets the client clock to {@code 0}.
   */
  void resetClientClock() {
    setClientClock(0);
  }

  /**
   * First asserts the Ticket wraps a valid Client clock, then
   * sets the version of that clock to the given value.
   */
  void setClientClock(long version) {
    // The list is copied so it can be edited and then rebuilt into a new proto.
    List<VectorClock.Clock> newClocks = new ArrayList<>(getVectorClock().clock_list);

    // The client clock must be at index 0, and assertClientClock checks that before it is
    // replaced. An empty clock_list throws IndexOutOfBoundsException here.
    VectorClock.Clock clientClock = newClocks.get(0);
    VectorClocks.assertClientClock(clientClock);

    VectorClock.Clock newClientClock = clientClock.newBuilder().version(version).build();
    newClocks.set(0, newClientClock);

    VectorClock newVectorClock = getVectorClock().newBuilder().clock_list(newClocks).build();
    ticketProto = ticketProto.newBuilder().vector_clock(newVectorClock).build();
  }

  void assertValidTicket() {
    Preconditions.nonNull(ticketProto, "Ticket proto");
    Preconditions.nonNull(ticketProto.ticket_id_pair, "Ticket proto id pair");
    Preconditions.nonNull(ticketProto.vector_clock, "Ticket proto vector clock");
    Preconditions.nonNull(ticketProto.cart, "Ticket proto cart");
  }



  static Ticket protoFromByteArray(byte[] bytes) {
    try {
      return Ticket.ADAPTER.decode(bytes);
    } catch (IOException e) {
      // A decode failure is rethrown unchecked, with the IOException as the cause.
      throw new RuntimeException(e);
    }
  }

  static byte[] byteArrayFromProto(Ticket ticket) {
    return Ticket.ADAPTER.encode(ticket);
  }
}
