package com.squareup.quantity

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Itemization
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res

/**
 * How the unit an item is sold by is shown: its name, its abbreviation and the number of decimal
 * places its quantities keep. Empty (no name, no abbreviation) for items sold by count.
 */
data class UnitDisplayData(
  val unitName: String,
  val unitAbbreviation: String,
  val quantityPrecision: Int
) {

  /** True when there is no unit to show: neither a name nor an abbreviation. */
  fun isEmpty(): Boolean = unitName.isEmpty() && unitAbbreviation.isEmpty()

  /**
   * A sample quantity that shows how many decimal places the unit keeps: "1" for whole units,
   * "1.00" for two places, with the decimal separator of [res]'s locale.
   */
  fun getQuantityPrecisionHint(res: Res): String {
    if (quantityPrecision <= 0) return "1"
    val separator = java.text.DecimalFormatSymbols.getInstance(res.resources.configuration.locales[0]).decimalSeparator
    return "1" + separator + "0".repeat(quantityPrecision)
  }

  companion object {
    private val EMPTY = UnitDisplayData("", "", 0)

    @JvmStatic
    fun empty(): UnitDisplayData = EMPTY

    /** Missing name or abbreviation read as empty. */
    @JvmStatic
    fun of(
      unitName: String?,
      unitAbbreviation: String?,
      quantityPrecision: Int
    ): UnitDisplayData = UnitDisplayData(unitName.orEmpty(), unitAbbreviation.orEmpty(), quantityPrecision)

    /** The unit of a catalog measurement unit, or empty for none. */
    @JvmStatic
    fun fromCatalogMeasurementUnit(
      res: Res,
      unit: CatalogMeasurementUnit?
    ): UnitDisplayData {
      if (unit == null) return EMPTY
      val measurementUnit = unit.measurementUnit ?: return of(null, null, unit.precision)
      return of(
        measurementUnit.localizedName(res),
        measurementUnit.localizedAbbreviation(res),
        unit.precision
      )
    }

    /** The unit of an order's quantity unit, or empty when it has no measurement unit. */
    @JvmStatic
    fun fromQuantityUnit(
      res: Res,
      quantityUnit: Order.QuantityUnit?
    ): UnitDisplayData {
      val measurementUnit = quantityUnit?.measurement_unit ?: return EMPTY
      return of(
        measurementUnit.localizedName(res),
        measurementUnit.localizedAbbreviation(res),
        quantityUnit.precision ?: 0
      )
    }

    /**
     * The unit of a cart line: its own quantity unit, else the one its chosen variation is sold
     * by; empty when neither is set.
     */
    @JvmStatic
    fun fromItemization(
      res: Res,
      itemization: Itemization
    ): UnitDisplayData = fromQuantityUnit(
      res,
      itemization.measurement_unit
        ?: itemization.configuration?.selected_options?.item_variation_details
          ?.write_only_backing_details?.measurement_unit
    )
  }
}
