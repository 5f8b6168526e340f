package com.squareup.print

import com.squareup.checkout.DiningOption
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One unit of a whole-number item, for a station that prints a ticket for each item: the quantity
 * is one and the totals are the item's share of one unit.
 */
class SingleQuantityPrintableOrderItem(
  private val item: PrintableOrderItem
) : PrintableOrderItem by item {
  override val quantityAsInt: Int
    get() = 1

  override val quantityAsString: String
    get() = "1"

  override val total: Money
    get() = perUnit(item.total)

  override val preDiscountTotal: Money?
    get() = item.preDiscountTotal?.let { perUnit(it) }

  override fun setSelectedDiningOption(diningOption: DiningOption): PrintableOrderItem =
    SingleQuantityPrintableOrderItem(item.setSelectedDiningOption(diningOption))

  private fun perUnit(amount: Money): Money =
    if (item.quantityAsInt <= 1) amount
    else MoneyMath.divide(amount, BigDecimal(item.quantityAsInt), RoundingMode.HALF_UP)
}
