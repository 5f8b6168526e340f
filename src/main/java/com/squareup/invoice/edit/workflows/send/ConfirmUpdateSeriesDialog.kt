/*
 * Builds the confirmation dialog for updating an invoice series from the shared base builder. The
 * update button calls onUpdateSeries. The cancel button and cancelling the dialog both call
 * onCancel.
 */
package com.squareup.invoice.edit.workflows.send

import android.app.AlertDialog
import android.content.Context
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.common.strings.R as CommonStringsR

/**
 * Dialog asking the user to confirm updating an invoice series.
 */
data class ConfirmUpdateSeriesDialog(
  val onCancel: () -> Unit,
  val onUpdateSeries: () -> Unit,
) : LayerDialogRendering<ConfirmUpdateSeriesDialog> {

  /**
   * The callbacks are read from the rendering passed in, not from this instance.
   */
  override val dialogForScreen: (ConfirmUpdateSeriesDialog, Context) -> AlertDialog =
    { rendering, context ->
      getBaseDialog(context)
          .setTitle(R.string.confirm_series_update_dialog_title)
          .setMessage(R.string.confirm_series_update_dialog_message)
          .setPositiveButton(R.string.update_series) { _, _ ->
            rendering.onUpdateSeries()
          }
          .setNegativeButtonAndCancel(CommonStringsR.string.cancel) {
            // Because the base builder is cancelable, cancelling the dialog also lands here.
            rendering.onCancel()
          }
          .create()
    }
}
