@file:JvmName("SharedCalculationsKt")

package com.squareup.quantity

import com.squareup.calc.order.Item
import com.squareup.calc.util.CalculationHelper
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.Money
import java.math.BigDecimal

/** An item's price times its quantity plus its modifiers' totals, before any adjustment. */
fun itemBaseAmount(item: Item): Long = CalculationHelper.itemBaseAmount(item)

/** The variation's unit price times the item quantity, rounded half up, in the price's currency. */
fun itemVariationPriceTimesQuantityMoney(unitPrice: Money, quantity: BigDecimal): Money =
  MoneyBuilder.of(
      CalculationHelper.itemPriceTimesItemQuantity(unitPrice.amount, quantity),
      unitPrice.currency_code
  )
