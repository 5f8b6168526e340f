/*
 * Builds the alert dialog for a CancelVerificationDialog rendering. create takes the first screen
 * from the stream, unpacks its rendering, puts the suffix into the message and wires each button
 * to one of the rendering's callbacks. The companion object binds this factory to that rendering
 * class.
 */
package com.squareup.ui.settings.bankaccount

import android.app.Dialog
import android.content.Context
import com.squareup.phrase.Phrase
import com.squareup.settingsapplet.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class CancelVerificationDialogFactory(
  private val screens: Observable<Screen<CancelVerificationDialog, LayerRendering>>
) : DialogFactory {
  /**
   * Only the first emitted screen is used; if the stream completes without emitting, the returned
   * Single fails instead of giving a dialog.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError().map { screen ->
      val (
          suffix,
          onCancelBankVerification,
          onContinueVerification
      ) = screen.unwrapLayerRendering as CancelVerificationDialog

      // Puts the rendering's suffix into the message template under the key "suffix".
      val message = Phrase.from(context.resources, R.string.cancel_verification_message)
          .put("suffix", suffix)
          .format()
      // Destructive styling marks the positive button, which cancels verification, and
      // setCancelable(false) means the user must pick one of the two buttons.
      ThemedAlertDialog.Builder(context)
          .setTitle(R.string.cancel_verification_title)
          .setMessage(message)
          .setVerticalButtonOrientation()
          .setPositiveButtonBackground(
              com.squareup.noho.R.drawable.noho_selector_destructive_button_background
          )
          .setPositiveButtonTextColor(
              com.squareup.noho.R.color.noho_color_selector_destructive_button_text
          )
          .setPositiveButton(R.string.cancel_bank_verification) { _, _ ->
            onCancelBankVerification()
          }
          .setNegativeButton(R.string.continue_verification) { _, _ ->
            onContinueVerification()
          }
          .setCancelable(false)
          .create()
    }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      CancelVerificationDialog::class,
      ::CancelVerificationDialogFactory
  )
}
