/*
 * Builds the alert dialog for a date picker screen: it inflates the picker layout, clamps the
 * starting date into the screen's min and max range, and wires an optional year toggle. A local
 * year variable is shared between the toggle callback and the picker, so turning the year off and
 * on again restores the year last shown. The positive button reports the picker's date and year
 * flag through onUpdate. Cancelling reports onClose, and so does the negative button, unless
 * clearing is allowed, in which case it reports onRemove.
 */
package com.squareup.noho.datepicker

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoDatePicker
import com.squareup.noho.workflow.impl.R
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.widgets.dialog.internal.AlertController

/**
 * Constructs a [ThemedAlertDialog] to show a [NohoDatePickerDialogScreen].
 */
internal object DialogForScreen : (NohoDatePickerDialogScreen, Context) -> AlertDialog {
  override fun invoke(
    screen: NohoDatePickerDialogScreen,
    context: Context
  ): AlertDialog {
    val contents = View.inflate(context, R.layout.noho_date_picker_dialog_optional_year, null)

    // Clamped so the picker never starts outside its bounds; for example, a current date a year
    // past maxDate opens on maxDate.
    val date = screen.displayData.currentDate.coerceIn(screen.displayData.minDate, screen.displayData.maxDate)
    // Remembers the picked year while the year is turned off, so it can be restored.
    var year = date.year

    val picker = contents.findViewById<NohoDatePicker>(R.id.date_picker)
    picker.currentDate = date
    picker.minDate = screen.displayData.minDate
    picker.maxDate = screen.displayData.maxDate

    val updateYearEnabled: (Boolean) -> Unit = { yearEnabled ->
      if (yearEnabled) {
        // Puts back the remembered year, then clamps again, since that year with the current month
        // and day may fall outside the range.
        picker.currentDate = picker.currentDate
            .withYear(year)
            .coerceIn(screen.displayData.minDate, screen.displayData.maxDate)
      } else {
        year = picker.currentDate.year
      }
      picker.yearEnabled = yearEnabled
    }

    val allowYearCheck = contents.findViewById<NohoCheckableRow>(R.id.allow_year_check)
    allowYearCheck.setVisibleOrGone(screen.displayData.allowNoYear)

    // The year is forced on when the toggle is hidden; otherwise shouldShowYear decides.
    val showYear = !screen.displayData.allowNoYear || screen.displayData.shouldShowYear
    allowYearCheck.setChecked(showYear)
    allowYearCheck.onCheckedChange = { _, checked -> updateYearEnabled(checked) }

    // The listener is attached after setChecked, so the starting state is applied by hand here.
    updateYearEnabled(showYear)

    val builder = ThemedAlertDialog.Builder(context)
    screen.displayData.title?.let { builder.setTitle(it.evaluate(context)) }
    builder.setView(contents)
    builder.setDialogContentLayout(AlertController.DialogContentLayout.MATCH_DIALOG)
    builder.setCancelable(true)
    builder.setOnCancelListener { screen.onClose() }
    builder.setPositiveButton(R.string.date_picker_ok) { _, _ ->
      screen.onUpdate(picker.currentDate, picker.yearEnabled)
    }
    if (screen.displayData.allowClear) {
      builder.setNegativeButton(R.string.date_picker_remove) { _, _ ->
        screen.onRemove()
      }
    } else {
      builder.setNegativeButton(R.string.date_picker_cancel) { _, _ ->
        screen.onClose()
      }
    }
    return builder.create()
  }
}
