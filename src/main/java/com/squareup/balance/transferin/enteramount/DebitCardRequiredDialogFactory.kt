/*
 * Builds an alert dialog asking the user to link a debit card, using the first screen taken from
 * the stream. The positive button calls the screen's onLinkCard. Both the cancel button and
 * cancelling the dialog call onCancel. The companion object registers this factory for
 * DebitCardRequiredDialogScreen.
 */
package com.squareup.balance.transferin.enteramount

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.squareup.balance.transferin.impl.R as TransferInR
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class DebitCardRequiredDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used. An empty stream makes the Single fail, and an unwrapped
    // rendering of another type throws ClassCastException at the cast.
    return screens.firstOrError()
        .map { screen -> screen.unwrapLayerRendering as DebitCardRequiredDialogScreen }
        .map { screen ->
          ThemedAlertDialog.Builder(context)
              .setTitle(TransferInR.string.add_money_debit_card_required_title)
              .setMessage(TransferInR.string.add_money_debit_card_required_message)
              .setPositiveButton(TransferInR.string.add_money_debit_card_required_primary_button) { _, _ ->
                screen.onLinkCard()
              }
              .setNegativeButton(R.string.cancel) { _, _ ->
                screen.onCancel()
              }
              .setOnCancelListener { screen.onCancel() }
              .setPrimaryButton(DialogInterface.BUTTON_POSITIVE)
              .create()
        }
  }

  /**
   * Binds DebitCardRequiredDialogScreen to this factory's constructor, which receives the screen
   * stream.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      DebitCardRequiredDialogScreen::class,
      ::DebitCardRequiredDialogFactory
  )
}
