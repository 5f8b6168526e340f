/*
 * Builds the fee details alert dialog from the first emitted screen. The learn-more button sends
 * LearnMore to that rendering's callback, and both the cancel button and a dialog cancel send
 * Back.
 */
package com.squareup.salesreport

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
 * Takes an observable of screens in order to create the dialog from the first
 * [FeeDetailDialogScreen] rendering emitted.
 */
class FeeDetailDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // firstOrError takes only the first emission, so later screens never change this dialog. If
    // the stream completes empty, the Single fails with NoSuchElementException, and a non-matching
    // rendering makes the cast throw inside map.
    return screens.firstOrError().map { screen ->
      val rendering = screen.unwrapLayerRendering as FeeDetailDialogScreen
      // The negative button and the cancel listener both send Back, so the workflow gets the same
      // event for either way of dismissing.
      ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.salesreport.impl.R.string.sales_report_fee_details_title)
          .setMessage(com.squareup.salesreport.impl.R.string.sales_report_fee_details_message)
          .setPositiveButton(
              com.squareup.salesreport.impl.R.string.sales_report_fee_details_learn_more
          ) { _, _ -> rendering.onEvent(FeeDetailDialogScreen.Event.LearnMore) }
          .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
          .setNegativeButton(R.string.cancel) { _, _ -> rendering.onEvent(FeeDetailDialogScreen.Event.Back) }
          .setOnCancelListener { rendering.onEvent(FeeDetailDialogScreen.Event.Back) }
          .create()
    }
  }
}
