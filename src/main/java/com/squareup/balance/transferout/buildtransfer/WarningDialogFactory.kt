/*
 * Builds the Android alert dialog for a WarningDialogScreen: create takes the first screen
 * emitted, unwraps its layer rendering, and turns its title, message and call to action into a
 * themed alert whose buttons call the screen's callbacks. The companion object registers this
 * factory for WarningDialogScreen through the POS view builder's dialog binding.
 */
package com.squareup.balance.transferout.buildtransfer

import android.app.Dialog
import android.content.Context
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.ShowingWarning.CallToAction.LINK_BANK_ACCOUNT
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.ShowingWarning.CallToAction.LINK_DEBIT_CARD
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.ShowingWarning.CallToAction.NONE
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class WarningDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> =
    screens
      .firstOrError()
      .map { screen ->
        val screenRendering = screen.unwrapLayerRendering as WarningDialogScreen
        // For example, LINK_DEBIT_CARD labels the button with the debit-card-required string,
        // while NONE falls back to the shared OK string.
        val positiveButtonLabel = when (screenRendering.callToAction) {
          NONE -> R.string.ok
          LINK_BANK_ACCOUNT ->
            com.squareup.balance.transferout.impl.R.string.bank_account_required_primary_button
          LINK_DEBIT_CARD ->
            com.squareup.balance.transferout.impl.R.string.debit_card_required_primary_button
        }

        val alertDialogBuilder = ThemedAlertDialog.Builder(context)
          .setTitle(screenRendering.title.evaluate(context))
          .setMessage(screenRendering.message.evaluate(context))
          .setPositiveButton(
            positiveButtonLabel,
            { _, _ -> screenRendering.onPositiveButtonClicked() }
          )

        // A cancel option is only offered when the warning asks the user to act.
        if (screenRendering.callToAction != NONE) {
          alertDialogBuilder.setNegativeButton(
            R.string.cancel,
            { _, _ -> screenRendering.onNegativeButtonClicked() }
          )
        }

        alertDialogBuilder.create()
      }

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      WarningDialogScreen::class,
      ::WarningDialogFactory
  )
}
