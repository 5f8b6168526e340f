package com.squareup.ui.model.resources

import android.content.Context

/**
 * Convenience for `FixedDimen(this, FixedDimen.Unit.PX)`.
 */
val Int.px: FixedDimen get() = if (this == 0) ZERO_DIMEN else FixedDimen(this, FixedDimen.Unit.PX)

/**
 * Convenience for `FixedDimen(this, FixedDimen.Unit.DP)`.
 */
val Int.dp: FixedDimen get() = if (this == 0) ZERO_DIMEN else FixedDimen(this, FixedDimen.Unit.DP)

/**
 * Convenience for `FixedDimen(this, FixedDimen.Unit.SP)`.
 */
val Int.sp: FixedDimen get() = if (this == 0) ZERO_DIMEN else FixedDimen(this, FixedDimen.Unit.SP)

/**
 * A null receiver returns defaultValue as is, with no pixel conversion.
 */
fun DimenModel?.toOffsetOrDefault(context: Context, defaultValue: Int): Int =
  this?.toOffset(context) ?: defaultValue

/**
 * A DimenModel default is converted just as the receiver would have been.
 */
fun DimenModel?.toOffsetOrDefault(context: Context, defaultValue: DimenModel): Int =
  (this ?: defaultValue).toOffset(context)

fun DimenModel?.toSizeOrDefault(context: Context, defaultValue: Int): Int =
  this?.toSize(context) ?: defaultValue

fun DimenModel?.toSizeOrDefault(context: Context, defaultValue: DimenModel): Int =
  (this ?: defaultValue).toSize(context)

fun DimenModel?.toFloatOrDefault(context: Context, defaultValue: Float): Float =
  this?.toFloat(context) ?: defaultValue

fun DimenModel?.toFloatOrDefault(context: Context, defaultValue: DimenModel): Float =
  (this ?: defaultValue).toFloat(context)

/**
 * Convenience for doing arithmetic on [DimenModel]s. Clients go through a [DimenCalculation]
 * receiver, which only exposes functions for concretizing dimen models into pixel values.
 *
 * The difference between this method and [calculate] is that this one does not round the output
 * float arithmetic to pixels. Calculations done inside this method yield the same float result as
 * doing the calculations inline.
 */
inline fun calculateExact(
  context: Context,
  block: DimenCalculation.() -> Float
): Float {
  return DimenCalculation(context).block()
}

/**
 * Same as [calculateExact] but the block yields an [Int] pixel value, which is wrapped in a
 * [FixedDimen] of [FixedDimen.Unit.PX].
 */
inline fun calculate(
  context: Context,
  block: DimenCalculation.() -> Int
): FixedDimen {
  // The block result is taken as pixels; zero maps to the shared ZERO_DIMEN.
  return block(DimenCalculation(context)).px
}

/**
 * Zero in px, dp and sp all become this PX instance, so FixedDimen(0, DP) does not equal 0.dp.
 */
private val ZERO_DIMEN = FixedDimen(0)
