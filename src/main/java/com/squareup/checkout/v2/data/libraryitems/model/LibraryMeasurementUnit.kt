/*
 * Describes the unit an item is measured in. Every kind carries an id and a precision. CustomUnit
 * has its own name and abbreviation text, and each standard kind picks one constant from the enum
 * for its dimension. All kinds are Parcelable, so they can travel inside LibraryItem.Item.
 */
package com.squareup.checkout.v2.data.libraryitems.model

import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId
import kotlinx.parcelize.Parcelize

sealed class LibraryMeasurementUnit : Parcelable {
  abstract val id: BackingId
  abstract val precision: Int

  /**
   * This is the only kind that holds text; every other kind is named by an enum constant.
   */
  @Parcelize
  data class CustomUnit(
    override val id: BackingId,
    override val precision: Int,
    val name: String,
    val abbreviation: String
  ) : LibraryMeasurementUnit()

  @Parcelize
  data class AreaUnit(
    override val id: BackingId,
    override val precision: Int,
    val type: AreaType
  ) : LibraryMeasurementUnit()

  @Parcelize
  data class LengthUnit(
    override val id: BackingId,
    override val precision: Int,
    val type: LengthType
  ) : LibraryMeasurementUnit()

  @Parcelize
  data class VolumeUnit(
    override val id: BackingId,
    override val precision: Int,
    val type: VolumeType
  ) : LibraryMeasurementUnit()

  @Parcelize
  data class WeightUnit(
    override val id: BackingId,
    override val precision: Int,
    val type: WeightType
  ) : LibraryMeasurementUnit()

  @Parcelize
  data class TimeUnit(
    override val id: BackingId,
    override val precision: Int,
    val type: TimeType
  ) : LibraryMeasurementUnit()

  /**
   * GenericType has the single constant UNIT, so this kind adds no choice beyond its id and
   * precision.
   */
  @Parcelize
  data class GenericUnit(
    override val id: BackingId,
    override val precision: Int,
    val type: GenericType
  ) : LibraryMeasurementUnit()
}

/**
 * Imperial and metric units share one enum here, as they do in LengthType, VolumeType and
 * WeightType.
 */
enum class AreaType {
  ACRE, SQUARE_INCH, SQUARE_FOOT, SQUARE_YARD, SQUARE_MILE, SQUARE_CENTIMETER, SQUARE_METER,
  SQUARE_KILOMETER
}

enum class LengthType {
  INCH, FOOT, YARD, MILE, MILLIMETER, CENTIMETER, METER, KILOMETER
}

enum class VolumeType {
  FLUID_OUNCE, SHOT, CUP, PINT, QUART, GALLON, CUBIC_INCH, CUBIC_FOOT, CUBIC_YARD, MILLILITER, LITER
}

enum class WeightType {
  OUNCE, POUND, STONE, MILLIGRAM, GRAM, KILOGRAM
}

enum class TimeType {
  MILLISECOND, SECOND, MINUTE, HOUR, DAY
}

enum class GenericType {
  UNIT
}
