/*
 * Builds the SKU generation error dialog from the first screen emitted by the stream. If the
 * stream completes without one, firstOrError makes the Single fail.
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

class SkuGenerationErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    return screens.map {
      // The cast throws if the screen data is not a SkuGenerationErrorScreen.
      val screen = it.data as SkuGenerationErrorScreen
      val builder = ThemedAlertDialog.Builder(context)

      builder.setTitle(R.string.edit_stock_by_variation_sku_generation_error_title)
      builder.setMessage(screen.errorMessage.evaluate(context))

      builder.setVerticalButtonOrientation()
      builder.setPrimaryButton(AlertDialog.BUTTON_POSITIVE)
      builder.setNeutralButton(com.squareup.common.strings.R.string.cancel) { _, _ -> screen.onCancel() }
      // Try again is offered only for retryable errors; otherwise cancel is the only choice.
      if (screen.isRetryable) {
        builder.setPositiveButton(R.string.edit_stock_by_variation_try_again) { _, _ -> screen.onTryAgain() }
      }
      // Not cancelable, so back presses and outside taps do not dismiss the dialog.
      builder.setCancelable(false)

      return@map builder.create()
    }.firstOrError()
  }
}
