package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.workflow.pos.legacy.LayerRendering

/** Warns that signing on paper needs a ready receipt printer, saying why there is none. */
data class SetupReceiptPrinterToSignOnPaperDialog(
  val receiptPrinterStatus: ReceiptPrinterStatus.Unavailable,
  val onDismiss: () -> Unit
) : LayerRendering

/** Warns that the tip line is no longer printed on receipts. */
data class TipOnReceiptDisabledDialog(
  val onDismiss: () -> Unit
) : LayerRendering
