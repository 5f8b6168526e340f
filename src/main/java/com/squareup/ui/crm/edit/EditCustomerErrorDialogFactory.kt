/*
 * Builds the alert dialog for the editor's error screen from the first screen its stream emits.
 * The dialog is titled with the rendering's title, and a retry button is added only when the
 * rendering has onRetry. The companion binds this factory to EditCustomerErrorDialogScreen.
 */
package com.squareup.ui.crm.edit

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/** Shows an [EditCustomerErrorDialogScreen] as an alert dialog. */
class EditCustomerErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      EditCustomerErrorDialogScreen::class,
      ::EditCustomerErrorDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError().map {
      val rendering = it.unwrapLayerRendering as EditCustomerErrorDialogScreen
      /**
       * Dismissing the dialog by cancelling goes through onCancel, the same as the cancel button.
       */
      val builder = ThemedAlertDialog.Builder(context)
          .setTitle(rendering.title.evaluate(context))
          .setNegativeButton(R.string.cancel) { _, _ -> rendering.onCancel() }
          .setOnCancelListener { rendering.onCancel() }
      rendering.onRetry?.let { onRetry ->
        builder.setPositiveButton(R.string.retry) { _, _ -> onRetry() }
      }
      builder.create()
    }
}
