/*
 * Builds the autoconvert warning alert from the first screen the stream emits, and wires OK to
 * that screen's accept callback and Cancel to its cancel callback. The companion Binding registers
 * this factory for AutoconvertWarningDialogScreen, which is the type the button handlers cast the
 * screen data to.
 */
package com.squareup.invoices.estimates.detail.accept

import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class AutoconvertWarningDialogScreenFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emitted screen is used; if the stream completes without emitting, the Single
    // fails with an error instead of producing a dialog.
    return screens.firstOrError()
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(com.squareup.invoices.estimates.detail.impl.R.string.autoconvert_prompt_title)
              .setMessage(com.squareup.invoices.estimates.detail.impl.R.string.autoconvert_prompt_message)
              .setNegativeButton(R.string.cancel) { _, _ ->
                (screen.data as AutoconvertWarningDialogScreen).onCancel()
              }
              .setPositiveButton(R.string.ok) { _, _ ->
                (screen.data as AutoconvertWarningDialogScreen).onAccept()
              }
              .setPrimaryButton(DialogInterface.BUTTON_POSITIVE)
              .setCancelable(false)
              .create()
        }
  }

  companion object Binding :
      BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
          AutoconvertWarningDialogScreen::class,
          ::AutoconvertWarningDialogScreenFactory
      )
}
