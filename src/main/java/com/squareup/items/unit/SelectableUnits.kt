package com.squareup.items.unit

import com.squareup.quantity.localizedName
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res
import java.util.Locale

/**
 * This unit as the unit picker lists it: its localized name, and its precision shown as a sample
 * quantity of one with that many decimal places (for example "1.00" for precision 2).
 */
fun CatalogMeasurementUnit.toSelectableUnit(res: Res): SelectableUnit =
  SelectableUnit(
    id = id,
    name = measurementUnit.localizedName(res),
    precision = precision,
    displayPrecision = String.format(Locale.getDefault(), "%.${precision}f", 1.0),
    backingUnit = this
  )
