/*
 * Two screen data snapshots made from one ticket, created with three null arguments, must compare
 * equal and hash alike, as equal objects must share a hash code.
 */
package com.squareup.ui.ticket

import com.squareup.tickets.OpenTicket
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class TicketDetailScreenDataTest {
  @Test fun snapshotsOfATicketWithoutGroupOrTemplateAreEqual() {
    val ticket = OpenTicket.createTicket("Table 4", "No onions", null, null, null, Date())

    val first = TicketDetailScreenData(ticket)
    val second = TicketDetailScreenData(ticket)

    assertEquals(first, second)
    assertEquals(first.hashCode(), second.hashCode())
  }
}
