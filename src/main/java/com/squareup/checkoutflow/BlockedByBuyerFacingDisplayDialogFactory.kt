/*
 * Builds the seller's blocking dialog from the first screen emitted, with the charge and cancel
 * buttons wired to that screen's callbacks.
 */
package com.squareup.checkoutflow

import android.app.Dialog
import android.content.Context
import com.squareup.checkoutflow.impl.R
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The seller's dialog for [BlockedByBuyerFacingDisplayScreen]: charge the amount now, or cancel.
 * Not cancelable, so one of the buttons ends it.
 */
internal class BlockedByBuyerFacingDisplayDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Only the first emission is used; if the stream completes without one, the Single fails. The
   * cast fails if the layer holds any other rendering. The charge label is formed by putting
   * formattedAmount into the "amount" slot of the string.
   */
  override fun create(context: Context): Single<Dialog> =
    screens.take(1).singleOrError()
      .map { it.unwrapLayerRendering as BlockedByBuyerFacingDisplayScreen }
      .map { screen ->
        ThemedAlertDialog.Builder(context)
          .setVerticalButtonOrientation()
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setPositiveButton(
            Phrase.from(context, R.string.blocked_by_buyer_facing_display_charge)
              .put("amount", screen.formattedAmount)
              .format()
          ) { _, _ -> screen.onCharge() }
          .setNegativeButton(R.string.blocked_by_buyer_facing_display_cancel) { _, _ ->
            screen.onCancel()
          }
          .setTitle(screen.title.evaluate(context))
          .setMessage(screen.message.evaluate(context))
          .setCancelable(false)
          .run { create() }
      }
}
