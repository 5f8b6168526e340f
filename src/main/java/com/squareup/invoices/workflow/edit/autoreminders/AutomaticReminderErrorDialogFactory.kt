/*
 * Turns the first AutomaticReminderErrorDialogScreen on the stream into a themed alert. It shows
 * the screen's title and body, a positive button, an optional negative button, and cannot be
 * canceled.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class AutomaticReminderErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used. An empty stream makes the Single fail, and any other screen
    // type fails the cast.
    return screens
        .firstOrError()
        .map { screen ->
          createDialog(
            context = context,
            screen = screen.unwrapLayerRendering as AutomaticReminderErrorDialogScreen
          )
        }
  }

  private fun createDialog(
    context: Context,
    screen: AutomaticReminderErrorDialogScreen
  ): Dialog {
    val builder = ThemedAlertDialog.Builder(context)
        .setTitle(screen.title)
        .setMessage(screen.body)

    screen.positiveButton.let { positiveButton ->
      builder.setPositiveButton(positiveButton.text) { _, _ -> positiveButton.onClick() }
    }

    screen.negativeButton?.let { negativeButton ->
      builder.setNegativeButton(negativeButton.text) { _, _ -> negativeButton.onClick() }
    }

    // Without cancelation, back presses do not close the dialog, so a button click is the way out.
    return builder.setCancelable(false)
        .create()
  }
}
