/*
 * Feeds minimal Item and Modifier implementations into CalculationHelper and checks the base
 * amount it returns. Both test classes route their computed methods back to CalculationHelper, so
 * item.baseAmount() exercises the helper itself rather than arithmetic written in the test.
 * Discounts and taxes are empty, which keeps them out of the base amount.
 */
package com.squareup.calc

import com.squareup.calc.order.Adjustment
import com.squareup.calc.order.Item
import com.squareup.calc.order.Modifier
import com.squareup.calc.util.CalculationHelper
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** An item's base amount, worked out by the committed CalculationHelper from the order's items. */
class CalculationHelperTest {
  /**
   * The modifier's quantity is a whole count that the helper multiplies by the item's fractional
   * quantity, so a modifier quantity of 2 on 1.5 items counts as 3.
   */
  private class TestModifier(private val price: Long, private val quantity: Int) : Modifier {
    override fun id() = "modifier"
    override fun price() = price
    override fun quantity() = quantity
    override fun quantityTimesItemQuantity(itemQuantity: BigDecimal): BigDecimal =
      CalculationHelper.modifierQuantityTimesItemQuantity(quantity, itemQuantity)
    override fun totalPrice(itemQuantity: BigDecimal): Long =
      CalculationHelper.totalModifierPrice(price, quantity, itemQuantity)
  }

  private class TestItem(
    private val price: Long,
    private val quantity: BigDecimal,
    private val modifiers: Map<String, Modifier>
  ) : Item {
    override fun price() = price
    override fun quantity() = quantity
    /**
     * Passes itself, so the helper reads the price, quantity and modifiers declared in this class.
     */
    override fun baseAmount() = CalculationHelper.itemBaseAmount(this)
    override fun appliedDiscounts(): Map<String, Adjustment> = emptyMap()
    override fun appliedTaxes(): Map<String, Adjustment> = emptyMap()
    override fun appliedModifiers(): Map<String, Modifier> = modifiers
  }

  @Test fun baseAmountIsPriceTimesQuantityPlusEachModifierTimesBothQuantities() {
    // 200 x 1.5 = 300, and the modifier 333 x (2 x 1.5) = 999.
    val item = TestItem(200L, BigDecimal("1.5"), mapOf("m" to TestModifier(333L, 2)))
    assertEquals(1299L, item.baseAmount())
  }

  @Test fun priceTimesFractionalQuantityRoundsHalfUpToAWholeUnit() {
    // 333 x 0.5 = 166.5 rounds up to 167.
    assertEquals(167L, TestItem(333L, BigDecimal("0.5"), emptyMap()).baseAmount())
  }
}
