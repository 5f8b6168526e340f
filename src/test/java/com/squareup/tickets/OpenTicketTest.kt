/*
 * Builds an order of two taxed items, saves it as an open ticket and checks the ticket's item
 * count, total and close state. Closing is checked by comparing a copy taken before the close with
 * the closed ticket. A second test round-trips a ticket through its stored bytes.
 */
package com.squareup.tickets

import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Fee
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.payment.Order
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.tickets.Ticket.CloseEvent.CloseReason
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Date

class OpenTicketTest {
  /**
   * A 10% additive tax on the fee subtotal, applied to every item below.
   */
  private val vat = Tax.Builder()
      .id("vat")
      .name("VAT")
      .type(Fee.AdjustmentType.TAX)
      .percentage(Percentage.fromInt(10))
      .inclusionType(Fee.InclusionType.ADDITIVE)
      .phase(CalculationPhase.FEE_SUBTOTAL_PHASE)
      .enabled(true)
      .build()

  private fun item(name: String, cents: Long, quantity: Int): CartItem {
    val variation = ItemVariation.Builder()
        .id("$name-variation")
        .name(name)
        .pricing_type(PricingType.FIXED_PRICING)
        .price(Money(cents, CurrencyCode.USD))
        .build()
    return CartItem.Builder()
        .itemName(name)
        .selectedVariation(OrderVariation.forReadOnly(variation))
        .quantity(BigDecimal(quantity))
        .addAppliedTax(vat)
        .build()
  }

  private fun order(): Order =
    Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS)
        .availableTaxes(mapOf(vat.id to vat))
        .items(item("Tea", 500, 2), item("Cake", 300, 1))
        .build()

  @Test fun aTicketSavedFromAnOrderKeepsItsItemsAndIsClosedByTheBillThatPaysIt() {
    val ticket = OpenTicket.createTicket(Date(), order().cartProtoForTicket)

    // Two line items, Tea and Cake; Tea's quantity of two does not count twice.
    assertEquals(2, ticket.itemsCount)
    // Tea at 2 × 500 plus Cake at 300 is 1300 cents, and the 10% additive tax adds 130, giving
    // 1430.
    assertEquals(1430L, ticket.amount.amount)
    assertFalse(ticket.isClosed)

    // A snapshot taken before closing; the assertions below need it to stay open.
    val before = OpenTicket.createTicket(ticket.proto)
    ticket.setTerminalIdPair(IdPair("bill-server-id", "bill-client-id"))
    ticket.setCloseReason(CloseReason.CHARGE, Date())

    assertTrue(ticket.isClosed)
    assertTrue(LocalTicketUpdateEvent.forUpdate(before, ticket).isClosedByUpdate)
    assertFalse(LocalTicketUpdateEvent.forUpdate(before, before).isClosedByUpdate)
  }

  @Test fun eachLocalChangeAdvancesTheClientClockAndTheTicketSurvivesItsStoredBytes() {
    // The three nulls fill fields this test leaves unset; only the name and note are checked.
    val ticket = OpenTicket.createTicket("Table 4", "window", null, null, null, Date())
    ticket.incrementClientClock()
    ticket.incrementClientClock()

    val stored = OpenTicket.createTicket(
        OpenTicket.protoFromByteArray(OpenTicket.byteArrayFromProto(ticket.proto)))

    // Two increments from a new ticket give clock version 2, and that version survives
    // serialization.
    assertEquals(2L, stored.clientClockVersion)
    assertEquals("Table 4", stored.name)
    assertEquals("window", stored.note)
    // The original and the reloaded ticket must be equal, so nothing is lost in the byte round
    // trip.
    assertEquals(ticket, stored)
    assertFalse(stored.isPredefinedTicket)
  }
}
