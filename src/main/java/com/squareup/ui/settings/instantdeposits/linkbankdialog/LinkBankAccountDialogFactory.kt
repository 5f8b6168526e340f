/*
 * Builds the Android dialog for the link-bank-account screen. It takes the first screen emitted,
 * casts its rendering to LinkBankAccountDialogScreen, and wires the two buttons to that screen's
 * callbacks.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.settingsapplet.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class LinkBankAccountDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * Only the first emission is used. If the stream completes empty, firstOrError fails the Single,
   * and a rendering of any other type fails the cast.
   */
  override fun create(context: Context): Single<out Dialog> =
      screens.firstOrError()
          .map { it.unwrapLayerRendering as LinkBankAccountDialogScreen }
          .map {
            ThemedAlertDialog.Builder(context).apply {
              setTitle(R.string.link_bank_account_dialog_title)
              setMessage(R.string.link_bank_account_dialog_message)
              setPositiveButton(R.string.link_bank_account_dialog_primary_button) { _, _ ->
                it.onLinkBankAccount()
              }
              setNegativeButton(R.string.link_bank_account_dialog_secondary_button) { _, _ ->
                it.onBack()
              }
              setPrimaryButton(AlertDialog.BUTTON_POSITIVE)
              setVerticalButtonOrientation()
              // The dialog cannot be cancelled, so the user leaves it only through one of the two
              // buttons, and each button reports an output.
              setCancelable(false)
            }.create()
          }

  /**
   * Binds this factory to LinkBankAccountDialogScreen for the view builder.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      LinkBankAccountDialogScreen::class,
      ::LinkBankAccountDialogFactory
  )
}
