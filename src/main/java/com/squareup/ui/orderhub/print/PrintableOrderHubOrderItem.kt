/*
 * Wraps an Order Hub line item as a PrintableOrderItem. Most fields are copied once at
 * construction, while quantity, unit display data and prices are derived from the line item.
 * Modifiers are wrapped as PrintableOrderHubOrderItemModifier, and their prices are added into
 * unitPriceWithModifiers. The class is open so the fulfillment variant can override the two
 * quantity properties.
 */
package com.squareup.ui.orderhub.print

import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderDestination
import com.squareup.money.MoneyMath
import com.squareup.money.v2.toMoneyV1
import com.squareup.print.PrintableItemDiscount
import com.squareup.print.PrintableOrderItem
import com.squareup.print.PrintableOrderItemModifier
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.ui.orderhub.util.modelextensions.isUnitPriced
import com.squareup.ui.orderhub.util.modelextensions.shouldShowVariationName
import com.squareup.ui.orderhub.util.modelextensions.unitDisplayData
import com.squareup.util.Res

/**
 * Order Hub line item represented as a Printable.
 *
 * @param lineItem Order Hub [com.squareup.sdk.orders.api.models.LineItem].
 */
open class PrintableOrderHubOrderItem(
  private val lineItem: LineItem
) : PrintableOrderItem {
  override val categoryId: String? = lineItem.catalogCategoryId

  override val isUncategorized: Boolean = lineItem.catalogCategoryId.isNullOrBlank()

  override val destination: OrderDestination? = null

  override val selectedVariationDisplayName: String? = lineItem.variationName

  override fun shouldShowVariationName(res: Res) = lineItem.shouldShowVariationName

  override val selectedModifiers: List<PrintableOrderItemModifier> = lineItem.modifiers
      .map { orderHubModifier ->
        PrintableOrderHubOrderItemModifier(orderHubModifier)
      }

  override val appliedItemScopedDiscounts: List<PrintableItemDiscount> = listOf()

  override val idPair: IdPair? = null

  override val itemName: String? = lineItem.name

  /**
   * Unit-priced items count as one unit. Otherwise the quantity string is parsed, so "3" gives 3
   * and a missing quantity gives 0.
   */
  override val quantityAsInt: Int
    get() = lineItem.run {
      when {
        isUnitPriced -> 1
        quantity == null -> 0
        else -> quantity!!.toInt()
      }
    }

  /**
   * Keeps the raw quantity string, so a unit-priced quantity of "1.5" prints as given while
   * quantityAsInt reports 1.
   */
  override val quantityAsString: String = lineItem.quantity ?: "0"

  override val notes: String? = lineItem.note

  override val isComped: Boolean = false

  override val selectedDiningOption: DiningOption? = null

  /** A line item of the order hub holds no dining option: tickets print the group's instead. */
  override fun setSelectedDiningOption(diningOption: DiningOption): PrintableOrderItem = this

  override val isTaxed: Boolean = lineItem.appliedTaxes.isNotEmpty()

  override fun quantityPrecision(res: Res): Int = lineItem.unitDisplayData(res).quantityPrecision

  override fun quantityEntrySuffix(res: Res): String = ""

  override fun unitAbbreviation(res: Res): String = lineItem.unitDisplayData(res).unitAbbreviation

  override val isDownConvertedCustomAmount: Boolean = false

  override val isVoided: Boolean = false

  /**
   * Building the printable requires basePriceMoney, and totalMoney below, to be non-null. A line
   * item lacking either fails at construction.
   */
  override val unitPrice: Money = lineItem.basePriceMoney!!.toProto().toMoneyV1()

  /**
   * Starts from the unit price and adds each modifier's total price, skipping modifiers that have
   * none. For example, a base of 5.00 with modifiers of 0.50 and 1.00 gives 6.50.
   */
  override val unitPriceWithModifiers: Money
    get() = selectedModifiers
        .mapNotNull { modifier -> modifier.basePriceTimesModifierQuantity }
        .fold(unitPrice) { unitPriceAccumulated, basePriceTimesModifierQuantity ->
          unitPriceAccumulated + basePriceTimesModifierQuantity
        }

  override val total: Money = lineItem.totalMoney!!.toProto().toMoneyV1()

  override val preDiscountTotal: Money? = null

  override val isUnitPriced: Boolean = lineItem.isUnitPriced

  /**
   * Lets the fold above add Money values through MoneyMath.sum.
   */
  private operator fun Money.plus(value: Money): Money = MoneyMath.sum(this, value)
}
