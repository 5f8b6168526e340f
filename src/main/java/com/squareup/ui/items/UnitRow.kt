/*
 * Fills a NohoRow for one measurement unit in the searchable detail list. The label joins the
 * unit's display name with its bracketed abbreviation, the value shows the quantity precision
 * hint, and custom units get an extra description label.
 */
package com.squareup.ui.items

import android.text.TextUtils
import com.squareup.items.unit.ui.isCustomUnit
import com.squareup.itemsapplet.impl.R
import com.squareup.noho.NohoRow
import com.squareup.noho.singleLineLabel
import com.squareup.quantity.getUnitDisplayData
import com.squareup.util.Res

/** Shows [unit] data. */
internal data class UnitRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  val unit: DetailSearchableObject.MeasurementUnit
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableNohoRow(screen, res, unit) {

  override fun configureRow(row: NohoRow) = with(row) {
    val uomUnit = unit.measurementUnit
    val unitDisplayData = uomUnit.getUnitDisplayData(res)
    // An empty abbreviation gives an empty suffix, so "Kilogram" with "kg" becomes "Kilogram
    // (kg)", while "Kilogram" with "" stays "Kilogram".
    val unitAbbreviationWithBrackets = unitDisplayData.unitAbbreviation.takeIf{ it.isNotEmpty() }?.let {
      " ($it)"
    } ?: ""
    label = unitDisplayData.unitName + unitAbbreviationWithBrackets

    value = unitDisplayData.getQuantityPrecisionHint(res)
    singleLineLabel(TextUtils.TruncateAt.END)
    // Null for non-custom units, so those rows show no description.
    description = 
        uomUnit.measurementUnit.takeIf { it.isCustomUnit() }
            ?.let { res.getString(R.string.unit_detail_searchable_list_custom_label) }
    
  }
}
