package com.squareup.ui.orderhub.util.text

import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.shouldFulfillBy
import com.squareup.ordermanagerdata.modelextensions.placedAtDate
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.*
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.util.modelextensions.updatedAtPatternRes
import com.squareup.util.Res

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.ChronoUnit.DAYS
import org.threeten.bp.temporal.ChronoUnit.HOURS
import org.threeten.bp.temporal.ChronoUnit.MINUTES
import org.threeten.bp.temporal.ChronoUnit.MONTHS
import org.threeten.bp.temporal.ChronoUnit.WEEKS
import org.threeten.bp.temporal.ChronoUnit.YEARS

class RelativeDateAndTimeFormatter @Inject constructor(
  private val res: Res,
  private val dateTimeFormatter: DateAndTimeFormatter,
  private val orderManagerDatePatterns: OrderManagerDateTimePatterns
) {

  // Used to calculate differences in units between dates and times. Used when the unit of time used
  // for the displayed label is not of ChronoUnit type (e.g. 52 weeks = 1 year).
  private companion object {
    /**
     * Only whole-unit ratios are used. A year counts as exactly 52 weeks when choosing labels.
     */
    const val MONTHS_TO_ONE_YEAR = 12
    const val WEEKS_TO_ONE_YEAR = 52
    const val WEEKS_TO_ONE_MONTH = 4
    const val DAYS_TO_ONE_WEEK = 7
  }

  fun formatAtTimeWithDate(
    dateTime: OffsetDateTime,
    now: ZonedDateTime
  ): CharSequence {
    // Both this and now are compared as local dates, so "same day" follows the local calendar.
    val localDateTime = dateTimeFormatter.convertToLocalTimeZone(dateTime)
    val localDate = localDateTime.toLocalDate()
    val nowDate = now.toLocalDate()

    return if (isSameDay(localDate, nowDate)) {
      // at 2:00 PM
      res.phrase(R.string.orderhub_arrived_at_time)
        .put(
          "time",
          localDateTime.format(
            DateTimeFormatter.ofPattern(orderManagerDatePatterns.hourMinuteTime)
          )
        )
        .format()
    } else {
      // on Nov 11 at 2:00 PM
      res.phrase(R.string.orderhub_arrived_on_date_at_time)
        .put(
          "time",
          localDateTime.format(
            DateTimeFormatter.ofPattern(orderManagerDatePatterns.hourMinuteTime)
          )
        )
        .put(
          "date",
          localDateTime.format(DateTimeFormatter.ofPattern(orderManagerDatePatterns.monthDay))
        )
        .format()
    }
  }

  fun formatFulfillmentTime(
    windowStartDateTime: OffsetDateTime?,
    windowEndDateTime: OffsetDateTime?,
    includeDate: Boolean = true
  ): CharSequence {
    // Without a start time, a fixed string is shown whatever the end time is.
    if (windowStartDateTime == null) {
      return res.getString(R.string.orderhub_adjust_fulfillment_time_set)
    }

    val windowStart = dateTimeFormatter.convertToLocalTimeZone(windowStartDateTime)
    val windowEnd = windowEndDateTime?.let { dateTimeFormatter.convertToLocalTimeZone(it) }
    return when {
      // An open-ended window is formatted as a single point in time.
      windowEnd == null -> {
        windowStart.format(DateTimeFormatter.ofPattern(
            if (includeDate) orderManagerDatePatterns.monthDayTime
            else orderManagerDatePatterns.hourMinuteTime
        ))
      }
      else -> {
        fulfillmentWindow(windowStart, windowEnd, includeDate)
      }
    }
  }

  /**
   * Returns a label for how far the given date time is from 'now'.
   *
   * If the date time is today, the label is in hours and minutes. If it is yesterday or
   * tomorrow, the label names that day. Otherwise the label is in days, weeks or years,
   * rounded to the nearest unit, with "ago" added for date times before 'now'.
   */
  fun formatTitle(
    dateTime: OffsetDateTime?,
    now: ZonedDateTime
  ): String {
    // A missing date time gives an empty title.
    if (dateTime == null) return ""
    val zonedDateTime = dateTimeFormatter.convertToLocalTimeZone(dateTime)

    return if (isWithinOneDay(zonedDateTime.toLocalDate(), now.toLocalDate())) {
      // Yesterday, tomorrow, or hours and minutes for today
      getLabelWithinOneDay(zonedDateTime, now, true)
    } else {
      getLabelOutsideOneDay(zonedDateTime, now)
    }
  }

  fun formatSubtitle(
    order: Order,
    isFulfillmentTime: Boolean,
    now: ZonedDateTime
  ): TextModel<CharSequence> {
    val dateTimePattern = DateTimeFormatter.ofPattern(orderManagerDatePatterns.relativeDateFormat)

    // This throws when orderDisplayStateData is null. A null state inside it is treated like an
    // active order.
    return when (order.orderDisplayStateData!!.state) {
      null, UPCOMING, NEW, IN_PROGRESS, READY, DO_NOT_USE, OPEN, AWAITING_PAYMENT, STARTED -> {
        getFulfillmentSubtitle(
          order,
          now,
          isFulfillmentTime,
          dateTimePattern
        )
      }
      // Finished orders show when they were closed instead of when they must be fulfilled.
      COMPLETED, CANCELED, REJECTED, FAILED, CLOSED -> {
        getCanceledCompletedAtLabel(order, dateTimePattern)
      }
    }
  }

  private fun getCanceledCompletedAtLabel(
    order: Order,
    dateTimePattern: DateTimeFormatter
  ): TextModel<CharSequence> {
    // This stays empty when either closedAt or orderDisplayStateData is null.
    var label: TextModel<CharSequence> = TextModel.empty

    order.closedAt?.let { closedAt ->
      order.orderDisplayStateData?.let { orderDisplayStateData ->
        val closedAtLabel = dateTimeFormatter.convertToLocalTimeZone(closedAt).format(dateTimePattern)
        label = PhraseModel(orderDisplayStateData.updatedAtPatternRes)
            .with("date_time", closedAtLabel)
      }
    }

    return label
  }

  private fun getFulfillmentSubtitle(
    order: Order,
    now: ZonedDateTime,
    isFulfillmentTime: Boolean,
    dateTimePattern: DateTimeFormatter
  ): TextModel<CharSequence> {
    val shouldFulfillBy = order.shouldFulfillBy

    // The fulfillment time is shown only when requested and the order has a fulfill-by time.
    // Otherwise the placed-at time is used.
    return if (isFulfillmentTime && shouldFulfillBy != null) { // Show fulfillment date and time
      PhraseModel(R.string.orderhub_order_status_fulfill_by)
          .with(
            "date_time",
            formatFulfillmentTime(
              shouldFulfillBy,
              null,
              includeDate = !isSameDay(
                now.toLocalDate(),
                dateTimeFormatter.convertToLocalTimeZone(shouldFulfillBy).toLocalDate()
              )
            ).toString()
          )
    } else { // Show created at date and time
      // This throws when the order has no placed-at date.
      val localDateTime = dateTimeFormatter.convertToLocalTimeZone(order.placedAtDate!!)
      val label = localDateTime.toLocalDate().let { date ->
        if (isWithinOneDay(date, now.toLocalDate())) {
          // "Placed at" today/tomorrow/yesterday
          getLabelWithinOneDay(localDateTime, now, false)
              .let { PhraseModel(R.string.orderhub_order_status_placed_at).with("date_time", it) }
        } else {
          // "Placed at" 7/2/19, 1:44 PM
          PhraseModel(R.string.orderhub_order_status_placed_at)
              .with("date_time", localDateTime.format(dateTimePattern))
        }
      }
      label
    }
  }

  private fun getLabelWithinOneDay(
    zoneDateTime: ZonedDateTime,
    now: ZonedDateTime,
    getHoursMinsLabel: Boolean
  ): String {
    val today = now.toLocalDate()
    val tomorrow = today.plusDays(1)
    val yesterday = today.minusDays(1)

    // yesterday and today are checked before tomorrow. Any date outside these three is a caller
    // error.
    return when (val day = zoneDateTime.toLocalDate()) {
      yesterday -> res.getString(R.string.orderhub_order_relative_date_yesterday)
      today -> {
        if (getHoursMinsLabel) getHoursAndMinutesLabel(zoneDateTime, now)
        else res.getString(R.string.orderhub_order_relative_date_today)
      }
      tomorrow -> res.getString(R.string.orderhub_order_relative_date_tomorrow)
      else -> throw IllegalStateException(
        "Date $zoneDateTime was expected to be within one day of $now, but wasn't."
      )
    }
  }

  /**
   * The difference between the date times are made to be presented in terms of hours and minutes.
   * There are two separately defined string resources to get the correct presentation of the date
   * time (e.g. 2 hours 5 minutes ago or 1 hour and 30 minutes).
   */
  internal fun getHoursAndMinutesLabel(zonedDateTime: ZonedDateTime, now: ZonedDateTime): String {
    // Equal instants fall into the else branch and produce 0 hours 0 minutes without "ago".
    return if (zonedDateTime.isBefore(now)) {
      val diffHours = zonedDateTime.until(now, HOURS)
      // until() truncates, so this is the leftover 0 to 59 minutes. For example, 125 minutes gives
      // 2 hours and 125 - 120 = 5 minutes.
      val diffMin = zonedDateTime.until(now, MINUTES) - diffHours * 60
      res.phrase(R.string.orderhub_order_relative_date_hours_minutes_ago)
          .put("num_hours", diffHours.toString())
          .put("num_min", diffMin.toInt().toString())
          .format().toString()
    } else {
      val diffHours = now.until(zonedDateTime, HOURS)
      val diffMin = now.until(zonedDateTime, MINUTES) - diffHours * 60
      res.phrase(R.string.orderhub_order_relative_date_hours_minutes)
          .put("num_hours", diffHours.toString())
          .put("num_min", diffMin.toInt().toString())
          .format().toString()
    }
  }

  private fun getLabelOutsideOneDay(
    zonedDateTime: ZonedDateTime,
    now: ZonedDateTime
  ): String {
    return when {
      // Past date times get the "ago" phrase. Future ones use the bare unit label.
      zonedDateTime.isBefore(now) -> {
        val dateTimeString = getNumberOfUnitsLabel(startDateTime = zonedDateTime, endDateTime = now)
        return res.phrase(R.string.orderhub_order_relative_date_ago)
            .put("date_time", dateTimeString)
            .format().toString()
      }
      else -> getNumberOfUnitsLabel(startDateTime = now, endDateTime = zonedDateTime)
    }
  }

  /**
   * Returns the number of days, weeks, or years between the two date times.
   *
   * Years are rounded using the total number of months between the dates, divided by
   * 12 months = 1 year.
   */
  private fun getNumberOfUnitsLabel(
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime
  ): String {
    // The start is always the earlier instant, so every count here is zero or positive.
    val monthsSinceNow = startDateTime.until(endDateTime, MONTHS)
    val yearsSinceNow = startDateTime.until(endDateTime, YEARS)

    // Years are checked before weeks, so a span of 60 weeks shows as years.
    if (yearsSinceNow >= 1) { // Get years for this label
      return getYearsLabel(yearsBetween = yearsSinceNow, months = monthsSinceNow)
    }

    val weeksSinceNow = startDateTime.until(endDateTime, WEEKS)
    if (weeksSinceNow >= 1) { // Get weeks
      return getWeeksLabel(
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        weeksBetween = weeksSinceNow
      )
    }

    // Get days
    return getDaysLabel(startDateTime = startDateTime, endDateTime = endDateTime)
  }

  // Get amount of time to nearest year from the months between dates (e.g. 1 year, 6 months = 2 yrs)
  private fun getYearsLabel(
    yearsBetween: Long,
    months: Long
  ): String {
    // months / 12.0 minus the integer months / 12 is the fraction of a year past the whole years.
    // For example, 18 months gives 1.5 - 1 = 0.5, so the label rounds up to 2 years, while 17
    // months gives about 0.42 and stays at 1.
    val finalUnitNum = (
        if ((months / MONTHS_TO_ONE_YEAR.toDouble()) - (months / MONTHS_TO_ONE_YEAR) >= 0.5) {
          // Date is 6 or more months (~half) to the next year, increment from one digit (e.g. 2.5 yrs to 3.)
          (yearsBetween + 1)
        } else {
          yearsBetween
        }
        )

    return getLocalizedUnitOfTimeOutsideOneDay(numUnit = finalUnitNum, unit = ChronoUnit.YEARS)
  }

  // Get amount of time to nearest week (e.g. 2 weeks, 4 days = 3 weeks)
  private fun getWeeksLabel(
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime,
    weeksBetween: Long
  ): String {
    // This counts whole days and divides by 7.0, so the fraction past the whole weeks decides the
    // rounding. For example, 18 days gives 2.57 - 2 = 0.57, so 2 weeks becomes 3.
    val diffBetweenFullWeeks =
      startDateTime.until(endDateTime, DAYS) / DAYS_TO_ONE_WEEK.toDouble()
    val finalUnitNum = (
        if (diffBetweenFullWeeks - diffBetweenFullWeeks.toInt() >= 0.5) {
          // Date is half a week or more past the full weeks, increment one digit of week (e.g. 2.5 weeks to 3.)
          (weeksBetween + 1)
        } else {
          weeksBetween
        }
        )

    // Rounding can reach 52 weeks, for example 51 weeks and 4 days. That case is shown as "1 year"
    // rather than "52 weeks".
    return getOneOfNextUnitUpLabel(
      numUnit = finalUnitNum,
      unit = ChronoUnit.WEEKS
    ) ?: getLocalizedUnitOfTimeOutsideOneDay(
      numUnit = finalUnitNum,
      unit =
          ChronoUnit.WEEKS
    )
  }

  // Get amount of time in days, until a change of unit from days to weeks (e.g. 7 days = 1 wk)
  private fun getDaysLabel(
    startDateTime: ZonedDateTime,
    endDateTime: ZonedDateTime
  ): String {
    // This counts calendar days between local dates, not 24-hour spans. A gap of 6 days 23 hours
    // can be 0 whole weeks above but 7 calendar days here, and then it is shown as "1 week".
    val daysBetween = startDateTime.toLocalDate().until(endDateTime.toLocalDate(), ChronoUnit.DAYS)
    return getOneOfNextUnitUpLabel(
      numUnit = daysBetween,
      unit = ChronoUnit.DAYS
    ) ?: getLocalizedUnitOfTimeOutsideOneDay(numUnit = daysBetween, unit = ChronoUnit.DAYS)
  }

  /**
   * When the number of units equals exactly one of the next bigger unit (52 weeks = 1 year,
   * 7 days = 1 week), the label uses the bigger unit instead, e.g. "1 week" instead of
   * "7 days". Returns null otherwise.
   */
  private fun getOneOfNextUnitUpLabel(
    numUnit: Long,
    unit: ChronoUnit
  ): String? {
    return when (unit) {
      ChronoUnit.WEEKS -> {
        if (numUnit == WEEKS_TO_ONE_YEAR.toLong()) getLocalizedUnitOfTimeOutsideOneDay(
          numUnit = 1,
          unit = ChronoUnit.YEARS
        )
        else null
      }
      ChronoUnit.DAYS -> {
        if (numUnit == DAYS_TO_ONE_WEEK.toLong()) getLocalizedUnitOfTimeOutsideOneDay(
          numUnit = 1,
          unit = ChronoUnit.WEEKS
        )
        else null
      }
      else -> {
        // Only WEEKS and DAYS have a next-larger unit here. Any other unit throws.
        throw IllegalArgumentException("unit needs to be of type MONTHS, WEEKS, or DAYS")
      }
    }
  }

  private fun getLocalizedUnitOfTimeOutsideOneDay(
    numUnit: Long,
    unit: ChronoUnit
  ): String {
    return when (unit) {
      ChronoUnit.WEEKS -> {
        return if (numUnit == 1L) {
          res.getString(R.string.orderhub_order_relative_date_one_week)
        } else {
          res.phrase(R.string.orderhub_order_relative_date_weeks)
              .put("num_weeks", numUnit.toString())
              .format()
              .toString()
        }
      }
      ChronoUnit.DAYS -> {
        // This is not reached from getDaysLabel. Callers only get here after isWithinOneDay has
        // failed, so the dates are at least 2 days apart.
        if (numUnit == 1L) {
          throw IllegalArgumentException(
            "Expecting $numUnit $unit to be outside of 1 day range" +
                "from now, but was not."
          )
        }
        res.phrase(R.string.orderhub_order_relative_date_days)
            .put("num_days", numUnit.toString())
            .format().toString()
      }
      ChronoUnit.YEARS -> {
        return if (numUnit == 1L) {
          res.getString(R.string.orderhub_order_relative_date_one_year)
        } else {
          res.phrase(R.string.orderhub_order_relative_date_years)
              .put("num_years", numUnit.toString())
              .format().toString()
        }
      }
      else -> throw IllegalArgumentException(
        "Unit of time must be either Years, " +
            "Months, Weeks, or Days, but was not."
      )
    }
  }

  private fun fulfillmentWindow(
    windowStart: ZonedDateTime,
    windowEnd: ZonedDateTime,
    includeDate: Boolean
  ): CharSequence {
    // If the window is in the same day...
    val (startPattern, endPattern) = if (isSameDay(windowEnd.toLocalDate(),
            windowStart.toLocalDate())) {
      // If the window is in the same 12-hour period (AM/PM)...
      if (isSameTwelveHourPeriod(windowStart, windowEnd)) {
        // Within the same AM/PM half of the same day, the start omits its meridiem, since the end
        // carries it.
        when {
          includeDate -> {
            // Date and time, removed AM/PM from windowStart
            orderManagerDatePatterns.monthDayTimeWithoutMeridiem to orderManagerDatePatterns.hourMinuteTime
          }
          else -> {
            // Both windows should only be formatted with time, removed AM/PM from windowStart
            orderManagerDatePatterns.hourMinuteTimeWithoutMeridiem to orderManagerDatePatterns.hourMinuteTime
          }
        }
      } else {
        // The end repeats the date only when the window spans different days.
        when {
          includeDate -> {
            // Date and time
            orderManagerDatePatterns.monthDayTime to orderManagerDatePatterns.hourMinuteTime
          }
          else -> {
            // Both windows should only be formatted with time
            orderManagerDatePatterns.hourMinuteTime to orderManagerDatePatterns.hourMinuteTime
          }
        }
      }
    } else {
      // Date and time
      orderManagerDatePatterns.monthDayTime to orderManagerDatePatterns.monthDayTime
    }

    return res.phrase(R.string.orderhub_date_format_fulfillment_window)
        .put("window_start", windowStart.format(DateTimeFormatter.ofPattern(startPattern)))
        .put("window_end", windowEnd.format(DateTimeFormatter.ofPattern(endPattern)))
        .format()
  }

  /**
   * Both bounds are strict, so only yesterday, today and tomorrow pass. getLabelWithinOneDay
   * relies on this and throws for any other date.
   */
  private fun isWithinOneDay(
    date: LocalDate,
    now: LocalDate
  ) = date.isAfter(now.minusDays(2)) && date.isBefore(now.plusDays(2))

  private fun isSameDay(
    date: LocalDate,
    now: LocalDate
  ) = date == now

  /**
   * Hours 0 to 11 count as AM and 12 to 23 as PM, in each value's own zone.
   */
  private fun isSameTwelveHourPeriod(
    date: ZonedDateTime,
    other: ZonedDateTime
  ): Boolean = (date.hour < 12 && other.hour < 12) || (date.hour >= 12 && other.hour >= 12)
}
