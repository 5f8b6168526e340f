package com.squareup.giftcard.refund.error

import android.app.Dialog
import android.content.Context
import com.squareup.workflow.pos.LayerDialogRendering

/** The refund to a gift card failed; [onContinuePressed] goes on from the dialog. */
data class GiftCardRefundErrorRendering(
  val onContinuePressed: () -> Unit
) : LayerDialogRendering<GiftCardRefundErrorRendering> {
  override val dialogForScreen: (GiftCardRefundErrorRendering, Context) -> Dialog =
    com.squareup.giftcard.refund.error.dialogForScreen
}
