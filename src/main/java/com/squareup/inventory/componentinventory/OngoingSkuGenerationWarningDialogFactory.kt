/*
 * Builds a non-cancelable alert dialog from the first screen the given observable emits, whose
 * data must be an OngoingSkuGenerationWarningScreen; the neutral button calls onSaveWithoutSkus
 * and the positive button, marked primary, calls onContinueEditing.
 */
package com.squareup.inventory.componentinventory

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Shows a simple dialog.
 */
class OngoingSkuGenerationWarningDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // The cast throws if the data is another type, and firstOrError fails the Single when the
    // stream completes before any screen arrives.
    return screens.map { screen ->
      val ongoingScreen = screen.data as OngoingSkuGenerationWarningScreen

      // Because the dialog is not cancelable, back presses and outside taps do not dismiss it, so
      // the merchant has to pick one of the two buttons.
      ThemedAlertDialog.Builder(context)
          .setCancelable(false)
          .setVerticalButtonOrientation()
          .setTitle(R.string.edit_stock_by_variation_ongoing_sku_generation_title)
          .setMessage(R.string.edit_stock_by_variation_ongoing_sku_generation_message)
          .setNeutralButton(
              R.string.edit_stock_by_variation_ongoing_sku_generation_save
          ) { _, _ ->
            ongoingScreen.onSaveWithoutSkus()
          }
          .setPositiveButton(
              R.string.edit_stock_by_variation_ongoing_sku_generation_continue
          ) { _, _ ->
            ongoingScreen.onContinueEditing()
          }
          .setPrimaryButton(AlertDialog.BUTTON_POSITIVE)
          .create()
    }.firstOrError()
  }
}
