@file:JvmName("ItemizedLinkPriceKt")

package com.squareup.onlinestore.repository

import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.synthetictables.LibraryEntry

/**
 * Prepares the price field to be shown in a library entry row.
 * - If there is a single value, returns a [ItemizedLinkPrice.Single] with that value.
 * - If there is a min and max and they're not equal, returns [ItemizedLinkPrice.Range] with
 * those values.
 * - If all variations have no price, the item uses variable pricing. Returns [ItemizedLinkPrice.Variable]
 */
fun LibraryEntry.getItemizedLinkPrice(): ItemizedLinkPrice {
  // Variable is returned only when there are no prices at all; otherwise the prices win and the
  // flag is carried along.
  return if (hasVariationWithVariablePricing() && minPrice == null && maxPrice == null) {
    ItemizedLinkPrice.Variable
  } else if (MoneyMath.isEqual(minPrice, maxPrice)) {
    ItemizedLinkPrice.Single(minPrice, hasVariationWithVariablePricing())
  } else {
    ItemizedLinkPrice.Range(minPrice, maxPrice, hasVariationWithVariablePricing())
  }
}

fun List<CatalogItemVariation>.getItemizedLinkPrice(): ItemizedLinkPrice {
  val itemPrices = map { variation ->
    if (variation.price != null && !variation.isVariablePricing()) {
      CatalogItemPrice.FixedPricing(variation.price!!)
    } else {
      CatalogItemPrice.VariablePricing
    }
  }
  return itemPrices.toItemizedLinkPrice()
}

fun List<CatalogItemPrice>.toItemizedLinkPrice(): ItemizedLinkPrice {
  val fixedPrices = filterIsInstance<CatalogItemPrice.FixedPricing>()
  // An empty list also ends up here and gives Variable.
  return if (fixedPrices.isEmpty()) {
    ItemizedLinkPrice.Variable
  } else {
    val hasVariableVar = any { it is CatalogItemPrice.VariablePricing }
    when {
      // Single is returned even when other variations are variable; the flag records that.
      fixedPrices.size == 1 -> ItemizedLinkPrice.Single(fixedPrices.first().price, hasVariableVar)
      fixedPrices.size <= 1 -> error("empty list")
      else -> {
        // Two or more fixed prices always give a Range, even when equal, e.g. 5.00 and 5.00 give
        // Range(5.00, 5.00).
        ItemizedLinkPrice.Range(
          min = fixedPrices.minOfWith(MoneyMath.COMPARATOR) { it.price },
          max = fixedPrices.maxOfWith(MoneyMath.COMPARATOR) { it.price },
          hasVariationWithVariablePricing = hasVariableVar
        )
      }
    }
  }
}

fun Money.toItemizedLinkPrice(
  hasVariationWithVariablePricing: Boolean = false
): ItemizedLinkPrice.Single {
  return ItemizedLinkPrice.Single(
    amount = this,
    hasVariationWithVariablePricing = hasVariationWithVariablePricing
  )
}
