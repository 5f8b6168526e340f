package com.squareup.ui.orderhub.util.text

import com.squareup.quantity.PerUnitFormatter
import com.squareup.quantity.UnitDisplayData
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.sdk.orders.api.models.QuantityUnit
import com.squareup.ui.orderhub.util.modelextensions.basePricePerQuantityUnit
import com.squareup.ui.orderhub.util.modelextensions.modifierStrings
import com.squareup.ui.orderhub.util.modelextensions.variationAndPriceString
import com.squareup.util.Res
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Both methods route prices and quantities through perUnitFormatter. Units therefore show their
 * precision and abbreviation the same way in each string.
 */
class LineItemSubtitleFormatter @Inject constructor(
  private val res: Res,
  private val perUnitFormatter: PerUnitFormatter
) {

  /**
   * @param includeQuantityInBasePrice When true, the base price includes the quantity.
   *
   * @return a comma separated string of the base price, the variation and price, the SKU, the
   * modifiers and, if [includeNote] is true, the note. Missing parts are left out.
   */
  fun createOrderLineItemSubtitle(
    lineItem: LineItem,
    includeQuantityInBasePrice: Boolean = false,
    includeNote: Boolean = true
  ): String {
    // Parts appear in order: base price, variation, SKU, modifiers, then note. A null part leaves
    // no empty slot between commas. If every part is missing, the result is an empty string.
    return listOfNotNull(
        lineItem.basePricePerQuantityUnit(res, perUnitFormatter, includeQuantityInBasePrice),
        lineItem.variationAndPriceString(res, perUnitFormatter),
        lineItem.sku
    ).plus(
        lineItem.modifierStrings(res, perUnitFormatter)
    ).plus(
        if (includeNote) listOfNotNull(lineItem.note) else listOf()
    )
        .joinToString(separator = ", ")
  }

  /**
   * Formats a quantity with the precision and abbreviation of its unit, without a price.
   */
  fun quantityWithPrecision(
    quantity: BigDecimal,
    quantityUnit: QuantityUnit?
  ) = UnitDisplayData.fromQuantityUnit(res, quantityUnit?.toProto())
      .let { unitDisplayData ->
        perUnitFormatter
            .quantityAndPrecision(quantity, unitDisplayData.quantityPrecision)
            .unit(unitDisplayData.unitAbbreviation)
            .format()
            .toString()
      }
}
