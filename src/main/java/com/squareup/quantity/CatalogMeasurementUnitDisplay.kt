package com.squareup.quantity

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.util.Res

/** How this unit is shown: its localized name and abbreviation, and its precision. */
fun CatalogMeasurementUnit.getUnitDisplayData(res: Res): UnitDisplayData =
  UnitDisplayData.fromCatalogMeasurementUnit(res, this)
