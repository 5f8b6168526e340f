/*
 * Dialog rendering that shows a title and message with a single OK button that calls onClosed.
 * setCancelable(false) stops back presses and outside taps from dismissing it, so OK is the only
 * way out.
 */
package com.squareup.contracts.preview

import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.LayerDialogRendering

internal data class ErrorDialog(
  val title: String,
  val message: String,
  val onClosed: () -> Unit
) : LayerDialogRendering<ErrorDialog> {
  override val dialogForScreen = { screen: ErrorDialog, context: Context ->
    ThemedAlertDialog.Builder(context)
      .setPositiveButton(R.string.ok) { _, _ ->
        screen.onClosed()
      }
      .setTitle(screen.title)
      .setMessage(screen.message)
      .setCancelable(false)
      .create()
  }
}
