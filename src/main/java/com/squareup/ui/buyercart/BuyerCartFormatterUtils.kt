/*
 * Builds the negative-priced DisplayItem rows that a buyer-facing cart shows for a return: one row
 * for additive return taxes, one row for return discounts, and one row per return tip. Each
 * builder negates the returned amount before formatting it with PerUnitFormatter, so refunded
 * money shows as a deduction. The tax and discount builders each pair with a shouldShow check.
 * Every row gets quantity 1 and a fixed client ID from BuyerCartFormatter.
 */
@file:JvmName("BuyerCartFormatterUtils")

package com.squareup.ui.buyercart

import com.squareup.api.items.Fee
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.ReturnDiscount
import com.squareup.comms.protos.seller.Discount
import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.comms.protos.seller.Tax
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.Formatter
import com.squareup.ui.buyercart.BuyerCartFormatter.Companion.RETURN_DISCOUNT_CLIENT_ID
import com.squareup.ui.buyercart.BuyerCartFormatter.Companion.RETURN_TAX_CLIENT_ID
import com.squareup.ui.buyercart.BuyerCartFormatter.Companion.RETURN_TIP_CLIENT_ID
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.transaction.R as TRANSACTION

/**
 * Requires both a non-empty additive tax list and a non-zero total, so taxes whose amounts sum to
 * zero produce no row.
 */
fun ReturnCart.shouldShowReturnTaxRow(): Boolean {
  return !additiveReturnTaxes.isEmpty() && !MoneyMath.isZero(
      additiveReturnTaxesAmount
  )
}

fun ReturnCart.getReturnTaxesDisplayItem(
  perUnitFormatter: PerUnitFormatter,
  res: Res
): DisplayItem {
  val negatedAdditiveReturnTaxAmount: Money =
    MoneyMath.negate(additiveReturnTaxesAmount)
  val price: String = perUnitFormatter.format(
      negatedAdditiveReturnTaxAmount
  )
      .toString()
  val returnDisplayTaxes: List<Tax> =
    getReturnDisplayTaxes(perUnitFormatter)
  // Counts only the additive taxes kept by getReturnDisplayTaxes. Two or more pick the plural
  // taxes title, and one picks the singular tax-row title.
  val hasMultipleAdditiveReturnTaxes: Boolean = returnDisplayTaxes.size > 1
  val title = res.getString(
      if (hasMultipleAdditiveReturnTaxes) TRANSACTION.string.cart_taxes_title else TRANSACTION.string.cart_tax_row
  )
  return DisplayItem.Builder()
      .name(title)
      .price(price)
      .quantity(1)
      .is_discount_row(false)
      .client_id(RETURN_TAX_CLIENT_ID)
      .taxes(returnDisplayTaxes)
      .discounts(emptyList <Discount>())
      .is_section_header_row(false)
      .build()
}

private fun ReturnCart.getReturnDisplayTaxes(
  perUnitFormatter: PerUnitFormatter
): List<Tax> {
  // Each entry pairs the tax name with its own applied amount, negated and formatted in the cart's
  // currency. For example, an applied amount of 80 becomes Money(-80, currencyCode).
  val additiveReturnDisplayTaxes = returnTaxes
      .filter { it.tax.inclusionType == Fee.InclusionType.ADDITIVE }
  return additiveReturnDisplayTaxes.map { returnTax ->
    Tax(
        returnTax.tax.name,
        perUnitFormatter.format(
            Money(returnTax.appliedAmount.unaryMinus(), currencyCode)
        ).toString()
    )
  }
}

fun ReturnCart.shouldShowReturnDiscountRow(): Boolean {
  return !returnDiscounts.isEmpty()
}

fun ReturnCart.getReturnDiscountsDisplayItem(
  percentageFormatter: Formatter<Percentage>,
  perUnitFormatter: PerUnitFormatter,
  res: Res
): DisplayItem {
  val negatedReturnDiscountAmount: Money =
    MoneyMath.negate(returnDiscountsAmount)
  val price: String = perUnitFormatter.format(
      negatedReturnDiscountAmount
  )
      .toString()
  val title = res.getString(TRANSACTION.string.cart_discounts)
  // The row is flagged as a discount row and lists one Discount per return discount, while its
  // price is the negated total of all return discounts.
  return DisplayItem.Builder()
      .name(title)
      .price(price)
      .quantity(1)
      .is_discount_row(true)
      .client_id(RETURN_DISCOUNT_CLIENT_ID)
      .taxes(emptyList <Tax>())
      .discounts(
          returnDiscounts.map { getReturnDisplayDiscount(it, percentageFormatter, perUnitFormatter) })
      .is_section_header_row(false)
      .build()
}

private fun ReturnCart.getReturnDisplayDiscount(
  returnDiscount: ReturnDiscount,
  percentageFormatter: Formatter<Percentage>,
  perUnitFormatter: PerUnitFormatter
): Discount {
  val discount: com.squareup.checkout.Discount = returnDiscount.discount
  // Percentage discounts show their rate, and fixed discounts show the negated amount actually
  // applied. For example, an applied amount of 500 formats Money(-500, currencyCode).
  val discountString: String = if (discount.percentage != null) {
    percentageFormatter.format(discount.percentage)
        .toString()
  } else {
    perUnitFormatter.format(
        Money(
            returnDiscount.appliedAmount.unaryMinus(),
            currencyCode
        )
    )
        .toString()
  }
  // Combines label and value as "name (value)". For example, the name Staff with the value 10%
  // gives "Staff (10%)".
  return Discount(
      discount.id,
      name = String.format(
          "%s (%s)", discount.name, discountString
      )
  )
}

fun ReturnCart.getReturnTipDisplayItems(
  perUnitFormatter: PerUnitFormatter,
  res: Res
): List<DisplayItem> {
  // Produces one row per return tip, each carrying its own negated amount, so an empty returnTips
  // gives an empty list.
  return returnTips.map { returnTip ->
    val negatedReturnTip: Money =
      MoneyMath.negate(returnTip.amount)
    DisplayItem.Builder()
        .name(res.getString(TRANSACTION.string.tip))
        .price(
            perUnitFormatter.format(negatedReturnTip)
                .toString()
        )
        .is_discount_row(false)
        .quantity(1)
        .discounts(emptyList <Discount>())
        .client_id(RETURN_TIP_CLIENT_ID)
        .is_section_header_row(false)
        .build()
  }
}
