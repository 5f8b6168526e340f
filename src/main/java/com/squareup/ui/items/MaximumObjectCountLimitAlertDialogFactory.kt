/*
 * Builds a non-cancelable alert shown when a maximum object count is reached. create reads one
 * screen and casts its unwrapped rendering to MaximumObjectCountLimitAlertScreen, whose title,
 * message and done callback fill the dialog.
 */
package com.squareup.ui.items

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class MaximumObjectCountLimitAlertDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<Dialog> {
    // take(1) then singleOrError: an empty stream yields an error, and screens after the first are
    // ignored.
    return screens.take(1)
        .singleOrError()
        .map {
          val screenData =
            it.unwrapLayerRendering as MaximumObjectCountLimitAlertScreen
          createDialog(context, screenData)
        }
  }

  private fun createDialog(
    context: Context,
    screenData: MaximumObjectCountLimitAlertScreen
  ): AlertDialog {
    // Not cancelable, so Back does not dismiss it; the done button calls onDone.
    val dialog = ThemedAlertDialog.Builder(context)
        .setPositiveButtonBackground(com.squareup.marin.R.color.marin_blue)
        .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
        .setPositiveButton(R.string.done) { _, _ -> screenData.onDone() }
        .setTitle(screenData.objectCountLimitAlertTitleId)
        .setMessage(screenData.objectCountLimitAlertMessageId)
        .setCancelable(false)
        .create()
    return dialog
  }
}
