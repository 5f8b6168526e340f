/*
 * Builds the alert dialog for a failed save of the default message from the first screen the
 * stream emits. The dialog shows the screen's title and body, and closing it in any way sends
 * Canceled back to the screen's event handler.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class ErrorSavingMessageDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Only the first emitted screen is used; an empty stream gives an error, and a screen of any
   * other type fails the cast.
   */
  override fun create(context: Context): Single<out Dialog> =
      screens.firstOrError()
          .map { createDialog(context, it.unwrapLayerRendering as ErrorSavingMessageDialogScreen) }

  private fun createDialog(
    context: Context,
    screen: ErrorSavingMessageDialogScreen
  ): Dialog = ThemedAlertDialog.Builder(context)
      .setTitle(screen.title)
      .setMessage(screen.body)
      .setPositiveButton(
          R.string.ok
      ).setCancelable(true)
      .setOnDismissListener { screen.onEvent(ErrorSavingMessageDialogScreen.Event.Canceled) }
      .create()
}
