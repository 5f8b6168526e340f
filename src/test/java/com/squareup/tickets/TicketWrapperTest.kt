/*
 * Checks the ticket wrapper's client clock and the sync decision taken from two vector clocks. The
 * wrapper adds a ClientClock entry that counts up from zero, keeps it in the stored bytes and
 * strips it from the proto meant for the server. The sync action compares the local ClientClock
 * and server entries with the server's list.
 */
package com.squareup.tickets

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.tickets.Ticket
import com.squareup.protos.client.tickets.VectorClock
import com.squareup.protos.client.tickets.VectorClock.Clock
import com.squareup.tickets.VectorClocks.SyncAction
import org.junit.Assert.assertEquals
import org.junit.Test

class TicketWrapperTest {
  /**
   * Builds a ticket with the given clocks plus the fixed client id and name the assertions expect.
   */
  private fun ticket(vararg clocks: Clock): Ticket =
    Ticket.Builder()
        .ticket_id_pair(IdPair.Builder().client_id("ticket-1").build())
        .vector_clock(VectorClock(clocks.toList()))
        .cart(
            Cart.Builder()
                .feature_details(
                    Cart.FeatureDetails.Builder()
                        .open_ticket(Cart.FeatureDetails.OpenTicket.Builder().name("Table 4").build())
                        .build()
                )
                .build()
        )
        .build()

  @Test fun savedTicketGetsAClientClockThatTheServerNeverSees() {
    val wrapper = TicketWrapper(ticket(Clock("server", 7L)))

    assertEquals(1L, wrapper.incrementClientClock())
    assertEquals(2L, wrapper.incrementClientClock())
    assertEquals("Table 4", wrapper.name)
    assertEquals("ticket-1", wrapper.clientId)

    // The stored bytes keep the client clock; what goes to the server leaves it out.
    val stored = TicketWrapper.protoFromByteArray(TicketWrapper.byteArrayFromProto(wrapper.proto))
    // The client clock comes first in the stored list, ahead of the server entry.
    assertEquals(listOf(Clock("ClientClock", 2L), Clock("server", 7L)), stored.vector_clock.clock_list)
    assertEquals(
        listOf(Clock("server", 7L)),
        wrapper.ticketProtoWithoutClientClock.vector_clock.clock_list
    )
  }

  @Test fun listResponseSyncFollowsWhichSideIsAhead() {
    val local = VectorClock(listOf(Clock("ClientClock", 2L), Clock("server", 1L)))

    // Any local change not yet on the server wins, even when the server moved on elsewhere.
    assertEquals(
        SyncAction.REJECT_CHANGE_UPDATE_SERVER,
        VectorClocks.getSyncActionForListRepsonse(local, VectorClock(listOf(Clock("server", 3L))))
    )
    // A client clock at zero means no unsent change, so the server's newer version 2 is taken.
    assertEquals(
        SyncAction.ACCEPT_CHANGE,
        VectorClocks.getSyncActionForListRepsonse(
            VectorClock(listOf(Clock("ClientClock", 0L), Clock("server", 1L))),
            VectorClock(listOf(Clock("server", 2L)))
        )
    )
    // With a zero client clock and equal server versions, there is nothing to do.
    assertEquals(
        SyncAction.NO_OP,
        VectorClocks.getSyncActionForListRepsonse(
            VectorClock(listOf(Clock("ClientClock", 0L), Clock("server", 1L))),
            VectorClock(listOf(Clock("server", 1L)))
        )
    )
  }

  /**
   * A list holding only a server entry has no client clock to read.
   */
  @Test(expected = IllegalStateException::class)
  fun aClockListNotLedByTheClientClockIsRefused() {
    VectorClocks.getClientClock(VectorClock(listOf(Clock("server", 1L))))
  }
}
