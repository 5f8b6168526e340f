/*
 * Builds one list of standard measurement units for each instance. Every valid enum value of five
 * unit kinds becomes a MeasurementUnit with only that kind's field set.
 */
package com.squareup.items.unit

import com.squareup.protos.connect.v2.common.MeasurementUnit
import javax.inject.Inject

/**
 * Every standard unit a seller can pick: each area, length, volume, weight and time unit, without
 * the invalid placeholders.
 */
class AllPredefinedStandardUnits @Inject constructor() {
  /**
   * The order is fixed: areas, then lengths, volumes, weights and times, each in enum declaration
   * order. One INVALID_ value is dropped per kind, so the list holds the total value count minus
   * five.
   */
  val units: List<MeasurementUnit> =
    MeasurementUnit.Area.values().filter { it != MeasurementUnit.Area.INVALID_AREA }.map {
      MeasurementUnit.Builder().area_unit(it).build()
    } + MeasurementUnit.Length.values().filter { it != MeasurementUnit.Length.INVALID_LENGTH }.map {
      MeasurementUnit.Builder().length_unit(it).build()
    } + MeasurementUnit.Volume.values().filter { it != MeasurementUnit.Volume.INVALID_VOLUME }.map {
      MeasurementUnit.Builder().volume_unit(it).build()
    } + MeasurementUnit.Weight.values().filter { it != MeasurementUnit.Weight.INVALID_WEIGHT }.map {
      MeasurementUnit.Builder().weight_unit(it).build()
    } + MeasurementUnit.Time.values().filter { it != MeasurementUnit.Time.INVALID_TIME }.map {
      MeasurementUnit.Builder().time_unit(it).build()
    }
}
