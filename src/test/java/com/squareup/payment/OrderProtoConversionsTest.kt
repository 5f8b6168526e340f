/*
 * Builds an order with two fixed-price items and an open-ticket name and note, then saves the
 * order's cart proto into a new open ticket. It converts that ticket back into an order through
 * OrderProtoConversions.forTicketFromOrder. The read-back order must match the saved one in item
 * names, line totals, currency, and ticket name and note, and every item must have its
 * configuration locked.
 */
package com.squareup.payment

import com.squareup.api.items.Item
import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.OpenTicket
import com.squareup.util.Res
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.util.Date

/** A ticket saved from an order is read back, through its cart proto, as the same order. */
@RunWith(RobolectricTestRunner::class)
class OrderProtoConversionsTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  /**
   * Every call to this category factory answers null.
   */
  private val categories = CatalogModelCategoryFactory { null }

  /**
   * Builds a cart item priced per unit by a fixed-pricing variation. Its backing details carry a
   * catalog item with id "<name>-item", and the integer quantity is converted to a BigDecimal.
   */
  private fun item(name: String, cents: Long, quantity: Int): CartItem {
    val variation = ItemVariation.Builder()
        .id("$name-variation")
        .name(name)
        .pricing_type(PricingType.FIXED_PRICING)
        .price(Money(cents, CurrencyCode.USD))
        .build()
    return CartItem.Builder()
        .itemName(name)
        .backingDetails(
            Itemization.BackingDetails.Builder()
                .item(Item.Builder().id("$name-item").name(name).build())
                .build()
        )
        .selectedVariation(OrderVariation.forReadOnly(variation))
        .quantity(BigDecimal(quantity))
        .build()
  }

  @Test fun aTicketsCartComesBackAsTheOrderItWasSavedFrom() {
    val order = Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS)
        .openTicketName("Table 4")
        .openTicketNote("window")
        .items(item("Tea", 500, 2), item("Cake", 300, 1))
        .build()
    // The ticket holds the order's cart proto and the current time, and nothing else from the
    // order object.
    val ticket = OpenTicket.createTicket(Date(), order.cartProtoForTicket)

    val readBack = OrderProtoConversions.forTicketFromOrder(order, ticket, res, false, categories)

    assertEquals(listOf("Tea", "Cake"), readBack.items.map { it.itemName })
    // Line totals are unit price times quantity: Tea 500 × 2 = 1000 and Cake 300 × 1 = 300. These
    // items have no taxes, so nothing is added.
    assertEquals(listOf(1000L, 300L), readBack.items.map { it.total().amount })
    assertTrue(readBack.items.all { it.lockConfiguration })
    assertEquals("Table 4", readBack.openTicketName)
    assertEquals("window", readBack.openTicketNote)
    assertEquals(CurrencyCode.USD, readBack.currencyCode)
  }
}
