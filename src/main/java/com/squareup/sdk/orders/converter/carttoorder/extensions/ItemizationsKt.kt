/*
 * Derives order line-item fields from a bill Itemization: quantity unit, quantity string, entry
 * type, variation and item type. The unit lookup falls back to the variation backing details under
 * configuration. How the quantity is formatted depends on whether that lookup finds a unit.
 */
package com.squareup.sdk.orders.converter.carttoorder.extensions

import com.squareup.api.items.Item
import com.squareup.api.items.ItemVariation
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Itemization
import java.math.BigDecimal

private fun Itemization.getRawQuantityUnit(): Order.QuantityUnit? {
  return measurement_unit ?: configuration?.selected_options?.item_variation_details?.write_only_backing_details?.measurement_unit
}

/**
 * Falls back to configuration.selected_options.item_variation_details.write_only_backing_details.measurement_unit
 * when the itemization's own measurement_unit is unset, and validates the unit found.
 */
internal fun Itemization.getQuantityUnit(): Order.QuantityUnit? {
  // apply runs on the found QuantityUnit, so measurement_unit here is the unit's own field. A null
  // one throws NullPointerException, and a malformed one throws from validate.
  return getRawQuantityUnit()?.apply { measurement_unit!!.validate() }
}

/**
 * When the itemization has no quantity unit (Fixed Price), any decimal place(s) are removed from the quantity.
 */
internal fun Itemization.getProcessedQuantity(): String {
  // Uses the raw lookup, so formatting the quantity never triggers validation.
  return if (getRawQuantityUnit() != null) {
    quantity
  } else {
    // ROUND_UNNECESSARY only strips zero fractions: "3.000" becomes "3", while "3.5" throws
    // ArithmeticException.
    quantity.toBigDecimal().setScale(0, BigDecimal.ROUND_UNNECESSARY).toPlainString()
  }
}

internal fun Itemization.getQuantityEntryType(): Order.LineItem.QuantityEntryType {
  return when (quantity_entry_type) {
    // An unset entry type is reported as manually entered.
    null -> Order.LineItem.QuantityEntryType.MANUALLY_ENTERED
    Itemization.QuantityEntryType.DO_NOT_USE -> Order.LineItem.QuantityEntryType.QUANTITY_ENTRY_TYPE_DO_NOT_USE
    Itemization.QuantityEntryType.MANUALLY_ENTERED -> Order.LineItem.QuantityEntryType.MANUALLY_ENTERED
    Itemization.QuantityEntryType.READ_FROM_SCALE -> Order.LineItem.QuantityEntryType.READ_FROM_SCALE
    Itemization.QuantityEntryType.MANUAL_WITH_CONNECTED_SCALE -> Order.LineItem.QuantityEntryType.MANUAL_WITH_CONNECTED_SCALE
    Itemization.QuantityEntryType.READ_FROM_SCALE_TARED -> Order.LineItem.QuantityEntryType.READ_FROM_SCALE_TARED
  }
}

internal fun Itemization.getVariation(): ItemVariation? {
  return configuration?.selected_options?.item_variation_details?.write_only_backing_details?.item_variation
}

internal fun Itemization.getType(): Order.LineItem.ItemType {
  return when {
    // Custom amount is checked first, so it wins even when the item is a gift card.
    configuration?.backing_type == Itemization.Configuration.BackingType.CUSTOM_AMOUNT -> Order.LineItem.ItemType.CUSTOM_AMOUNT
    write_only_backing_details?.item?.type == Item.Type.GIFT_CARD -> Order.LineItem.ItemType.GIFT_CARD
    else -> Order.LineItem.ItemType.ITEM
  }
}
