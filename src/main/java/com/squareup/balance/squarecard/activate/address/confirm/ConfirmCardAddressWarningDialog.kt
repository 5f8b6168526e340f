/*
 * Builds the Android alert that warns about a missing or invalid billing address from the latest
 * warning rendering. The dialog shows fixed title and message strings with an OK button and can be
 * cancelled, and either way it closes, it calls the rendering's onDismiss so the workflow can
 * return to the prompt.
 */
package com.squareup.balance.squarecard.activate.address.confirm

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.BasePosViewBuilder.DialogBinding
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class ConfirmCardAddressWarningDialog(
  private val renderings: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * The companion is the binding that maps the warning rendering class to this factory's
   * constructor.
   */
  companion object : DialogBinding by bindDialog(
      ConfirmCardAddressWarningDialogRendering::class, ::ConfirmCardAddressWarningDialog
  )

  override fun create(context: Context): Single<out Dialog> =
    renderings.firstOrError().map {
      /**
       * Only the first rendering is used; an empty stream fails the Single, and a rendering of
       * another type fails the cast.
       */
      createDialog(context, it.unwrapLayerRendering as ConfirmCardAddressWarningDialogRendering)
    }

  /**
   * Dismiss and cancel both call onDismiss, so closing by back press, outside tap or OK all reach
   * the workflow.
   */
  private fun createDialog(
    context: Context,
    rendering: ConfirmCardAddressWarningDialogRendering
  ): Dialog = ThemedAlertDialog.Builder(context)
    .setTitle(context.getString(com.squareup.balance.squarecard.impl.R.string.card_ordered_missing_address_title))
    .setMessage(context.getString(com.squareup.balance.squarecard.impl.R.string.card_ordered_missing_address_message))
    .setPositiveButton(R.string.ok)
    .setCancelable(true)
    .setOnDismissListener { rendering.onDismiss() }
    .setOnCancelListener { rendering.onDismiss() }
    .create()
}
