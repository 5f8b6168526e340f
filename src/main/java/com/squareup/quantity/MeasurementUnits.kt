/*
 * Turns a MeasurementUnit into text for the seller, as a name or as an abbreviation. Each entry
 * point checks the custom unit first and returns its own strings as they are. Otherwise the name
 * checks the generic unit, and both fall back to a private lookup that maps each standard area,
 * length, volume, weight or time value to a string resource id. A missing id becomes empty text,
 * so callers never get null. The two abbreviation overloads share that lookup and differ only in
 * whether the string comes from Res or from Android Resources.
 */
package com.squareup.quantity

import android.content.res.Resources
import com.squareup.proto_utilities.R
import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.util.Res

/**
 * The name of this unit as the seller reads it: a custom unit's own name, or the localized name
 * of a standard or generic unit. Empty for a unit with nothing set.
 */
fun MeasurementUnit.localizedName(res: Res): String {
  // A custom unit wins over every other field, even when a standard one is also set; a null name
  // gives empty text rather than falling through to the standard lookup.
  if (custom_unit != null) return custom_unit.name.orEmpty()
  // Only the UNIT generic value has a name; any other generic value returns empty here without
  // trying the standard fields, so a unit with both a generic and a weight field reads as empty.
  if (generic_unit != null) {
    return if (generic_unit == MeasurementUnit.Generic.UNIT) res.getString(R.string.generic_unit_name) else ""
  }
  // No id, for a unit with no standard field set or one whose value has no branch in the lookup,
  // ends up as empty text through orEmpty.
  return standardNameId()?.let { res.getString(it) }.orEmpty()
}

/**
 * The abbreviation of this unit ("kg"): a custom unit's own abbreviation, or the localized one of a
 * standard unit. Generic units have none, so this is empty for them.
 */
fun MeasurementUnit.localizedAbbreviation(res: Res): String {
  // Unlike localizedName, a generic unit is not checked here; it reaches standardAbbreviationId,
  // which ignores it, so it yields empty text unless a standard field is also set.
  if (custom_unit != null) return custom_unit.abbreviation.orEmpty()
  return standardAbbreviationId()?.let { res.getString(it) }.orEmpty()
}

/** [localizedAbbreviation] read from the Android [res]. */
fun MeasurementUnit.localizedAbbreviation(res: Resources): String {
  // Same order and fallbacks as the Res overload; a change to one should be made to the other so
  // both kinds of resources give the same abbreviation.
  if (custom_unit != null) return custom_unit.abbreviation.orEmpty()
  return standardAbbreviationId()?.let { res.getString(it) }.orEmpty()
}

/**
 * Picks the name resource by checking the standard fields in a fixed order: area, length, volume,
 * weight, time. The first non-null field decides and later ones are never looked at, so a unit
 * with both area and weight set is named by its area. A value of a set field that has no branch
 * gives null instead of moving on to the next field.
 */
private fun MeasurementUnit.standardNameId(): Int? =
  when {
    // For example, METRIC_SQUARE_METER maps to the metricSquareMeter name string, while a value
    // with no branch lands in else and gives null.
    area_unit != null -> when (area_unit) {
      MeasurementUnit.Area.IMPERIAL_ACRE -> R.string.catalogMeasurementUnitName_area_imperialAcre
      MeasurementUnit.Area.IMPERIAL_SQUARE_FOOT -> R.string.catalogMeasurementUnitName_area_imperialSquareFoot
      MeasurementUnit.Area.IMPERIAL_SQUARE_INCH -> R.string.catalogMeasurementUnitName_area_imperialSquareInch
      MeasurementUnit.Area.IMPERIAL_SQUARE_MILE -> R.string.catalogMeasurementUnitName_area_imperialSquareMile
      MeasurementUnit.Area.IMPERIAL_SQUARE_YARD -> R.string.catalogMeasurementUnitName_area_imperialSquareYard
      MeasurementUnit.Area.METRIC_SQUARE_CENTIMETER -> R.string.catalogMeasurementUnitName_area_metricSquareCentimeter
      MeasurementUnit.Area.METRIC_SQUARE_KILOMETER -> R.string.catalogMeasurementUnitName_area_metricSquareKilometer
      MeasurementUnit.Area.METRIC_SQUARE_METER -> R.string.catalogMeasurementUnitName_area_metricSquareMeter
      else -> null
    }
    // Length covers four imperial and four metric values.
    length_unit != null -> when (length_unit) {
      MeasurementUnit.Length.IMPERIAL_FOOT -> R.string.catalogMeasurementUnitName_length_imperialFoot
      MeasurementUnit.Length.IMPERIAL_INCH -> R.string.catalogMeasurementUnitName_length_imperialInch
      MeasurementUnit.Length.IMPERIAL_MILE -> R.string.catalogMeasurementUnitName_length_imperialMile
      MeasurementUnit.Length.IMPERIAL_YARD -> R.string.catalogMeasurementUnitName_length_imperialYard
      MeasurementUnit.Length.METRIC_CENTIMETER -> R.string.catalogMeasurementUnitName_length_metricCentimeter
      MeasurementUnit.Length.METRIC_KILOMETER -> R.string.catalogMeasurementUnitName_length_metricKilometer
      MeasurementUnit.Length.METRIC_METER -> R.string.catalogMeasurementUnitName_length_metricMeter
      MeasurementUnit.Length.METRIC_MILLIMETER -> R.string.catalogMeasurementUnitName_length_metricMillimeter
      else -> null
    }
    // Volume has generic kitchen measures such as cup and shot beside the imperial and metric
    // ones.
    volume_unit != null -> when (volume_unit) {
      MeasurementUnit.Volume.GENERIC_CUP -> R.string.catalogMeasurementUnitName_volume_genericCup
      MeasurementUnit.Volume.GENERIC_FLUID_OUNCE -> R.string.catalogMeasurementUnitName_volume_genericFluidOunce
      MeasurementUnit.Volume.GENERIC_GALLON -> R.string.catalogMeasurementUnitName_volume_genericGallon
      MeasurementUnit.Volume.GENERIC_PINT -> R.string.catalogMeasurementUnitName_volume_genericPint
      MeasurementUnit.Volume.GENERIC_QUART -> R.string.catalogMeasurementUnitName_volume_genericQuart
      MeasurementUnit.Volume.GENERIC_SHOT -> R.string.catalogMeasurementUnitName_volume_genericShot
      MeasurementUnit.Volume.IMPERIAL_CUBIC_FOOT -> R.string.catalogMeasurementUnitName_volume_imperialCubicFoot
      MeasurementUnit.Volume.IMPERIAL_CUBIC_INCH -> R.string.catalogMeasurementUnitName_volume_imperialCubicInch
      MeasurementUnit.Volume.IMPERIAL_CUBIC_YARD -> R.string.catalogMeasurementUnitName_volume_imperialCubicYard
      MeasurementUnit.Volume.METRIC_LITER -> R.string.catalogMeasurementUnitName_volume_metricLiter
      MeasurementUnit.Volume.METRIC_MILLILITER -> R.string.catalogMeasurementUnitName_volume_metricMilliliter
      else -> null
    }
    // The imperial weight ounce is IMPERIAL_WEIGHT_OUNCE, kept apart from the volume
    // GENERIC_FLUID_OUNCE above.
    weight_unit != null -> when (weight_unit) {
      MeasurementUnit.Weight.IMPERIAL_POUND -> R.string.catalogMeasurementUnitName_weight_imperialPound
      MeasurementUnit.Weight.IMPERIAL_STONE -> R.string.catalogMeasurementUnitName_weight_imperialStone
      MeasurementUnit.Weight.IMPERIAL_WEIGHT_OUNCE -> R.string.catalogMeasurementUnitName_weight_imperialWeightOunce
      MeasurementUnit.Weight.METRIC_GRAM -> R.string.catalogMeasurementUnitName_weight_metricGram
      MeasurementUnit.Weight.METRIC_KILOGRAM -> R.string.catalogMeasurementUnitName_weight_metricKilogram
      MeasurementUnit.Weight.METRIC_MILLIGRAM -> R.string.catalogMeasurementUnitName_weight_metricMilligram
      else -> null
    }
    // Time units are all generic; a time value outside these five gives null.
    time_unit != null -> when (time_unit) {
      MeasurementUnit.Time.GENERIC_DAY -> R.string.catalogMeasurementUnitName_time_genericDay
      MeasurementUnit.Time.GENERIC_HOUR -> R.string.catalogMeasurementUnitName_time_genericHour
      MeasurementUnit.Time.GENERIC_MILLISECOND -> R.string.catalogMeasurementUnitName_time_genericMillisecond
      MeasurementUnit.Time.GENERIC_MINUTE -> R.string.catalogMeasurementUnitName_time_genericMinute
      MeasurementUnit.Time.GENERIC_SECOND -> R.string.catalogMeasurementUnitName_time_genericSecond
      else -> null
    }
    else -> null
  }

/**
 * Mirrors standardNameId branch for branch, with the same field order and the same null cases, but
 * returns abbreviation resources. A value added to one lookup needs adding to the other, or its
 * name and abbreviation will disagree about whether it has any text.
 */
private fun MeasurementUnit.standardAbbreviationId(): Int? =
  when {
    // For example, IMPERIAL_ACRE maps to the imperialAcre abbreviation string; an area value
    // without a branch gives null and so empty text.
    area_unit != null -> when (area_unit) {
      MeasurementUnit.Area.IMPERIAL_ACRE -> R.string.catalogMeasurementUnitAbbreviation_area_imperialAcre
      MeasurementUnit.Area.IMPERIAL_SQUARE_FOOT -> R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareFoot
      MeasurementUnit.Area.IMPERIAL_SQUARE_INCH -> R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareInch
      MeasurementUnit.Area.IMPERIAL_SQUARE_MILE -> R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareMile
      MeasurementUnit.Area.IMPERIAL_SQUARE_YARD -> R.string.catalogMeasurementUnitAbbreviation_area_imperialSquareYard
      MeasurementUnit.Area.METRIC_SQUARE_CENTIMETER -> R.string.catalogMeasurementUnitAbbreviation_area_metricSquareCentimeter
      MeasurementUnit.Area.METRIC_SQUARE_KILOMETER -> R.string.catalogMeasurementUnitAbbreviation_area_metricSquareKilometer
      MeasurementUnit.Area.METRIC_SQUARE_METER -> R.string.catalogMeasurementUnitAbbreviation_area_metricSquareMeter
      else -> null
    }
    length_unit != null -> when (length_unit) {
      MeasurementUnit.Length.IMPERIAL_FOOT -> R.string.catalogMeasurementUnitAbbreviation_length_imperialFoot
      MeasurementUnit.Length.IMPERIAL_INCH -> R.string.catalogMeasurementUnitAbbreviation_length_imperialInch
      MeasurementUnit.Length.IMPERIAL_MILE -> R.string.catalogMeasurementUnitAbbreviation_length_imperialMile
      MeasurementUnit.Length.IMPERIAL_YARD -> R.string.catalogMeasurementUnitAbbreviation_length_imperialYard
      MeasurementUnit.Length.METRIC_CENTIMETER -> R.string.catalogMeasurementUnitAbbreviation_length_metricCentimeter
      MeasurementUnit.Length.METRIC_KILOMETER -> R.string.catalogMeasurementUnitAbbreviation_length_metricKilometer
      MeasurementUnit.Length.METRIC_METER -> R.string.catalogMeasurementUnitAbbreviation_length_metricMeter
      MeasurementUnit.Length.METRIC_MILLIMETER -> R.string.catalogMeasurementUnitAbbreviation_length_metricMillimeter
      else -> null
    }
    volume_unit != null -> when (volume_unit) {
      MeasurementUnit.Volume.GENERIC_CUP -> R.string.catalogMeasurementUnitAbbreviation_volume_genericCup
      MeasurementUnit.Volume.GENERIC_FLUID_OUNCE -> R.string.catalogMeasurementUnitAbbreviation_volume_genericFluidOunce
      MeasurementUnit.Volume.GENERIC_GALLON -> R.string.catalogMeasurementUnitAbbreviation_volume_genericGallon
      MeasurementUnit.Volume.GENERIC_PINT -> R.string.catalogMeasurementUnitAbbreviation_volume_genericPint
      MeasurementUnit.Volume.GENERIC_QUART -> R.string.catalogMeasurementUnitAbbreviation_volume_genericQuart
      MeasurementUnit.Volume.GENERIC_SHOT -> R.string.catalogMeasurementUnitAbbreviation_volume_genericShot
      MeasurementUnit.Volume.IMPERIAL_CUBIC_FOOT -> R.string.catalogMeasurementUnitAbbreviation_volume_imperialCubicFoot
      MeasurementUnit.Volume.IMPERIAL_CUBIC_INCH -> R.string.catalogMeasurementUnitAbbreviation_volume_imperialCubicInch
      MeasurementUnit.Volume.IMPERIAL_CUBIC_YARD -> R.string.catalogMeasurementUnitAbbreviation_volume_imperialCubicYard
      MeasurementUnit.Volume.METRIC_LITER -> R.string.catalogMeasurementUnitAbbreviation_volume_metricLiter
      MeasurementUnit.Volume.METRIC_MILLILITER -> R.string.catalogMeasurementUnitAbbreviation_volume_metricMilliliter
      else -> null
    }
    weight_unit != null -> when (weight_unit) {
      MeasurementUnit.Weight.IMPERIAL_POUND -> R.string.catalogMeasurementUnitAbbreviation_weight_imperialPound
      MeasurementUnit.Weight.IMPERIAL_STONE -> R.string.catalogMeasurementUnitAbbreviation_weight_imperialStone
      MeasurementUnit.Weight.IMPERIAL_WEIGHT_OUNCE -> R.string.catalogMeasurementUnitAbbreviation_weight_imperialWeightOunce
      MeasurementUnit.Weight.METRIC_GRAM -> R.string.catalogMeasurementUnitAbbreviation_weight_metricGram
      MeasurementUnit.Weight.METRIC_KILOGRAM -> R.string.catalogMeasurementUnitAbbreviation_weight_metricKilogram
      MeasurementUnit.Weight.METRIC_MILLIGRAM -> R.string.catalogMeasurementUnitAbbreviation_weight_metricMilligram
      else -> null
    }
    // As in the name lookup, a time value without a branch gives null, so localizedAbbreviation
    // returns empty for it.
    time_unit != null -> when (time_unit) {
      MeasurementUnit.Time.GENERIC_DAY -> R.string.catalogMeasurementUnitAbbreviation_time_genericDay
      MeasurementUnit.Time.GENERIC_HOUR -> R.string.catalogMeasurementUnitAbbreviation_time_genericHour
      MeasurementUnit.Time.GENERIC_MILLISECOND -> R.string.catalogMeasurementUnitAbbreviation_time_genericMillisecond
      MeasurementUnit.Time.GENERIC_MINUTE -> R.string.catalogMeasurementUnitAbbreviation_time_genericMinute
      MeasurementUnit.Time.GENERIC_SECOND -> R.string.catalogMeasurementUnitAbbreviation_time_genericSecond
      else -> null
    }
    else -> null
  }
