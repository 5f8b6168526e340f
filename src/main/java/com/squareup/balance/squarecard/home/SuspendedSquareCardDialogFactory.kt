/*
 * Turns the first screen from the stream into an OK alert about a suspended card; any dismissal,
 * including back since the dialog is cancelable, sends DialogDismissed through that screen.
 */
package com.squareup.balance.squarecard.home

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class SuspendedSquareCardDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * firstOrError takes one screen and stops listening; if screens completes without emitting, the
   * Single fails instead of producing a dialog.
   */
  override fun create(context: Context): Single<out Dialog> =
      screens.firstOrError()
          .map { screen ->
            ThemedAlertDialog.Builder(context)
                .setTitle(com.squareup.balance.squarecard.impl.R.string.card_suspended_dialog_title)
                .setMessage(com.squareup.balance.squarecard.impl.R.string.card_suspended_dialog_message)
                .setPositiveButton(R.string.ok)
                .setCancelable(true)
                .setOnDismissListener { (screen.unwrapLayerRendering as SuspendedSquareCardDialogScreen).dismiss() }
                .create()
          }
}
