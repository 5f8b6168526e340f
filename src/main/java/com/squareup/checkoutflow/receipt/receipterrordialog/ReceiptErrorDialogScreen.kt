package com.squareup.checkoutflow.receipt.receipterrordialog

import androidx.annotation.StringRes
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * Tells the buyer, in [buyerLocale], that what they typed can't take a receipt ([message]);
 * [onDismiss] runs when they close it.
 */
data class ReceiptErrorDialogScreen(
  val buyerLocale: Locale,
  @StringRes val message: Int,
  val onDismiss: () -> Unit
) : LayerRendering {
  object Factory {
    fun create(
      buyerLocale: Locale,
      @StringRes message: Int,
      onDismiss: () -> Unit
    ): ReceiptErrorDialogScreen = ReceiptErrorDialogScreen(buyerLocale, message, onDismiss)
  }
}
