package com.squareup.giftcard.refund.error

import android.app.AlertDialog
import android.content.Context
import com.squareup.giftcard.refund.internal.R
import com.squareup.widgets.dialog.ThemedAlertDialog

/**
 * Builds the non-cancelable refund error dialog; its button continues via the rendering.
 */
internal val dialogForScreen: (GiftCardRefundErrorRendering, Context) -> AlertDialog =
  { screen, context ->
    ThemedAlertDialog.Builder(context)
        .setPositiveButton(R.string.giftcard_refund_error_button) { _, _ ->
          screen.onContinuePressed()
        }
        .setTitle(R.string.giftcard_refund_error_title)
        .setCancelable(false).create()
  }
