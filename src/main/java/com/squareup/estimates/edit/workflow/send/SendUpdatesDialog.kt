/*
 * Shows a non-cancelable alert that asks whether to send updates, with Send and Don't Send buttons
 * wired to the two callbacks of a SendUpdatesDialog rendering. The companion object registers the
 * dialog binding for this rendering class. Its factory waits for the first screen and builds the
 * dialog from it.
 */
package com.squareup.estimates.edit.workflow.send

import android.app.Dialog
import android.content.Context
import com.squareup.noho.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import io.reactivex.Single

data class SendUpdatesDialog(
  val onDoNotSendUpdates: () -> Unit,
  val onSendUpdates: () -> Unit
) : LayerRendering {
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      SendUpdatesDialog::class,
      { screens ->
        object : DialogFactory {
          // Only the first screen emission is read, and each button casts that screen's data back
          // to SendUpdatesDialog. Callbacks from later renderings never reach a dialog that
          // already exists, and a stream that completes empty fails the Single.
          override fun create(context: Context): Single<out Dialog> =
            screens.firstOrError()
                .map { screen ->
                  ThemedAlertDialog.Builder(context)
                      .setTitle(com.squareup.common.invoices.R.string.send_updates_dialog_title)
                      .setMessage(
                          com.squareup.estimates.edit.impl.R.string.send_updates_dialog_estimate_message
                      )
                      .setPositiveButton(com.squareup.utilities.R.string.send) { _, _ ->
                        (screen.data as SendUpdatesDialog).onSendUpdates()
                      }
                      .setNegativeButton(com.squareup.common.strings.R.string.dont_send) { _, _ ->
                        (screen.data as SendUpdatesDialog).onDoNotSendUpdates()
                      }
                      .setCancelable(false)
                      .setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
                      .setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
                      .create()
                }
        }
      }
  )
}
