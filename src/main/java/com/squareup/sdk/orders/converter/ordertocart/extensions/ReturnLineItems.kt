/*
 * Works out a return line item's quantity string and measurement unit from whether it references a
 * catalog object. Catalog items pass the quantity through as given and get no unit. Custom items
 * have their quantity normalized through BigDecimal and keep their own unit.
 */
package com.squareup.sdk.orders.converter.ordertocart.extensions

import com.squareup.orders.model.Order
import java.math.BigDecimal

internal fun Order.ReturnLineItem.getProcessedQuantity(): String =
  when (itemVariationType) {
    ItemVariationType.CATALOG -> quantity
    ItemVariationType.CUSTOM -> {
      if (quantity_unit != null) {
        // With a unit the scale is kept, so "2.50" stays "2.50".
        BigDecimal(quantity).toString()
      } else {
        // Without a unit the quantity must be a whole number; a fractional one throws.
        BigDecimal(quantity).setScale(0, BigDecimal.ROUND_UNNECESSARY).toPlainString()
      }
    }
  }

internal fun Order.ReturnLineItem.getItemVariationMeasurementUnit(): Order.QuantityUnit? =
  when (itemVariationType) {
    ItemVariationType.CATALOG -> null
    ItemVariationType.CUSTOM -> {
      // A custom item's unit must have no catalog version, or check throws IllegalStateException.
      check(quantity_unit?.catalog_version == null)
      quantity_unit
    }
  }

private val Order.ReturnLineItem.itemVariationType get() = when {
  // Any non-null id counts as catalog.
  catalog_object_id != null -> ItemVariationType.CATALOG
  else -> ItemVariationType.CUSTOM
}
