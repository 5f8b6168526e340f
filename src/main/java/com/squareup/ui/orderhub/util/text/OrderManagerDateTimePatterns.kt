package com.squareup.ui.orderhub.util.text

import android.text.format.DateFormat
import java.util.Locale

/**
 * Collects some of the different Android date and time patterns that the Order Manager app
 * may need to render when formatting dates and times.
 */
data class OrderManagerDateTimePatterns(
  val hourMinuteTime: String = "h:mm a z",
  val hourMinuteTimeWithoutMeridiem: String = "h:mm z",
  val monthDay: String = "MMM d",
  val monthDayTime: String = "MMM d, h:mm a z",
  val monthDayTimeWithoutMeridiem: String = "MMM d, h:mm z",

  // These default to the same patterns as monthDayTime and monthDay respectively.
  val relativeDateTimeFormat: String = "MMM d, h:mm a z",
  val relativeDateFormat: String = "MMM d",
) {

  companion object {
    /**
     * Returns a [OrderManagerDateTimePatterns] which has been configured to use the most appropriate
     * date and time format pattern field ordering based on locale first, and custom formats as needed.
     */
    fun dateFormats(locale: Locale): OrderManagerDateTimePatterns {
      var patterns = OrderManagerDateTimePatterns()
      // Only the language is matched here, so every country of that language shares a branch. The
      // country is checked only inside the English branch.
      when (locale.language) {
        // English locales other than IE or RIE keep the raw defaults unchanged. They never reach
        // the else branch, so bestPatterns is not applied to them.
        Locale.ENGLISH.language -> {
          // Make the exact format pattern decisions based on the locale.
          if (locale.country.equals("rie", true) || locale.country.equals("ie", true)) {
            // Use the UK ordering. Ex: 9 Dec 2001, 17:08
            patterns = patterns.bestPatterns(locale)
              .copy(
                // Outputs in 24 hours. Ex: 22:50 PST.
                hourMinuteTime = "HH:mm z",

                // Outputs in 24 hours. Ex: 22:50 PST.
                hourMinuteTimeWithoutMeridiem = "HH:mm z",

                // Outputs the day and month date without the year. Ex: 8 Feb.
                monthDay = "d MMM"
              )
          }
        }
        "es" -> {
          // Only these three fields are fixed. The rest keep whatever bestPatterns produced for
          // the Spanish locale.
          patterns = patterns.bestPatterns(locale)
            .copy(
              // Outputs in a 12 hour clock with timezone.
              hourMinuteTime = "hh:mm a z",

              // Outputs a formatted date time with a comma between date and time.
              monthDayTime = "d MMM, h:mm a z",

              // Outputs a formatted date time with a comma between date and time.
              monthDayTimeWithoutMeridiem = "d MMM, h:mm z"
            )
        }
        // Locale.FRANCE.language is "fr", so this branch applies to every French locale, not just
        // France.
        Locale.FRANCE.language -> {
          // Use the FRANCE locale ordering and 24 hours. Ex: 8 Feb, 17:08 PST
          patterns = patterns.bestPatterns(locale)
            .copy(
              // Outputs in a 24 hour clock with timezone.
              hourMinuteTime = "HH:mm z",

              // Outputs in a 24 hour clock with timezone.
              hourMinuteTimeWithoutMeridiem = "HH:mm z",

              // Outputs a formatted date time with a comma between date and time.
              monthDayTime = "d MMM, HH:mm z",

              // Outputs a formatted date time with a comma between date and time.
              monthDayTimeWithoutMeridiem = "d MMM, HH:mm z",

              // Outputs a formatted date time with a comma between date and time.
              relativeDateTimeFormat = "d MMM, HH:mm z",

              // Outputs the day and month date without the year. Ex: 8 Feb.
              monthDay = "d MMM",

              // Outputs the day and month date without the year. Ex: 8 Feb.
              relativeDateFormat = "d MMM",
            )
        }
        // The relative formats repeat monthDayTime and the localized monthDay.
        Locale.JAPAN.language -> {
          // Japan uses 24 hours. Ex: 19:08 PST
          patterns = patterns.bestPatterns(locale)
            .copy(
              hourMinuteTime = "HH:mm z",
              hourMinuteTimeWithoutMeridiem = "HH:mm z",
              monthDayTime = "MMM\u6708d\u65e5\u3001h:mm a z",
              monthDayTimeWithoutMeridiem = "MMM\u6708d\u65e5\u3001HH:mm z",

              // Relative date formats use the same month/day style as above.
              relativeDateTimeFormat = "MMM\u6708d\u65e5\u3001h:mm a z",
              relativeDateFormat = "MMM\u6708d\u65e5",
            )
        }
        else -> {
          // Use best patterns otherwise.
          patterns = patterns.bestPatterns(locale)
        }
      }
      return patterns
    }

    /**
     * This must run before the per-locale copy() overrides. Otherwise the hand-written patterns
     * would be reworked as skeletons and lose their fixed ordering.
     */
    private fun OrderManagerDateTimePatterns.bestPatterns(locale: Locale) =
      copy(
        hourMinuteTime = hourMinuteTime.getBestPattern(locale),
        hourMinuteTimeWithoutMeridiem = hourMinuteTimeWithoutMeridiem.getBestPattern(locale),
        monthDay = monthDay.getBestPattern(locale),
        monthDayTime = monthDayTime.getBestPattern(locale),
        monthDayTimeWithoutMeridiem = monthDayTimeWithoutMeridiem.getBestPattern(locale),
        relativeDateTimeFormat = relativeDateTimeFormat.getBestPattern(locale),
        relativeDateFormat = relativeDateFormat.getBestPattern(locale),
      )

    /**
     * getBestDateTimePattern treats the receiver as a skeleton and returns a pattern with the
     * field order and separators suited to the locale. If it returns null, the skeleton itself is
     * used as the pattern.
     */
    private fun String.getBestPattern(locale: Locale): String =
      DateFormat.getBestDateTimePattern(locale, this) ?: this
  }
}
