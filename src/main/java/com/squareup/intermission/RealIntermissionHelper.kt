/*
 * Formats the durations of an item's first intermission as text and opens a duration picker
 * dialog. The catalog-variation overload converts the variation's duration and hands off to the
 * list overload. That overload formats the initial, gap and final durations with the long-form
 * formatter.
 */
package com.squareup.intermission

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.items.Intermission
import com.squareup.dagger.ActivityScope
import com.squareup.register.widgets.NohoDurationPickerRunner
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.widgets.pos.R
import javax.inject.Inject
import kotlin.random.Random
import org.threeten.bp.Duration

@ContributesBinding(ActivityScope::class)
class RealIntermissionHelper @Inject constructor(
  @Suppress("DEPRECATION")
  private val durationPickerRunner: NohoDurationPickerRunner,
  @LongDuration private val durationFormatter: DurationFormatter
) : IntermissionHelper {

  override fun getGapTimeInfo(
    intermissions: List<Intermission>,
    duration: Duration
  ): GapTimeInfo? {
    // With no intermissions the result is null, not a GapTimeInfo of empty strings.
    if (intermissions.isEmpty()) {
      return null
    }

    // Only the first intermission is read; any later ones are ignored.
    val intermission = intermissions[0]
    val initialDuration = intermission.getInitialDuration()
    val gapDuration = intermission.getGapDuration()
    // Unlike the other two parts, the final part depends on the item's total duration.
    val finalDuration = intermission.getFinalDuration(duration)

    val initialDurationText: String = durationFormatter.format(initialDuration)
    val gapDurationText: String = durationFormatter.format(gapDuration)
    val finalDurationText: String = durationFormatter.format(finalDuration)

    return GapTimeInfo(
        initialDurationText,
        gapDurationText,
        finalDurationText
    )
  }

  override fun getGapTimeInfo(variation: CatalogItemVariation.Builder): GapTimeInfo? {
    val intermissions = variation.intermissions
    // The variation stores its duration in milliseconds, so 5400000 becomes a 90-minute Duration.
    val duration = Duration.ofMillis(variation.duration)

    return getGapTimeInfo(
        intermissions,
        duration
    )
  }

  @Suppress("DEPRECATION")
  override fun startDurationPicker(
    duration: Duration,
    allowZeroDuration: Boolean
  ): Long {
    // The same random token goes to the dialog with the duration and is returned, so the caller
    // can tie this call to the dialog it opened.
    val token = Random.nextLong()
    durationPickerRunner.showDurationPickerDialog(
        R.string.duration_title,
        NohoDurationPickerRunner.DurationAndToken(duration, token),
        allowZeroDuration
    )
    return token
  }

}
