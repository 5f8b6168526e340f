/*
 * Builds the comma-separated subtitle shown for an item in bill history. The `Itemization`
 * overload turns the history proto into a `CartItem`, applying a quantity override, and passes it
 * to the `CartItem` overload. That overload runs helpers that each append non-blank pieces to one
 * shared list, in this order: unit price with quantity, variation name, SKU, modifiers and note.
 * The first four run only when a variation is selected; the note is always checked.
 */
package com.squareup.activity.ui

import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderModifier
import com.squareup.payment.OrderVariationNames
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import com.squareup.util.Strings
import java.math.BigDecimal

/**
 * Build the subtitle for an itemization in bill history.
 */
fun createBillHistoryItemizationSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  item: CartItem
): String {
  // The order of the helper calls below fixes the order of the pieces in the joined text.
  val subtitle = mutableListOf<CharSequence>()
  // Unit price, variation, SKU and modifiers are only shown when a variation is selected.
  if (item.selectedVariation != null) {
    // This helper and the modifier helper dereference `selectedVariation` with `!!`, so they must
    // stay inside this null check.
    addVariationPriceAndQuantityToSubtitle(res, perUnitFormatter, item, subtitle)
    addVariationToSubtitle(item, subtitle)
    addSkuToSubtitle(item, subtitle)
    addModifiersToSubtitle(res, perUnitFormatter, item, subtitle)
  }
  addNoteToSubtitle(item, subtitle)
  // With only a variation name "Large" and a note "No ice", the result is "Large, No ice". If the
  // join yields null, an empty string is returned instead.
  return Strings.join(subtitle.toTypedArray(), ", ") ?: ""
}

/**
 * Build the subtitle for an itemization in bill history.
 */
fun createBillHistoryItemizationSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  itemization: Itemization,
  quantityOverride: BigDecimal = itemization.quantity.toBigDecimal(),
  seats: List<Cart.FeatureDetails.Seating.Seat>,
  categoryFactory: CatalogModelCategoryFactory
): String {
  // The override replaces the quantity taken from the history, so the price-and-quantity piece
  // uses the overridden amount.
  val item = CartItem.Builder()
      .fromItemizationHistory(itemization, res, OrderVariationNames.INSTANCE, seats, categoryFactory)
      .quantity(quantityOverride)
      .build()
  return createBillHistoryItemizationSubtitle(res, perUnitFormatter, item)
}

private fun addVariationPriceAndQuantityToSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  val selectedVariation = item.selectedVariation!!
  // Variations that are not unit priced add no price piece at all.
  if (!selectedVariation.isUnitPriced()) {
    // Don't include the price variation in the subtitle
    return
  }
  val unitPrice = item.unitPriceOrNull() ?: return

  // Combines the unit price, the item quantity at the variation's precision and, below, the unit
  // abbreviation into one parenthesized text. The suffix for the quantity entry type is appended
  // after it.
  val formatter = perUnitFormatter.money(unitPrice)
      .inParentheses()
      .quantityAndPrecision(item.quantity, selectedVariation.quantityPrecision)
  subtitle.add(StringBuilder()
      .append(formatter.unit(selectedVariation.unitAbbreviation).format())
      .append(ItemQuantities.toQuantityEntrySuffix(item.quantityEntryType, res))
      .toString()
  )
}

private fun addVariationToSubtitle(
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  // Adds the name only when the item allows it and the name is not blank.
  if (item.shouldShowVariationName()) {
    val displayName = item.selectedVariation!!.displayName
    if (!Strings.isBlank(displayName)) {
      subtitle.add(displayName)
    }
  }
}

private fun addSkuToSubtitle(
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  // Uses the SKU from the display details first and the catalog variation's SKU second. Otherwise
  // the SKU is empty, and empty values are skipped.
  val sku = (item.selectedVariation?.displayDetails?.sku
      ?: item.selectedVariation?.itemVariation?.sku
      ?: "")
  if (sku.isNotBlank()) {
    subtitle.add(sku)
  }
}

private fun addModifiersToSubtitle(
  res: Res,
  perUnitFormatter: PerUnitFormatter,
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  // Flattens the nested modifier maps, so each modifier with a non-blank name becomes its own
  // comma-separated piece.
  item.selectedModifiers.values.flatMap { it.values }.forEach { modifier ->
    val displayName = modifier.getDisplayName(res)
    if (!displayName.isNullOrBlank()) {
      val unitAbbr = item.selectedVariation!!.unitAbbreviation
      subtitle.add(toModifierString(perUnitFormatter, modifier, displayName, unitAbbr))
    }
  }
}

private fun toModifierString(
  perUnitFormatter: PerUnitFormatter,
  modifier: OrderModifier,
  nonEmptyModifierName: CharSequence,
  unitAbbreviation: String
): CharSequence {
  val basePriceTimesModifierQuantity = modifier.basePriceTimesModifierQuantityOrNull
  // A missing price or a zero amount gives just the name. For example, a free "Extra shot" shows
  // as "Extra shot".
  if (basePriceTimesModifierQuantity == null || basePriceTimesModifierQuantity.amount == 0L) {
    // No price to show, so only the name is used.
    return nonEmptyModifierName
  }
  val modifierPriceText = perUnitFormatter.money(basePriceTimesModifierQuantity)
      .inParentheses()
      .unit(unitAbbreviation)
      .format()
  return StringBuilder()
      .append(nonEmptyModifierName).append(" ").append(modifierPriceText)
      .toString()
}

private fun addNoteToSubtitle(
  item: CartItem,
  subtitle: MutableList<CharSequence>
) {
  val notes = item.notes
  // Blank notes are left out.
  if (!Strings.isBlank(notes)) {
    subtitle.add(notes)
  }
}
