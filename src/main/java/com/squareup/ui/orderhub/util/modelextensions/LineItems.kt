package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.money.MoneyMath
import com.squareup.money.of
import com.squareup.money.v2.isZero
import com.squareup.money.v2.toMoneyV1
import com.squareup.orderhub.applet.R
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.quantity.UnitDisplayData
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.sdk.orders.api.models.Modifier
import com.squareup.shipping.labels.ShippingItem
import com.squareup.util.Res
import java.math.BigDecimal
import telleno.GetPackageWeightRequestBody

/**
 * The line item's own name wins. Otherwise custom amounts get a dedicated label and everything
 * else an unknown-item label.
 */
fun LineItem.displayName(res: Res): String =
  name ?: when (type) {
    LineItem.Type.CUSTOM_AMOUNT -> res.getString(R.string.orderhub_order_item_name_custom_amount)
    else -> res.getString(R.string.orderhub_order_item_name_unknown)
  }

/**
 * Compute the total unit cost of a [LineItem]. It is the sum of the unit cost of the item plus
 * the unit cost of all of its [Modifier]s.
 */
val LineItem.basePricePerQuantity: Money?
  get() {
    // Without a base price the result is null, even if modifiers carry prices.
    val basePrice = basePriceMoney ?: return null
    val proto = basePrice.toProto().toMoneyV1()
    // Modifiers are totalled in the item's currency. For example, base 5.00 plus modifiers 1.00
    // and 0.50 gives 6.50.
    val modifiersTotal = modifiersBasePrice(currency_code = proto.currency_code)
    return MoneyMath.sum(proto, modifiersTotal)
  }

fun LineItem.basePricePerQuantityUnit(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  includeQuantity: Boolean = false
): String? {
  if (!isUnitPriced) {
    return null
  }

  val unitData = unitDisplayData(res)

  // Each call sets part of the output, and format() below renders them together.
  perUnitFormatter.money(basePriceMoney?.toProto()?.toMoneyV1())
  perUnitFormatter.moneyUnit(unitData.unitAbbreviation)

  if (includeQuantity) {
    // Throws if quantity is null when includeQuantity is set. BigDecimal(String) also throws on a
    // non-numeric string.
    val quantityAsBigDecimal = BigDecimal(quantity!!)
    perUnitFormatter.quantityAndPrecision(quantityAsBigDecimal, unitData.quantityPrecision)
  }

  return perUnitFormatter.format().toString()
}

/**
 * Format the variation name for display.
 *
 * If the variation has no price then only its name is returned.
 * If it has a price then it looks like `variation-name (price)`
 */
fun LineItem.variationAndPriceString(res: Res, perUnitFormatter: PerUnitFormatter): String? {
  if (!shouldShowVariationName) {
    return null
  }

  val variationPriceMoneyProto = basePriceMoney

  // A zero price counts as no price, so only the variation name is shown.
  return if (variationPriceMoneyProto != null && !variationPriceMoneyProto.toProto().isZero) {
    val priceString = formatPrice(variationPriceMoneyProto.toProto(), perUnitFormatter, res)
    "${this.variationName} $priceString"
  } else {
    variationName
  }
}

fun com.squareup.sdk.orders.api.models.LineItem.modifierStrings(
  res: Res,
  perUnitFormatter: PerUnitFormatter
): List<String> {
  // Modifiers without a name are dropped. A modifier without a price shows its name alone.
  return modifiers
    .filter { it.name != null }
    .mapNotNull {
      val moneyProto = it.basePriceMoney
      if (moneyProto == null) {
        it.name
      } else {
        "${it.name} ${formatPrice(moneyProto.toProto(), perUnitFormatter, res)}"
      }
    }
}

val com.squareup.sdk.orders.api.models.LineItem.isUnitPriced: Boolean
  get() = quantityUnit != null

fun com.squareup.sdk.orders.api.models.LineItem.unitDisplayData(res: Res) =
    UnitDisplayData.fromQuantityUnit(res, quantityUnit?.toProto())

// The variation name is hidden only for catalog items known to have a single variation.
internal val com.squareup.sdk.orders.api.models.LineItem.shouldShowVariationName: Boolean
  get() {
    if (variationName.isNullOrBlank()) return false

    val variationHasUniqueCatalogId = !catalogObjectId.isNullOrBlank()
    // A missing variation count counts as more than one, so the name stays visible.
    val itemHasOneVariation = catalogItemVariationCount?.let { it <= 1 } ?: false

    return when {
      variationHasUniqueCatalogId && itemHasOneVariation -> false
      else -> true
    }
  }

private fun com.squareup.sdk.orders.api.models.LineItem.formatPrice(
  money: com.squareup.protos.connect.v2.common.Money,
  perUnitFormatter: PerUnitFormatter,
  res: Res
): String {
  val unitData = unitDisplayData(res)
  // Displays price in parentheses with format: ($1) or ($1-lb)
  return perUnitFormatter.money(money.toMoneyV1())
      .inParentheses()
      .unit(unitData.unitAbbreviation)
      .format()
      .toString()
}

/**
 * Converts this [LineItem] into a [ShippingItem].
 */
fun com.squareup.sdk.orders.api.models.LineItem.toShippingLabelItem(res: Res) = ShippingItem(
    id = uid!!,
    name = displayName(res),
    description = listOfNotNull(variationName) // Add `variation` if not `null`.
        .plus(listOfNotNull(sku)) // Add `sku` if not `null`.
        .plus(
            if (name != null) { // Modifiers are only listed when the line item has a name.
              modifiers.mapNotNull { it.name } // Skip modifiers without a name.
            } else {
              listOf()
            }
        )
        .plus(listOfNotNull(note)) // Add `note` if not `null`.
        // Convert list of [String] to a comma delimited [String].
        .joinToString(separator = ", "),
    quantity = quantity
        ?.toIntOrNull() // Converting [String] into an [Int]?
        // Defaults to 0 when the quantity is missing or not an integer.
        ?: 0
)

/**
 * Converts this [LineItem] into a network-side [GetPackageWeightRequestBody.LineItem].
 */
fun com.squareup.sdk.orders.api.models.LineItem.toShippingLabelLineItem() = GetPackageWeightRequestBody.LineItem(
  lineItemId = uid!!,
  quantity = quantity
      ?.toIntOrNull() // Converting [String] into an [Int]?
      // Defaults to 0 when the quantity is missing or not an integer.
      ?: 0
)

private fun com.squareup.sdk.orders.api.models.LineItem.modifiersBasePrice(currency_code: CurrencyCode): Money {
  // Unpriced modifiers are skipped. With none left, the fold yields zero in the given currency, so
  // the sum still works.
  return this.modifiers.mapNotNull { it.basePriceMoney }
      .map { it.toProto().toMoneyV1() }
      .fold(currency_code.of(0L)) { acc, money -> MoneyMath.sum(acc, money) }
}
