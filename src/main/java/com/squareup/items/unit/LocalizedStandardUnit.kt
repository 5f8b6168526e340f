package com.squareup.items.unit

import com.squareup.protos.connect.v2.common.MeasurementUnit

/** A standard unit offered in the list, with its name and abbreviation in the device's language. */
data class LocalizedStandardUnit(
  val measurementUnit: MeasurementUnit,
  val name: String,
  val abbreviation: String
)
