/*
 * Checks that saving a split ticket takes its units off the ticket it came from. The foster order
 * is exploded into one line per unit, two tea lines become the split, the split is rejoined into
 * stacked lines, and pruneOrder removes those units from the foster order.
 */
package com.squareup.splitticket

import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.payment.Order
import com.squareup.payment.Orders
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class SplitTicketSaveTest {
  private fun item(name: String, cents: Long, quantity: Int): CartItem {
    val variation = ItemVariation.Builder()
        .id("$name-variation")
        .name(name)
        .pricing_type(PricingType.FIXED_PRICING)
        .price(Money(cents, CurrencyCode.USD))
        .build()
    return CartItem.Builder()
        .idPair(IdPair.Builder().client_id("$name-id").build())
        .itemName(name)
        .selectedVariation(OrderVariation.forReadOnly(variation))
        .quantity(BigDecimal(quantity))
        .build()
  }

  private fun order(vararg items: CartItem): Order =
    Order.Builder.forPayment("user", CurrencyCode.USD, RoundingType.BANKERS)
        .items(*items)
        .build()

  @Test fun savingASplitTakesItsUnitsOffTheFosterTicket() {
    val foster = order(item("Tea", 500, 5), item("Cake", 300, 1))

    // A split holds one line per unit; two units of tea were moved to it.
    val exploded = Orders.explodeStackedItems(foster)
    // Five tea units plus one cake unit give six lines, and the first two are tea.
    assertEquals(6, exploded.items.size)
    val split = order(exploded.items[0], exploded.items[1])

    val savedSplit = Orders.rejoinExplodedItems(split)
    assertEquals(listOf(2), savedSplit.items.map { it.quantity.toInt() })

    // The returned map is keyed by the foster line's client id, here Tea-id, and gives the client
    // id of the tea line the foster order keeps.
    val newIds = foster.pruneOrder(savedSplit, emptyList(), null)
    foster.invalidate()

    assertEquals(listOf("Cake" to 1, "Tea" to 3),
        foster.items.map { it.itemName to it.quantity.toInt() }.sortedBy { it.first })
    assertEquals(foster.items.single { it.itemName == "Tea" }.idPair.client_id, newIds["Tea-id"])
    // Three teas at 500 cents plus one cake at 300 cents: 1500 + 300 = 1800.
    assertEquals(1800L, foster.amountDueLong)
  }
}
