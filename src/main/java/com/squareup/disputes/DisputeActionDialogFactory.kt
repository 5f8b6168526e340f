/*
 * Builds a themed alert dialog from the first dispute screen emitted, offering to continue on the
 * web or to cancel. The positive button passes the payment token and the first information
 * request's form token to the screen's web callback, while both the cancel button and dismissing
 * the dialog call onCancel.
 */
package com.squareup.disputes

import android.app.Dialog
import android.content.Context
import com.squareup.disputes.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class DisputeActionDialogFactory(
  private val screens: Observable<Screen<DisputeActionDialogScreen, LayerRendering>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // The dialog is built from the first screen only, and the Single fails if the stream completes
    // without emitting one.
    return screens.take(1).singleOrError()
        .map { screen ->
          val disputeActionDialogScreen = screen.unwrapLayerRendering as DisputeActionDialogScreen
          ThemedAlertDialog.Builder(context)
              .setTitle(R.string.dispute_action_dialog_title)
              .setMessage(R.string.dispute_action_dialog_message)
              .setPositiveButton(R.string.dispute_action_dialog_button) { _, _ ->
                val paymentToken = disputeActionDialogScreen.disputedPayment.payment_token
                // first() throws if the disputed payment has no information request, and this runs
                // only when the button is tapped.
                val formToken =
                  disputeActionDialogScreen.disputedPayment.information_request.first().form_token
                disputeActionDialogScreen.onGoToWeb(paymentToken, formToken)
              }
              .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
              .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
              .setNegativeButton(
                  com.squareup.common.strings.R.string.cancel
              ) { _, _ -> disputeActionDialogScreen.onCancel() }
              .setVerticalButtonOrientation()
              .setOnCancelListener { disputeActionDialogScreen.onCancel() }
              .create()
        }
  }

  /**
   * Registers this factory as the dialog builder for DisputeActionDialogScreen by delegating to
   * the dialog binding.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      DisputeActionDialogScreen::class,
      ::DisputeActionDialogFactory,
  )
}
