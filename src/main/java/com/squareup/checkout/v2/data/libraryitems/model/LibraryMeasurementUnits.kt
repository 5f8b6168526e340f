/*
 * Converts a catalog measurement unit into the matching LibraryMeasurementUnit subtype. It checks
 * which unit field of the proto is set, then maps that field's enum through one of the private
 * per-family converters below. Every result carries the catalog object's id, wrapped as
 * BackingId.Id, and its precision. A unit with no field set, or with an INVALID_ enum value,
 * throws IllegalStateException rather than producing a result.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

/**
 * Use this to convert catalog proto measurement units to library measurement units.
 */
fun CatalogMeasurementUnit.toLibraryMeasurementUnit(): LibraryMeasurementUnit {
  // The nested unit is read once, so every branch below tests and reads the same value.
  val unit = measurementUnit

  // Branches are checked in a fixed order: custom, area, length, volume, weight, time, generic. If
  // more than one field were set, the first non-null one wins; for example, both custom_unit and
  // weight_unit set yields a CustomUnit.
  return when {
    // Custom units have no enum to map, so their name and abbreviation strings are copied as
    // given.
    unit.custom_unit != null -> LibraryMeasurementUnit.CustomUnit(
      id = BackingId.Id(id),
      precision = precision,
      name = unit.custom_unit.name,
      abbreviation = unit.custom_unit.abbreviation
    )
    unit.area_unit != null -> LibraryMeasurementUnit.AreaUnit(
      id = BackingId.Id(id),
      precision = precision,
      type = unit.area_unit.toAreaType()
    )
    unit.length_unit != null -> LibraryMeasurementUnit.LengthUnit(
      id = BackingId.Id(id),
      precision = precision,
      type = unit.length_unit.toLengthType()
    )
    unit.volume_unit != null -> LibraryMeasurementUnit.VolumeUnit(
      id = BackingId.Id(id),
      precision = precision,
      type = unit.volume_unit.toVolumeType()
    )
    unit.weight_unit != null -> LibraryMeasurementUnit.WeightUnit(
      id = BackingId.Id(id),
      precision = precision,
      type = unit.weight_unit.toWeightType()
    )
    unit.time_unit != null -> LibraryMeasurementUnit.TimeUnit(
      id = BackingId.Id(id),
      precision = precision,
      type = unit.time_unit.toTimeType()
    )
    // Generic is tested last; when no field at all is set, the else branch throws with the unit's
    // text in the message.
    unit.generic_unit != null -> LibraryMeasurementUnit.GenericUnit(
      id = BackingId.Id(id),
      precision = precision,
      type = unit.generic_unit.toGenericType()
    )
    else -> throw IllegalStateException("Can't handle measurement unit: $unit")
  }
}

/**
 * Maps each proto area constant to the AreaType of the same size, dropping the IMPERIAL_/METRIC_
 * prefix; for example, METRIC_SQUARE_METER becomes SQUARE_METER. The when has no else, so Kotlin
 * requires every constant to be listed, and a constant added to the proto enum breaks compilation
 * here until it is mapped.
 */
private fun MeasurementUnit.Area.toAreaType() = when (this) {
  MeasurementUnit.Area.IMPERIAL_ACRE -> AreaType.ACRE
  MeasurementUnit.Area.IMPERIAL_SQUARE_INCH -> AreaType.SQUARE_INCH
  MeasurementUnit.Area.IMPERIAL_SQUARE_FOOT -> AreaType.SQUARE_FOOT
  MeasurementUnit.Area.IMPERIAL_SQUARE_YARD -> AreaType.SQUARE_YARD
  MeasurementUnit.Area.IMPERIAL_SQUARE_MILE -> AreaType.SQUARE_MILE
  MeasurementUnit.Area.METRIC_SQUARE_CENTIMETER -> AreaType.SQUARE_CENTIMETER
  MeasurementUnit.Area.METRIC_SQUARE_METER -> AreaType.SQUARE_METER
  MeasurementUnit.Area.METRIC_SQUARE_KILOMETER -> AreaType.SQUARE_KILOMETER
  // The INVALID_ constant has no library equivalent, so conversion fails loudly instead of
  // choosing a default.
  MeasurementUnit.Area.INVALID_AREA -> throw IllegalStateException("Can't handle area type: $this")
}

/**
 * Same pattern as the area converter: the prefix is dropped, and INVALID_LENGTH throws.
 */
private fun MeasurementUnit.Length.toLengthType() = when (this) {
  MeasurementUnit.Length.IMPERIAL_INCH -> LengthType.INCH
  MeasurementUnit.Length.IMPERIAL_FOOT -> LengthType.FOOT
  MeasurementUnit.Length.IMPERIAL_YARD -> LengthType.YARD
  MeasurementUnit.Length.IMPERIAL_MILE -> LengthType.MILE
  MeasurementUnit.Length.METRIC_MILLIMETER -> LengthType.MILLIMETER
  MeasurementUnit.Length.METRIC_CENTIMETER -> LengthType.CENTIMETER
  MeasurementUnit.Length.METRIC_METER -> LengthType.METER
  MeasurementUnit.Length.METRIC_KILOMETER -> LengthType.KILOMETER
  MeasurementUnit.Length.INVALID_LENGTH -> throw IllegalStateException("Can't handle length type: $this")
}

/**
 * Volumes mix GENERIC_, IMPERIAL_ and METRIC_ constants, but all of them land in the single
 * VolumeType enum without their prefix.
 */
private fun MeasurementUnit.Volume.toVolumeType() = when (this) {
  MeasurementUnit.Volume.GENERIC_FLUID_OUNCE -> VolumeType.FLUID_OUNCE
  MeasurementUnit.Volume.GENERIC_SHOT -> VolumeType.SHOT
  MeasurementUnit.Volume.GENERIC_CUP -> VolumeType.CUP
  MeasurementUnit.Volume.GENERIC_PINT -> VolumeType.PINT
  MeasurementUnit.Volume.GENERIC_QUART -> VolumeType.QUART
  MeasurementUnit.Volume.GENERIC_GALLON -> VolumeType.GALLON
  MeasurementUnit.Volume.IMPERIAL_CUBIC_INCH -> VolumeType.CUBIC_INCH
  MeasurementUnit.Volume.IMPERIAL_CUBIC_FOOT -> VolumeType.CUBIC_FOOT
  MeasurementUnit.Volume.IMPERIAL_CUBIC_YARD -> VolumeType.CUBIC_YARD
  MeasurementUnit.Volume.METRIC_MILLILITER -> VolumeType.MILLILITER
  MeasurementUnit.Volume.METRIC_LITER -> VolumeType.LITER
  MeasurementUnit.Volume.INVALID_VOLUME -> throw IllegalStateException("Can't handle volume type: $this")
}

/**
 * IMPERIAL_WEIGHT_OUNCE maps to plain OUNCE, so weight ounces and fluid ounces stay distinct only
 * through their separate Weight and Volume types.
 */
private fun MeasurementUnit.Weight.toWeightType() = when (this) {
  MeasurementUnit.Weight.IMPERIAL_WEIGHT_OUNCE -> WeightType.OUNCE
  MeasurementUnit.Weight.IMPERIAL_POUND -> WeightType.POUND
  MeasurementUnit.Weight.IMPERIAL_STONE -> WeightType.STONE
  MeasurementUnit.Weight.METRIC_MILLIGRAM -> WeightType.MILLIGRAM
  MeasurementUnit.Weight.METRIC_GRAM -> WeightType.GRAM
  MeasurementUnit.Weight.METRIC_KILOGRAM -> WeightType.KILOGRAM
  MeasurementUnit.Weight.INVALID_WEIGHT -> throw IllegalStateException("Can't handle weight type: $this")
}

/**
 * Every valid time constant carries the GENERIC_ prefix, which is dropped in the TimeType result.
 */
private fun MeasurementUnit.Time.toTimeType() = when (this) {
  MeasurementUnit.Time.GENERIC_MILLISECOND -> TimeType.MILLISECOND
  MeasurementUnit.Time.GENERIC_SECOND -> TimeType.SECOND
  MeasurementUnit.Time.GENERIC_MINUTE -> TimeType.MINUTE
  MeasurementUnit.Time.GENERIC_HOUR -> TimeType.HOUR
  MeasurementUnit.Time.GENERIC_DAY -> TimeType.DAY
  MeasurementUnit.Time.INVALID_TIME -> throw IllegalStateException("Can't handle time type: $this")
}

/**
 * Only one valid generic constant exists, UNIT; anything marked invalid throws.
 */
private fun MeasurementUnit.Generic.toGenericType() = when (this) {
  MeasurementUnit.Generic.UNIT -> GenericType.UNIT
  MeasurementUnit.Generic.INVALID_GENERIC_UNIT -> throw IllegalStateException("Can't handle generic unit type: $this")
}
