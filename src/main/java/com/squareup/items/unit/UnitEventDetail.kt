package com.squareup.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

/**
 * The detail sent with a unit's analytics events: "custom" for a custom unit, else the name of its
 * standard unit (for example "IMPERIAL_POUND").
 */
fun CatalogMeasurementUnit.unitEventDetail(): String {
  val unit = measurementUnit
  return when {
    unit.custom_unit != null -> "custom"
    else -> (unit.area_unit ?: unit.length_unit ?: unit.volume_unit ?: unit.weight_unit
        ?: unit.time_unit ?: unit.generic_unit)?.name ?: ""
  }
}
