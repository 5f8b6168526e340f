/*
 * Checks that a MeasurementUnit sets exactly one unit field and that its type matches that field,
 * throwing IllegalStateException otherwise. The count checks run first, so the when below sees
 * exactly one non-null field and its branch order does not matter.
 */
package com.squareup.sdk.orders.converter.carttoorder.extensions

import com.squareup.protos.connect.v2.common.MeasurementUnit

/**
 * Validates a [MeasurementUnit] object, requires a non-null value to be set.
 * Only one measurement type should be set:
 * The type should correspond to one and only one measurement unit.
 */
internal fun MeasurementUnit.validate(): Unit {
  // time_unit counts toward the single-unit rule and is checked against its type below.
  val nonNullUnits = listOfNotNull(
    custom_unit,
    area_unit,
    length_unit,
    volume_unit,
    weight_unit,
    generic_unit,
    time_unit
  )
  // For example, setting both weight_unit and volume_unit gives a size of 2 and throws here before
  // any type check.
  if (nonNullUnits.size > 1) {
    throwInvalidMeasurement("Multiple measurement units populated")
  }
  // An unpopulated MeasurementUnit, such as one with only type set, fails here.
  if (nonNullUnits.size == 0) {
    throwInvalidMeasurement("No measurement units populated")
  }

  when {
    custom_unit != null -> {
      // The lazy message of check calls throwInvalidMeasurement, which throws on its own. The
      // exception therefore carries that function's prefixed message rather than one built by
      // check.
      check(type == MeasurementUnit.UnitType.TYPE_CUSTOM) {
        throwInvalidMeasurement("Expected custom type, but found $type")
      }
    }
    area_unit != null -> {
      check(type == MeasurementUnit.UnitType.TYPE_AREA) {
        throwInvalidMeasurement("Expected area type, but found $type")
      }
      // Besides the type, the enum's INVALID value is rejected. Custom and time units get only the
      // type check.
      check(area_unit != MeasurementUnit.Area.INVALID_AREA) {
        throwInvalidMeasurement("invalid area unit set")
      }
    }
    length_unit != null -> {
      check(type == MeasurementUnit.UnitType.TYPE_LENGTH) {
        throwInvalidMeasurement("Expected length type, but found $type")
      }
      check(length_unit != MeasurementUnit.Length.INVALID_LENGTH) {
        throwInvalidMeasurement("invalid length unit set")
      }
    }
    volume_unit != null -> {
      check(type == MeasurementUnit.UnitType.TYPE_VOLUME) {
        throwInvalidMeasurement("Expected volume type, but found $type")
      }
      check(volume_unit != MeasurementUnit.Volume.INVALID_VOLUME) {
        throwInvalidMeasurement("invalid volume unit set")
      }
    }
    weight_unit != null -> {
      check(type == MeasurementUnit.UnitType.TYPE_WEIGHT) {
        throwInvalidMeasurement("Expected weight type, but found $type")
      }
      check(weight_unit != MeasurementUnit.Weight.INVALID_WEIGHT) {
        throwInvalidMeasurement("invalid weight unit set")
      }
    }
    generic_unit != null -> {
      check(type == MeasurementUnit.UnitType.TYPE_GENERIC) {
        throwInvalidMeasurement("Expected generic type, but found $type")
      }
      check(generic_unit != MeasurementUnit.Generic.INVALID_GENERIC_UNIT) {
        throwInvalidMeasurement("invalid generic unit set")
      }
    }
    time_unit != null -> {
      check(type == MeasurementUnit.UnitType.TYPE_TIME) {
        throwInvalidMeasurement("Expected time type, but found $type")
      }
    }
    else -> throwInvalidMeasurement("did not parse unit from measurement")
  }
}

/**
 * Never returns normally: every call throws IllegalStateException with the given text appended to
 * a fixed prefix.
 */
internal fun throwInvalidMeasurement(message: String) {
  throw IllegalStateException("Could not determine type from measurement unit- $message")
}
