package com.squareup.noho.timepicker

import org.threeten.bp.LocalTime

sealed class NohoTimePickerDialogOutput {
  /** The user confirmed [time]; going back reports the start time unchanged. */
  data class TimeChosen(val time: LocalTime) : NohoTimePickerDialogOutput()

  /** The user asked to clear the time (only offered when the props allow clearing). */
  object RemoveTime : NohoTimePickerDialogOutput()
}
