/*
 * Builds the alert dialog for a time picker screen from its props and sends the dialog's buttons
 * and its cancel back to the screen's callbacks. The inflated picker starts at the clamped start
 * time and is limited to the range. The OK button reads the picker's time when it is clicked, so
 * it picks up whatever the user chose.
 */
package com.squareup.noho.timepicker

import android.app.AlertDialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.squareup.noho.NohoTimePicker
import com.squareup.noho.workflow.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import kotlin.comparisons.maxOf
import kotlin.comparisons.minOf

/**
 * Time picker dialog with an optional title, an OK button and either a remove or a cancel button.
 * The start time is clamped into the allowed range.
 */
internal object NohoTimePickerDialogScreenDialogForScreen : (NohoTimePickerDialogScreen, Context) -> AlertDialog {
  override fun invoke(
    screen: NohoTimePickerDialogScreen,
    context: Context
  ): AlertDialog {
    val dialogView = View.inflate(context, R.layout.noho_time_picker_dialog, null)
    val props = screen.displayData
    // Clamps the start time into [minTime, maxTime]. For example, with a minimum of 09:00 and a
    // maximum of 17:00, a start of 08:00 becomes 09:00 and a start of 18:00 becomes 17:00.
    val startTime = minOf(props.maxTime, maxOf(props.minTime, props.startTime))
    val timePicker = dialogView.findViewById<NohoTimePicker>(R.id.time_picker).apply {
      currentTime = startTime
      minTime = props.minTime
      maxTime = props.maxTime
    }

    val builder = ThemedAlertDialog.Builder(
        ContextThemeWrapper(context, R.style.Widget_NohoTimePickerDialog)
    )
    val titleResource = props.title
    // A null title leaves the dialog without a title.
    if (titleResource != null) {
      builder.setTitle(titleResource.evaluate(context))
    }
    // Cancelling the dialog leads to onGoBack, the same callback the cancel button uses when
    // allowClear is false.
    builder.setView(dialogView)
      .setOnCancelListener { screen.onGoBack() }
      .setPositiveButton(R.string.time_picker_ok) { _, _ -> screen.onTimeChosen(timePicker.currentTime) }

    // When clearing is allowed, the negative button removes the time instead of cancelling.
    if (props.allowClear) {
      builder.setNegativeButton(R.string.time_picker_remove) { _, _ -> screen.onRemoveTime() }
    } else {
      builder.setNegativeButton(R.string.date_picker_cancel) { _, _ -> screen.onGoBack() }
    }

    return builder.create()
  }
}
