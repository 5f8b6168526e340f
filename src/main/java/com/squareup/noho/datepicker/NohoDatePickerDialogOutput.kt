package com.squareup.noho.datepicker

import org.threeten.bp.LocalDate

sealed class NohoDatePickerDialogOutput {
  /** The user confirmed [date]; [yearEnabled] is false when they chose a date without a year. */
  data class PickedDate(
    val date: LocalDate,
    val yearEnabled: Boolean
  ) : NohoDatePickerDialogOutput()

  /** The user cleared the date (only offered when the props allow clearing). */
  object RemovedDate : NohoDatePickerDialogOutput()

  /** The user cancelled or went back, leaving the date as it was. */
  object CanceledEditingDate : NohoDatePickerDialogOutput()
}
