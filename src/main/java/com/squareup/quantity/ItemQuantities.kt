package com.squareup.quantity

import com.squareup.orders.model.Order
import com.squareup.proto_utilities.R
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.util.Res
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Helpers for the quantities of items sold by a unit of measure.
 */
object ItemQuantities {
  /**
   * [quantity] with exactly [precision] decimals, rounded half up: 1.2345 at precision 2 is 1.23,
   * and 2 at precision 1 is 2.0.
   */
  @JvmStatic
  fun applyQuantityPrecision(
    quantity: BigDecimal,
    precision: Int
  ): BigDecimal = quantity.setScale(precision, RoundingMode.HALF_UP)

  /**
   * [text] followed by the unit it is given per, as a price per unit reads: "Variable/kg". A blank
   * unit leaves the text as it is.
   */
  @JvmStatic
  fun formatWithUnit(
    text: String,
    unitAbbreviation: String?
  ): String = if (unitAbbreviation.isNullOrBlank()) text else "$text/$unitAbbreviation"

  /**
   * The order's quantity unit for a catalog measurement unit: the unit, its precision and the id
   * of the catalog object. Null for no unit.
   */
  @JvmStatic
  fun toQuantityUnit(unit: CatalogMeasurementUnit?): Order.QuantityUnit? =
    unit?.let {
      Order.QuantityUnit.Builder()
        .measurement_unit(it.measurementUnit)
        .precision(it.precision)
        .catalog_object_id(it.id)
        .build()
    }

  /**
   * What follows a quantity to tell how it was entered: " (Manual)" for a weight typed by hand
   * while a scale was connected, nothing for the other ways.
   */
  @JvmStatic
  fun toQuantityEntrySuffix(
    entryType: Itemization.QuantityEntryType?,
    res: Res
  ): String =
    if (entryType == Itemization.QuantityEntryType.MANUAL_WITH_CONNECTED_SCALE) {
      res.getString(R.string.quantity_entry_manual_suffix)
    } else {
      ""
    }

  /**
   * The measurement unit the [itemization] was sold by, or null when it was sold by the piece.
   */
  @JvmStatic
  fun measurementUnit(itemization: Itemization): MeasurementUnit? =
    itemization.measurement_unit?.measurement_unit

  /**
   * Whether the [itemization]'s name says it all: one piece, with no unit of measure. Any other
   * quantity, or a unit, is shown beside the name.
   */
  @JvmStatic
  fun displayNameOnly(itemization: Itemization): Boolean =
    measurementUnit(itemization) == null &&
      (itemization.quantity?.toBigDecimalOrNull() ?: BigDecimal.ONE).compareTo(BigDecimal.ONE) == 0
}
