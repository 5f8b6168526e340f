package com.squareup.utilities.threeten

import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

/** Whether the date is the first day of its week where [locale]'s weeks start. */
fun LocalDate.isFirstDayOfWeek(locale: Locale): Boolean =
  dayOfWeek == WeekFields.of(locale).firstDayOfWeek

/** Whether the date is the last day of its week where [locale]'s weeks start. */
fun LocalDate.isLastDayOfWeek(locale: Locale): Boolean =
  plusDays(1).isFirstDayOfWeek(locale)

fun LocalDate.isFirstDayOfMonth(): Boolean = dayOfMonth == 1

fun LocalDate.isLastDayOfMonth(): Boolean = dayOfMonth == lengthOfMonth()

fun LocalDate.startOfMonth(): LocalDate = with(TemporalAdjusters.firstDayOfMonth())

fun LocalDate.startOfYear(): LocalDate = with(TemporalAdjusters.firstDayOfYear())
