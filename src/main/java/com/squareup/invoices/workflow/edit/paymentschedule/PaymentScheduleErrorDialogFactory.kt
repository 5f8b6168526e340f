/*
 * Turns the current error screen into an alert dialog. create takes only the first screen emitted,
 * unwraps its layer rendering and casts it. An empty stream or a different screen type therefore
 * makes the returned Single fail.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Shows a [PaymentScheduleErrorDialogScreen] as an alert [Dialog].
 */
internal class PaymentScheduleErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> = screens
      .firstOrError()
      .map { it.unwrapLayerRendering as PaymentScheduleErrorDialogScreen }
      .map { content -> createDialog(context, content) }

  private fun createDialog(
    context: Context,
    content: PaymentScheduleErrorDialogScreen
  ): Dialog {
    return ThemedAlertDialog.Builder(context)
        .setTitle(content.title)
        .setMessage(content.body)
        .setPositiveButton(R.string.ok)
        .setCancelable(true)
        .setOnDismissListener { content.onCancel() }
        .create()
  }
}
