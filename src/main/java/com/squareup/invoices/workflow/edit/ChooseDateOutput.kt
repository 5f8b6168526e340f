package com.squareup.invoices.workflow.edit

import com.squareup.protos.common.time.YearMonthDay

/**
 * What the date chooser ends with: a chosen date, or none when the user left without choosing.
 */
sealed class ChooseDateOutput {
  data class SelectedDate(val selectedDate: YearMonthDay) : ChooseDateOutput()

  object NoDateSelected : ChooseDateOutput()

  object Converter {
    /**
     * The chosen date, or null for [NoDateSelected].
     */
    @JvmStatic
    fun selectedDateFromOutput(output: ChooseDateOutput): YearMonthDay? = when (output) {
      is SelectedDate -> output.selectedDate
      NoDateSelected -> null
    }
  }
}
