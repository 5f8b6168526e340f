/*
 * Builds the alert dialog for the fee detail rendering. The factory takes the first screen from
 * the stream, unwraps it to that rendering and wires its callbacks to the dialog's buttons. The
 * companion binds this factory to the rendering class.
 */
package com.squareup.transferreports

import android.app.Dialog
import android.content.Context

import com.squareup.common.strings.R as CommonStringsR
import com.squareup.noho.R as NohoR
import com.squareup.transferreports.impl.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering

import io.reactivex.Observable
import io.reactivex.Single

internal class TransferReportsFeeDetailDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emission is used, so the dialog keeps the callbacks from when it was created;
    // an empty stream fails with NoSuchElementException.
    return screens
        .firstOrError()
        .map {
          // Any other rendering type throws ClassCastException here, which fails the Single.
          val screen = it.unwrapLayerRendering as TransferReportsFeeDetailDialog
          ThemedAlertDialog.Builder(context).apply {
            setTitle(R.string.deposits_report_fee_details_title)
            setMessage(R.string.deposits_report_fee_details_message)
            setPositiveButton(R.string.deposits_report_fee_details_learn_more) { _, _ ->
              screen.onLearnMore()
            }
            setPositiveButtonBackground(NohoR.drawable.noho_selector_primary_button_background)
            setPositiveButtonTextColor(NohoR.color.noho_color_selector_primary_button_text)
            setNegativeButton(CommonStringsR.string.cancel) { _, _ ->
              screen.onDismiss()
            }
            // Cancelling, for example with the back button, skips both buttons, so this also
            // routes that exit to onDismiss.
            setOnCancelListener {
              screen.onDismiss()
            }
          }.create()
        }
  }

  /**
   * Delegating to bindDialog registers this factory's constructor for
   * TransferReportsFeeDetailDialog renderings.
   */
  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      TransferReportsFeeDetailDialog::class,
      ::TransferReportsFeeDetailDialogFactory
  )
}
