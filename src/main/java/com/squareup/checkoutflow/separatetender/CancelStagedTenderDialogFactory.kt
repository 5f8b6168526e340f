/*
 * Takes the first cancel-screen rendering from the screen stream and turns it into a two-button
 * alert that cannot be dismissed. The alert's confirm and keep buttons call back into that same
 * rendering.
 */
package com.squareup.checkoutflow.separatetender

import android.app.Dialog
import android.content.Context
import com.squareup.cancelsplit.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Builds the [ThemedAlertDialog] used by the Separate Tender flow to ask the user whether to
 * cancel the staged tenders, driven by [SeparateTenderCancelScreenData].
 */
internal class CancelStagedTenderDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Each call builds a new dialog from whichever screen is current when the Single is subscribed.
   * Its button callbacks stay bound to that one rendering.
   */
  override fun create(context: Context): Single<Dialog> {
    // Only the first emission is used. A stream that completes without emitting yields an error,
    // and a rendering of any other type fails the cast inside map, which also surfaces as an
    // error.
    return screens.take(1).singleOrError()
      .map { it.unwrapLayerRendering as SeparateTenderCancelScreenData }
      .map { screenData ->
        ThemedAlertDialog.Builder(context)
          .setVerticalButtonOrientation()
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setPositiveButton(R.string.split_tender_cancel_payment_cancel) { _, _ ->
            screenData.onConfirmedCancelTender()
          }
          .setNegativeButton(R.string.split_tender_cancel_payment_keep) { _, _ ->
            screenData.onCanceledCancelTender()
          }
          .setMessage(R.string.split_tender_cancel_payment_message)
          .setTitle(R.string.split_tender_cancel_payment_title)
          .setCancelable(false)
          .run { create() }
      }
  }
}
