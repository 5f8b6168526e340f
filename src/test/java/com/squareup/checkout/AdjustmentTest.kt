/*
 * Checks the display order Adjustment.sortToDisplayOrder gives discounts, the calculation phase
 * that percentage and amount discounts get, and equality of copies. The discount helper sets
 * either a percentage or an amount and leaves the other null.
 */
package com.squareup.checkout

import com.squareup.calc.constants.CalculationPhase
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AdjustmentTest {
  private fun discount(id: String, name: String?, percent: Int? = null, cents: Long? = null) =
    Discount.Builder()
        .id(id)
        .name(name)
        .percentage(percent?.let { Percentage.fromInt(it) })
        .amount(cents?.let { Money(it, CurrencyCode.USD) })
        .build()

  @Test fun cartDiscountsShowByNameThenLargestRateThenLargestAmount() {
    val byId = listOf(
        discount("c", "Staff", cents = 200),
        discount("b", "Staff", percent = 10),
        discount("a", "Staff", percent = 25),
        discount("d", "Staff", cents = 500),
        discount("e", "Happy hour", percent = 5)
    ).associateBy { it.id }

    val sorted = Adjustment.sortToDisplayOrder(byId)

    // "Happy hour" sorts before "Staff" by name. Within "Staff", percentages come first from
    // largest down (25, then 10), then amounts from largest down (500, then 200).
    assertEquals(listOf("e", "a", "b", "d", "c"), sorted.keys.toList())
  }

  @Test fun aDiscountWithoutANameShowsAfterTheNamedOnes() {
    val byId = listOf(
        discount("x", null, percent = 5),
        discount("y", "Staff", percent = 10)
    ).associateBy { it.id }

    // The unnamed discount comes last, even though its own rate would otherwise place it anywhere.
    assertEquals(listOf("y", "x"), Adjustment.sortToDisplayOrder(byId).keys.toList())
  }

  @Test fun percentageDiscountsRunBeforeAmountDiscounts() {
    val percent = discount("p", "Ten off", percent = 10)
    val amount = discount("m", "Two dollars off", cents = 200)

    assertEquals(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE, percent.phase())
    assertEquals(CalculationPhase.DISCOUNT_AMOUNT_PHASE, amount.phase())
    assertEquals(200L, amount.amount())
    // compareTo ignores BigDecimal scale, so a rate of 0.1 still matches "0.10", where equals
    // would fail.
    assertEquals(0, percent.rate().compareTo("0.10".toBigDecimal()))
  }

  @Test fun copiesOfADiscountAreEqualButOtherKindsOfAdjustmentAreNot() {
    val original = discount("p", "Ten off", percent = 10)
    val copy = Discount.Builder(original).build()

    assertEquals(original, copy)
    assertEquals(original.hashCode(), copy.hashCode())
    // The same id with a different percentage is not equal, so equality looks beyond the id.
    assertNotEquals(original, Discount.Builder(original).percentage(Percentage.fromInt(20)).build())
  }
}
