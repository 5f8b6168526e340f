/*
 * Builds a non-cancelable alert dialog from the first screen the given observable emits, reading
 * its data as a GtinValidationErrorScreen and calling its onAcknowledged callback when OK is
 * pressed.
 */
package com.squareup.inventory.componentinventory

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.gtin.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Shows a simple dialog telling the merchant that his GTIN is invalid.
 */
class GtinValidationErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used; firstOrError fails the Single if the stream completes with
    // no screen, and the cast throws if the data is another type.
    return screens.map { screen ->
      val gtinScreen = screen.data as GtinValidationErrorScreen

      ThemedAlertDialog.Builder(context)
          .setTitle(R.string.invalid_gtin_dialog_title)
          .setMessage(getErrorMessage(context))
          .setVerticalButtonOrientation()
          .setPrimaryButton(AlertDialog.BUTTON_POSITIVE)
          .setPositiveButton(com.squareup.common.strings.R.string.ok) { _, _ -> gtinScreen.onAcknowledged() }
          .setCancelable(false)
          .create()
    }.firstOrError()
  }

  companion object {
    /**
     * Needs no instance or screen and returns one fixed string that names no variation.
     */
    fun getErrorMessage(context: Context): String {
      return context.getString(
          R.string.invalid_gtin_dialog_error_message_without_variation_name
      )
    }
  }
}
