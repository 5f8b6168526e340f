/*
 * Builds the alert that warns that a variation repeats another variation's option values. create
 * reads the first screen from the stream, unwraps its layer rendering and builds the dialog from
 * it. Both the OK button and cancelling the dialog, by back press or outside tap, call the
 * screen's onDismiss, so every way of closing the dialog reaches the workflow.
 */
package com.squareup.items.addsinglevariation

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class WarnDuplicateVariationDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<Dialog> =
    screens
        .take(1)
        .singleOrError()
        .map {
          createDialog(context, it.unwrapLayerRendering as WarnDuplicateVariationDialogScreen)
        }

  private fun createDialog(
    context: Context,
    screen: WarnDuplicateVariationDialogScreen
  ): Dialog {
    return ThemedAlertDialog.Builder(context)
        .setTitle(com.squareup.items.assignitemoptions.impl.R.string.warn_duplicate_variation_with_same_option_values_title)
        .setMessage(com.squareup.items.assignitemoptions.impl.R.string.warn_duplicate_variation_with_same_option_values_message)
        .setNegativeButton(com.squareup.common.strings.R.string.ok, { _, _ ->
          screen.onDismiss()
        })
        .setCancelable(true)
        .setOnCancelListener {
          screen.onDismiss()
        }
        .create()
  }
}
