/*
 * Builds the alert dialog for a pending card by taking the first screen from the stream,
 * unwrapping its layer rendering and connecting the dialog's buttons and cancel to that screen's
 * callbacks. The companion object registers this factory for PendingSourceDialogScreen with the
 * view builder.
 */
package com.squareup.balance.transferin.pendingsource

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import com.squareup.balance.transferin.impl.R
import com.squareup.common.strings.R as CommonStrings
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class PendingSourceDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * Cancelling the dialog calls onDismiss, the same callback as the negative button, so both ways
   * out end the same way.
   */
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emitted screen is used, so later emissions do not change this dialog's
    // callbacks. An empty stream gives an error, and the cast throws if the unwrapped rendering is
    // another type.
    return screens.firstOrError()
        .map { it.unwrapLayerRendering as PendingSourceDialogScreen }
        .map { screen ->
          ThemedAlertDialog.Builder(context).setTitle(R.string.add_money_pending_card_title)
              .setMessage(R.string.add_money_pending_card_message)
              .setPositiveButton(R.string.add_money_pending_card_primary_button) { _, _ ->
                screen.onPrimaryAction()
              }
              .setNegativeButton(CommonStrings.string.dismiss) { _, _ ->
                screen.onDismiss()
              }
                .setOnCancelListener { screen.onDismiss() }
                .setPrimaryButton(BUTTON_POSITIVE)
              .create()
        }
  }

  /**
   * The binding pairs the screen class with this constructor, so the builder creates the factory
   * with the screen stream.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      PendingSourceDialogScreen::class,
      ::PendingSourceDialogFactory
  )
}
