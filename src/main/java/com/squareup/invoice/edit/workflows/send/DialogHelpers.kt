/*
 * Shared helpers for the send-flow dialogs. getBaseDialog supplies a themed builder with
 * primary-button styling. setNegativeButtonAndCancel attaches one callback to both the negative
 * button and cancellation.
 */
package com.squareup.invoice.edit.workflows.send

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.noho.R
import com.squareup.widgets.dialog.ThemedAlertDialog

/**
 * Cancelable is true, so cancelling the dialog fires the cancel listener that
 * setNegativeButtonAndCancel installs.
 */
fun getBaseDialog(context: Context): ThemedAlertDialog.Builder {
  return ThemedAlertDialog.Builder(context)
      .setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
      .setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
      .setCancelable(true)
}

/** Sets a negative button and a cancel listener that both invoke [listener]. */
fun ThemedAlertDialog.Builder.setNegativeButtonAndCancel(
  @StringRes stringRes: Int,
  listener: () -> Unit
): ThemedAlertDialog.Builder = setNegativeButton(stringRes) { _, _ -> listener() }
    .setOnCancelListener { listener() }
