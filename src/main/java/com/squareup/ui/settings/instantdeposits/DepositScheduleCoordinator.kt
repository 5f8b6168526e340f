package com.squareup.ui.settings.instantdeposits

private const val PROCESSING_TIME_MINS = 15

/**
 * This is an hour of day on a 24-hour clock, as CloseOfDayFormatter takes.
 */
private const val SIX_PM_CURRENT_DAY = 18

private const val FIVE_AM_NEXT_DAY = 5

private const val SATURDAY = 5

const val FRIDAY = 4
