package com.squareup.noho.datepicker

import com.squareup.ui.model.resources.TextModel
import org.threeten.bp.LocalDate

/**
 * What the date picker dialog shows: [currentDate] within [minDate]..[maxDate]. With
 * [allowNoYear] the user may turn the year off ([shouldShowYear] gives the starting state);
 * [allowClear] offers a remove button in place of cancel.
 */
data class NohoDatePickerDialogProps(
  val currentDate: LocalDate,
  val minDate: LocalDate = DEFAULT_MIN_DATE,
  val maxDate: LocalDate = DEFAULT_MAX_DATE,
  val allowNoYear: Boolean = false,
  val shouldShowYear: Boolean = true,
  val allowClear: Boolean = false,
  val title: TextModel<CharSequence>? = null
) {
  private companion object {
    val DEFAULT_MIN_DATE: LocalDate = LocalDate.of(1900, 1, 1)
    val DEFAULT_MAX_DATE: LocalDate = LocalDate.of(2100, 12, 31)
  }
}
