package com.squareup.intermission

import com.squareup.api.items.Intermission
import com.squareup.shared.catalog.models.CatalogItemVariation
import org.threeten.bp.Duration

/**
 * Describes a service's gap time (its first [Intermission]) and opens the duration picker for its
 * parts.
 */
interface IntermissionHelper {
  /** The texts of the first intermission's parts within [duration]; null without intermissions. */
  fun getGapTimeInfo(
    intermissions: List<Intermission>,
    duration: Duration
  ): GapTimeInfo?

  fun getGapTimeInfo(variation: CatalogItemVariation.Builder): GapTimeInfo?

  /** Shows the duration picker at [duration]; returns the token its pick comes back with. */
  fun startDurationPicker(
    duration: Duration,
    allowZeroDuration: Boolean = false
  ): Long
}

// A service with a gap is three parts in a row: the initial part (the intermission's start
// offset), the gap (the intermission's duration) and the final part (what is left of the
// service's duration). All are in milliseconds.

fun Intermission.getInitialDuration(): Duration = Duration.ofMillis(start_offset ?: 0L)

fun Intermission.getGapDuration(): Duration = Duration.ofMillis(duration ?: 0L)

fun Intermission.getFinalDuration(serviceDuration: Duration): Duration {
  val rest = serviceDuration.minus(getInitialDuration()).minus(getGapDuration())
  return if (rest.isNegative) Duration.ZERO else rest
}

private val CatalogItemVariation.Builder.serviceDuration: Duration
  get() = Duration.ofMillis(duration)

private val CatalogItemVariation.Builder.intermission: Intermission
  get() = intermissions.firstOrNull() ?: Intermission(0L, 0L)

fun getInitialDuration(variation: CatalogItemVariation.Builder): Duration =
  variation.intermission.getInitialDuration()

fun getGapDuration(variation: CatalogItemVariation.Builder): Duration =
  variation.intermission.getGapDuration()

fun getFinalDuration(variation: CatalogItemVariation.Builder): Duration =
  variation.intermission.getFinalDuration(variation.serviceDuration)

/** Sets the three parts; the service lasts their sum. */
private fun setParts(
  variation: CatalogItemVariation.Builder,
  initial: Duration,
  gap: Duration,
  final: Duration
) {
  variation.setIntermissions(listOf(Intermission(initial.toMillis(), gap.toMillis())))
  variation.setDuration(initial.plus(gap).plus(final).toMillis())
}

fun updateInitialTime(
  variation: CatalogItemVariation.Builder,
  duration: Duration
) = setParts(variation, duration, getGapDuration(variation), getFinalDuration(variation))

fun updateGapTime(
  variation: CatalogItemVariation.Builder,
  duration: Duration
) = setParts(variation, getInitialDuration(variation), duration, getFinalDuration(variation))

fun updateFinalTime(
  variation: CatalogItemVariation.Builder,
  duration: Duration
) = setParts(variation, getInitialDuration(variation), getGapDuration(variation), duration)

/**
 * Turning the gap on splits the service's duration in three equal parts (the last takes the
 * remainder); turning it off drops the intermissions and keeps the duration.
 */
fun gapTimeToggled(
  variation: CatalogItemVariation.Builder,
  isChecked: Boolean
) {
  if (!isChecked) {
    variation.setIntermissions(emptyList())
    return
  }
  if (variation.intermissions.isNotEmpty()) return
  val total = variation.serviceDuration
  val third = total.dividedBy(3)
  setParts(variation, third, third, total.minus(third).minus(third))
}
