package com.squareup.register.widgets

import android.os.Parcelable
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.goBackPast
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

/**
 * Opens [LegacyNohoDatePickerDialogScreen] and hands the date picked there back to whoever asked,
 * by the token it gave.
 */
class LegacyNohoDatePickerRunner @Inject constructor(
  private val flow: Flow
) {
  /**
   * What the dialog shows: [currentDate] between [minDate] and [maxDate]; with [allowClear] its
   * second button clears the date instead of cancelling.
   */
  @Parcelize
  data class DatePickerArgs(
    val token: Long,
    val currentDate: LocalDate,
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val allowClear: Boolean = false
  ) : Parcelable

  /** A date picked for [token]; a null date clears it. */
  data class DatePicked(
    val token: Long,
    val date: LocalDate?
  )

  private val datesPicked = PublishRelay.create<DatePicked>()

  fun showDatePicker(args: DatePickerArgs) {
    flow.set(LegacyNohoDatePickerDialogScreen(args))
  }

  /** The dates picked for [token] from now on. */
  fun datePicked(token: Long): Observable<DatePicked> = datesPicked.filter { it.token == token }

  fun onDatePickedFromDialog(token: Long, date: LocalDate?) {
    flow.goBack()
    datesPicked.accept(DatePicked(token, date))
  }

  /** A cancel by back or an outside tap comes after the container popped the dialog's key. */
  fun onDialogCancelled() {
    flow.goBackPast(LegacyNohoDatePickerDialogScreen::class.java)
  }
}
