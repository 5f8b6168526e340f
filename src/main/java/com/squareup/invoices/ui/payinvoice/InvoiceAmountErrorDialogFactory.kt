/*
 * Builds an alert dialog on request from the first screen the stream emits, showing that screen's
 * title and body with an OK button.
 */
package com.squareup.invoices.ui.payinvoice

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
 * A [DialogFactory] that builds the dialog shown for an invoice amount error.
 * Dismissing the dialog invokes the screen's cancel callback.
 */
internal class InvoiceAmountErrorDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used. If the stream completes empty, the Single errors, and if
    // the top layer is not an InvoiceAmountErrorDialogScreen, the cast fails.
    return screens
        .firstOrError()
        .map { createDialog(context, it.unwrapLayerRendering as InvoiceAmountErrorDialogScreen) }
  }

  private fun createDialog(
    context: Context,
    screen: InvoiceAmountErrorDialogScreen
  ): Dialog {
    return ThemedAlertDialog.Builder(context)
        .setTitle(screen.title)
        .setMessage(screen.body)
        .setPositiveButton(R.string.ok)
        .setCancelable(false)
        .setOnDismissListener { screen.onCancel() }
        .create()
  }
}
