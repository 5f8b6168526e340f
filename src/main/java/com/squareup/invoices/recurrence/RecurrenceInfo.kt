package com.squareup.invoices.recurrence

import java.util.Date

/**
 * The recurrence being edited (null when the invoice is sent once), the date the series starts,
 * and whether the series is already active (its frequency can't change then).
 */
data class RecurrenceInfo(
  val recurrenceRule: RecurrenceRule?,
  val startDate: Date,
  val isSeriesActive: Boolean
)
