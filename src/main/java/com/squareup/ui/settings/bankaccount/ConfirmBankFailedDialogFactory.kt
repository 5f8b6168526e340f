/*
 * Builds a plain alert from a ConfirmBankFailedDialog rendering, using the first screen emitted.
 * It shows the failure message's title and body and reports dismissal back through onDismiss. The
 * companion object binds it to that rendering class.
 */
package com.squareup.ui.settings.bankaccount

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class ConfirmBankFailedDialogFactory(private val screens: Observable<Screen<ConfirmBankFailedDialog, LayerRendering>>) :
  DialogFactory {
  /**
   * The cast throws if the first screen's rendering is not a ConfirmBankFailedDialog.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError().map { screen ->
      val (
          failureMessage,
          onDismiss
      ) = screen.unwrapLayerRendering as ConfirmBankFailedDialog

      ThemedAlertDialog.Builder(context)
          .setTitle(failureMessage.title)
          .setMessage(failureMessage.body)
          .setPositiveButton(R.string.ok) { _, _ -> onDismiss() }
          .setOnCancelListener { onDismiss() }
          .create()
    }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ConfirmBankFailedDialog::class,
      ::ConfirmBankFailedDialogFactory
  )
}
