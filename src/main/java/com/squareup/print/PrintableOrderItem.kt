package com.squareup.print

import com.squareup.checkout.DiningOption
import com.squareup.checkout.OrderDestination
import com.squareup.itemsorter.SortableItem
import com.squareup.protos.client.IdPair
import com.squareup.protos.common.Money
import com.squareup.util.Res

/** An item of an order as tickets and receipts print it, whatever model the order comes from. */
interface PrintableOrderItem : SortableItem<PrintableOrderItem, DiningOption> {
  val categoryId: String?
  val isUncategorized: Boolean
  val destination: OrderDestination?
  val selectedVariationDisplayName: String?
  fun shouldShowVariationName(res: Res): Boolean
  val selectedModifiers: List<PrintableOrderItemModifier>
  val appliedItemScopedDiscounts: List<PrintableItemDiscount>
  val idPair: IdPair?
  val itemName: String?

  /** The quantity as a whole number: a unit-priced item counts as one. */
  val quantityAsInt: Int

  /** The quantity as entered, with its decimals for a unit-priced item. */
  val quantityAsString: String
  val notes: String?
  val isComped: Boolean
  override val selectedDiningOption: DiningOption?
  val isTaxed: Boolean
  fun quantityPrecision(res: Res): Int
  fun quantityEntrySuffix(res: Res): String
  fun unitAbbreviation(res: Res): String
  val isDownConvertedCustomAmount: Boolean
  val isVoided: Boolean
  val unitPrice: Money

  /** The unit price with the prices of the selected modifiers added. */
  val unitPriceWithModifiers: Money
  val total: Money
  val preDiscountTotal: Money?
  val isUnitPriced: Boolean
}
