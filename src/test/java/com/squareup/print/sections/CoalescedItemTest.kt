/*
 * Checks that coalescing cart items merges equal items into the first one seen, adding their
 * quantities and keeping the order of first appearance.
 */
package com.squareup.print.sections

import com.squareup.api.items.ItemVariation
import com.squareup.api.items.PricingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariation
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class CoalescedItemTest {
  /**
   * Builds a read-only variation at a fixed price of 100 in the smallest USD unit, with its id
   * taken from the name.
   */
  private fun variation(name: String): OrderVariation = OrderVariation.forReadOnly(
      ItemVariation.Builder()
          .id("$name-variation")
          .name(name)
          .pricing_type(PricingType.FIXED_PRICING)
          .price(Money(100L, CurrencyCode.USD))
          .build()
  )

  private fun item(name: String, variation: OrderVariation, quantity: Int): CartItem =
    CartItem.Builder()
        .itemId(name)
        .itemName(name)
        .selectedVariation(variation)
        .quantity(BigDecimal(quantity))
        .build()

  @Test fun equalItemsMergeIntoTheFirstOccurrence() {
    val a = variation("A")
    val b = variation("B")

    val coalesced = CoalescedItem.coalesce(listOf(item("A", a, 1), item("B", b, 1), item("A", a, 2)))

    assertEquals(listOf("A", "B"), coalesced.map { it.itemName })
    // compareTo ignores scale where BigDecimal equals does not, so this checks only that 1 + 2
    // comes to 3.
    assertEquals(0, BigDecimal(3).compareTo(coalesced[0].quantity))
  }
}
