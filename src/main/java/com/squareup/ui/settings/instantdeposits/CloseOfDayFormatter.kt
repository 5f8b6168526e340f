package com.squareup.ui.settings.instantdeposits

import com.squareup.settingsapplet.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle

/**
 * Formats a close-of-day time in the default locale, optionally with the time zone
 * and the day of the week.
 */
object CloseOfDayFormatter {

  /**
   * @param hour of day, in 24 hour format.
   * @param day ISO day of week (1 = Monday .. 7 = Sunday), or null to format the time alone.
   */
  fun format(
    hour: Int,
    minute: Int = 0,
    day: Int? = null,
    showTimeZone: Boolean = false
  ): TextModel<CharSequence> {
    val locale = Locale.getDefault()
    val zoneId = ZoneId.systemDefault()
    // LocalTime.of throws DateTimeException unless hour is 0..23 and minute is 0..59.
    val localTime = LocalTime.of(hour, minute)
    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(locale)
        .withZone(zoneId)
    val formattedTime = if (showTimeZone) {
      "${localTime.format(formatter)} ${zoneId.getDisplayName(TextStyle.SHORT, locale)}"
    } else {
      localTime.format(formatter)
    }
    // With a day, it must be 1..7 or DayOfWeek.of throws. Without one, only the time is shown.
    return day?.let {
      PhraseModel(R.string.close_of_day)
          .with("day_of_week", DayOfWeek.of(day).getDisplayName(TextStyle.FULL, locale))
          .with("time", formattedTime)
    } ?: FixedText(formattedTime)
  }
}
