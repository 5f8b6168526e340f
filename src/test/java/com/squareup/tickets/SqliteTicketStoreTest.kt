/*
 * Stores two tickets in a SQLite ticket store kept in a fresh temporary directory, then reads the
 * list back sorted by name. The store is opened when the test class is built and closed after each
 * test, and the returned row list is closed as well.
 */
package com.squareup.tickets

import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.payment.Order
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Res
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.nio.file.Files
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SqliteTicketStoreTest {
  private val context = RuntimeEnvironment.getApplication()
  /**
   * A new temporary directory for each test instance keeps each run's database apart.
   */
  private val store = SqliteTicketStore(
      context, Files.createTempDirectory("tickets").toFile(), Res.RealRes(context.resources)
  )

  @After fun closeStore() {
    store.close()
  }

  private fun ticket(name: String, cents: Long): OpenTicket {
    val variation = ItemVariation.Builder()
        .id("$name-variation")
        .name(name)
        .pricing_type(PricingType.FIXED_PRICING)
        .price(Money(cents, CurrencyCode.USD))
        .build()
    // Every ticket's single item is named Tea; only the variation name and price differ, and the
    // ticket's name comes from openTicketName.
    val item = CartItem.Builder()
        .itemName("Tea")
        .selectedVariation(OrderVariation.forReadOnly(variation))
        .quantity(BigDecimal.ONE)
        .build()
    val order: Order = Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS)
        .ticketIdPair(IdPair.Builder().client_id("$name-id").build())
        .openTicketName(name)
        .items(item)
        .build()
    return OpenTicket.createTicket(Date(), order.cartProtoForTicket)
  }

  @Test fun savedTicketsAreListedByNameWithTheirTotals() {
    store.addTicket(ticket("Table 2", 700))
    store.addTicket(ticket("Bar", 450))

    // With an empty search string and IGNORE_EMPLOYEES, both tickets are expected back.
    val rows = store.getTicketList(
        null, TicketSort.NAME, "", null, TicketStore.EmployeeAccess.IGNORE_EMPLOYEES
    )

    // The NAME sort puts Bar before Table 2, even though Table 2 was added first.
    assertEquals(listOf("Bar", "Table 2"), rows.map { it.name })
    assertEquals(listOf(450L, 700L), rows.map { it.priceAmount })
    assertEquals("Bar-id", rows.first().openTicket.clientId)
    rows.close()
  }
}
