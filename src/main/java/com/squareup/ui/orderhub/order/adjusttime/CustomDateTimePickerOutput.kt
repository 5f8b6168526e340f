package com.squareup.ui.orderhub.order.adjusttime

import org.threeten.bp.OffsetDateTime

/** The possible results of the custom date and time picker. */
sealed class CustomDateTimePickerOutput {
  /**
   * A singleton carrying no time; only ChoseCustomDateTime returns a picked value.
   */
  object CanceledPicker : CustomDateTimePickerOutput()
  /** Returns with the newly picked OffsetDateTime. */
  data class ChoseCustomDateTime(val enteredTime: OffsetDateTime) : CustomDateTimePickerOutput()
}
